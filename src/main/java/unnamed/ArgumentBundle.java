/*
 * Keeps its own clone of an Android Bundle, taken from the argument or from a fresh empty one, and
 * answers key-presence queries on it.
 */
package unnamed;

import android.os.Bundle;

public final class ArgumentBundle {
    public static final PerformanceLogger DEFAULT_INSTANCE = PerformanceLogger.getInstance();
    // 防衛的コピーのためにBundleによるcloneを利用する。
    public final Bundle bundle;

    public ArgumentBundle() {
        android.os.Bundle b = new android.os.Bundle();
        this.bundle = (Bundle) b.clone();
    }

    public ArgumentBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean hasKey(String key) {
        // A null key reports false without consulting the bundle.
        if (key == null) {
            return false;
        }
        return bundle.containsKey(key);
    }
}
