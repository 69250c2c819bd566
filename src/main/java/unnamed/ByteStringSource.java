package unnamed;

/**
 * Listener given to an ImmutableList; it declares no members of its own.
 */
public interface ByteStringSource {}
