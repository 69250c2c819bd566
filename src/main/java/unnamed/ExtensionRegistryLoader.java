package unnamed;

/**
 * A helper class to load {@code com.google.protobuf.ExtensionRegistry} dynamically
 */
public final class ExtensionRegistryLoader {

  public static final Class<?> extensionRegistryClass;

  static {
    Class<?> clazz = null;
    try {
      clazz = Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      // Failed to load class ignored.
    }
    // Stays null when protobuf is absent from the classpath, so callers must check it before use.
    extensionRegistryClass = clazz;
  }
}
