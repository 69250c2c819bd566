package unnamed;

public class NativeImageLoader {
    public static boolean loaded;

    /**
     * Synchronized, so the library loads at most once across threads. If loading throws, loaded
     * stays false and the next call retries.
     */
    public static synchronized void loadNativeLibrary() {
        if (!loaded) {
            RuntimeSupport.loadLibrary("native-imagetranscoder");
            loaded = true;
        }
    }
}
