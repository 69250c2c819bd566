package unnamed;

/**
 * Cache settings: with storeEntrySize the size recorded on each entry is used instead of measuring
 * its value.
 */
public class CacheConfig2 {
    public final boolean storeEntrySize;

    public CacheConfig2(boolean storeEntrySize) {
        this.storeEntrySize = storeEntrySize;
    }
}
