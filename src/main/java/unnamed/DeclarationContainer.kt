package unnamed

/** Something declared in a Java class, which it names. */
public interface DeclarationContainer {
    public val jClass: Class<*>
}
