/*
 * Holds an integer app-info version, 0 by default, and compares it with another.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta;

public class AppInfoVersion {
    public AppInfoVersion() {
        mAppInfoVersion = 0;
    }

    public AppInfoVersion(int version) {
        mAppInfoVersion = version;
    }

    public int getIntValue() {
        return mAppInfoVersion;
    }

    /**
     * The comparison is strict: 3 against 4 is true, and 3 against 3 is false.
     */
    public boolean isUpdated(AppInfoVersion newVersion) {
        return mAppInfoVersion < newVersion.getIntValue();
    }

    private int mAppInfoVersion;
}
