package unnamed;

/**
 * A value read from a source, converted to the type asked for.
 */
public interface ValueConverter {

    double asDouble();

    String asString();

    long asLong();

    boolean asBoolean();

    int getSource();
}
