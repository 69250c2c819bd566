package unnamed;

/**
 * One entry of an EntryCollection.
 */
public interface Entry {
}
