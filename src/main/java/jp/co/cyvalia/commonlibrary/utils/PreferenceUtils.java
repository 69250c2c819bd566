/*
 * Stores and reads single values in the context's default SharedPreferences. Every save and remove
 * edits one key and commits it with apply(), and every load returns a fixed default when the key
 * is missing. No instance state is kept: each call looks up the default preferences again.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

public final class PreferenceUtils {
    private PreferenceUtils() {
        throw new AssertionError();
    }

    @NonNull
    private static SharedPreferences getDefaultSharedPreferences(@NonNull Context context) {
        // This is the one place that picks the preference file, so all save, load, remove and
        // contains calls share the same store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveBoolean(@NonNull Context context, String key, boolean value) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A load right after a save therefore sees the new value, but a disk failure is not
        // reported to the caller.
        editor.apply();
    }

    public static void saveString(@NonNull Context context, String key, String value) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveInt(@NonNull Context context, String key, int value) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveLong(@NonNull Context context, String key, long value) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void saveFloat(@NonNull Context context, String key, float value) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void remove(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        // After removal, the loads return their defaults and contains returns false.
        editor.remove(key);
        editor.apply();
    }

    /**
     * Needed to tell a missing key from a stored value that equals the load default, such as -1
     * from loadInt.
     */
    public static boolean contains(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        return preferences.contains(key);
    }

    public static boolean loadBoolean(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        // A missing key gives false. Reading a key stored under another type throws
        // ClassCastException, and the same holds for the other loads.
        return preferences.getBoolean(key, false);
    }

    public static String loadString(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        // A missing key gives "", not null.
        return preferences.getString(key, "");
    }

    public static int loadInt(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        // A missing key gives -1, and loadLong and loadFloat likewise give -1L and -1F. A stored
        // -1 reads the same, so use contains when that matters.
        return preferences.getInt(key, -1);
    }

    public static long loadLong(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        return preferences.getLong(key, -1L);
    }

    public static float loadFloat(@NonNull Context context, String key) {
        SharedPreferences preferences = getDefaultSharedPreferences(context);

        return preferences.getFloat(key, -1F);
    }
}
