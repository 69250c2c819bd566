/*
 * Loads the native-imagetranscoder library once per process. The synchronized check of loaded
 * stops a second load, and a load that throws leaves loaded false.
 */
package unnamed;

import com.facebook.soloader.nativeloader.NativeLoader;

public class NativeImageLoader {
    public static boolean loaded;

    public static synchronized void loadNativeLibrary() {
        if (!loaded) {
            NativeLoader.loadLibrary("native-imagetranscoder");
            loaded = true;
        }
    }
}
