/*
 * Reports whether an androidx Fragment is still usable: it must be non-null and neither detached
 * nor being removed. This is the same check FragmentUtils makes for the platform Fragment.
 */
package jp.co.cyvalia.commonlibrary.utils;

import androidx.fragment.app.Fragment;

public final class SupportFragmentUtils {
    public static final String TAG = SupportFragmentUtils.class.getSimpleName();

    /**
     * フラグメントが管理者に生存しているか判断
     * @param fragment フラグメント
     * @return true : 生存中
     */
    public static boolean isAlive(Fragment fragment){
        if (fragment == null){
            return false;
        }
        // Only these two flags are checked, so any other non-null fragment returns true.
        if (fragment.isDetached() || fragment.isRemoving()) {
            return false;
        }
        return true;
    }
}
