package unnamed;

/**
 * The FileCache that CacheConfig uses when it is given none, shared through getInstance.
 */
public class DefaultFileCache implements FileCache {
    private static final DefaultFileCache INSTANCE = new DefaultFileCache();

    private DefaultFileCache() {
    }

    public static DefaultFileCache getInstance() {
        return INSTANCE;
    }
}
