package unnamed;

/**
 * The class of the full extension registry, or null where only the lite runtime is present.
 */
public final class RegistryClasses {

  public static final Class<?> fullRegistryClass = ExtensionRegistryLoader.extensionRegistryClass;

  private RegistryClasses() {}
}
