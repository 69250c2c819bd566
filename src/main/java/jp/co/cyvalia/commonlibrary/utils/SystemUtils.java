/*
 * Reports the heap ceiling from Runtime.maxMemory() as a guide to how much memory is available
 * before OutOfMemoryError.
 */
package jp.co.cyvalia.commonlibrary.utils;

public final class SystemUtils {
    /** ログタグ */
    public static final String TAG = SystemUtils.class.getSimpleName();

    /**
     * JavaのMaxHeapSizeを取得。OutOfMemoryErrorが発生する量の目安として使う。
     */
    public static int getMaxHeapSize() {
        // maxMemory() returns bytes as a long, and the cast narrows it to int.
        return (int)Runtime.getRuntime().maxMemory();
    }
}
