/*
 * Static text checks: one tests whether each character encodes to a single byte in a given
 * charset, and the other tests a length range counted in code points.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

public final class ValidateUtils extends Properties {
    public static final String TAG = ValidateUtils.class.getSimpleName();

    /**
     * 半角のみで構成されているかを検証する。
     */
    public static boolean validateHalfChars(String text, String charsetName) {
        try {
            // 半角の場合は1byte, 全角の場合2byte以上が返される。
            int utfByteLength = text.getBytes(charsetName).length;
            int strLength = text.length();

            return utfByteLength == strLength;
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
            // An unsupported charset name is logged and then surfaces as an unchecked
            // RuntimeException instead of a false result.
            throw new RuntimeException();
        }
    }

    public static boolean validateLength(String text, int min, int max){
        // A surrogate pair counts as 1, not 2. Both bounds are inclusive, so with min 1 and max 3,
        // lengths 1 to 3 pass.
        int length = text.codePointCount(0, text.length()); // 2バイト文字も1文字とカウント

        boolean isLengthValid = true;
        isLengthValid &= length >= min;
        isLengthValid &= length <= max;

        return isLengthValid;
    }
}
