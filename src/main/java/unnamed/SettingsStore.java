/*
 * Saves and loads viewer display settings in the SharedPreferences file "novels.viewer.settings",
 * one key per ViewerSettings field, with the floatValues map stored as Gson JSON. save and load
 * must use the same key for each field. load supplies defaults for absent keys, and clear removes
 * only the stored map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SettingsStore {
    
    private static String OFFSET = "offset";
    private static String COLOR_THEME = "color.theme";
    private static String FONT_SIZE = "font.size";
    private static String FONT_STYLE = "font.style";
    private static String LAYOUT = "layout";
    private static String IS_ENABLED_FONT_RESIZE_BY_PINCH = "is.enabled.font.resize.by.pinch";
    private static String LINE_SPACE = "line.space";
    
    public static void save(Context context, ViewerSettings settings) {
        // Mode 0 equals Context.MODE_PRIVATE, as used in clear. apply writes to disk
        // asynchronously, but it updates the in-memory values first, so a load right after still
        // sees the edit.
        SharedPreferences.Editor editor = context.getSharedPreferences("novels.viewer.settings", 0).edit();
        editor.putInt(LAYOUT, settings.textMargin);
        editor.putInt(FONT_SIZE, settings.fontSizeIndex);
        editor.putBoolean(IS_ENABLED_FONT_RESIZE_BY_PINCH, settings.darkMode);
        editor.putInt(LINE_SPACE, settings.lineHeight);
        editor.putInt(COLOR_THEME, settings.pageWidth);
        editor.putInt(FONT_STYLE, settings.pageHeight);
        editor.putString(OFFSET, new Gson().toJson(settings.floatValues));
        editor.apply();
    }
    
    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("novels.viewer.settings", Context.MODE_PRIVATE).edit();
        editor.remove(OFFSET);
        editor.apply();
    }
    
    public static ViewerSettings load(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("novels.viewer.settings", 0);
        ViewerSettings settings = new ViewerSettings();
        // Missing keys fall back to defaults, so a fresh install yields textMargin 1,
        // fontSizeIndex 3, darkMode true, lineHeight 2, pageWidth 0 and pageHeight 1.
        settings.textMargin = sharedPreferences.getInt(LAYOUT, 1);
        settings.fontSizeIndex = sharedPreferences.getInt(FONT_SIZE, 3);
        settings.darkMode = sharedPreferences.getBoolean(IS_ENABLED_FONT_RESIZE_BY_PINCH, true);
        settings.lineHeight = sharedPreferences.getInt(LINE_SPACE, 2);
        settings.pageWidth = sharedPreferences.getInt(COLOR_THEME, 0);
        settings.pageHeight = sharedPreferences.getInt(FONT_STYLE, 1);
        // Without a stored map, an empty HashMap is used, so this branch never leaves floatValues
        // null.
        if (!sharedPreferences.contains(OFFSET)) {
            settings.floatValues = new HashMap();
        } else {
            String string = sharedPreferences.getString(OFFSET, "");
            settings.floatValues = new Gson().fromJson(string, new TypeToken<HashMap<Integer, Float>>() { }.getType());
        }

        return settings;
    }
}
