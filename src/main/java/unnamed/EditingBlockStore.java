/*
 * Static helpers over one private SharedPreferences file for the in-progress episode. save writes
 * all five values in a single edit. hasEditingBlock reports whether a saved novel exists,
 * getContentInfo reads that novel back, and clear empties the whole file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

/**
 * The episode being written, kept in "editing.block" while its screen is away, so that it can be
 * offered again: chapter choice, title, body, the novel (as JSON) and the episode's block id (0 for
 * a new one).
 */
public final class EditingBlockStore {

    /**
     * No instances: every member is static.
     */
    private EditingBlockStore() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SharedPrefsKeys.EditingBlock.KEY, Context.MODE_PRIVATE);
    }

    public static void save(Context context, int chapterIndex, String title, String body,
                            NovelContentInfo novelContentInfo, int contentBlockId) {
        // One editor with one apply, so the five values land in memory together; the write to disk
        // happens asynchronously.
        prefs(context).edit()
                .putInt(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_CHAPTER_INDEX.getCode(), chapterIndex)
                .putString(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_TITLE.getCode(), title)
                .putString(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_TEXT.getCode(), body)
                .putString(SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_INFO.getCode(), new Gson().toJson(novelContentInfo))
                .putInt(SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_BLOCK_ID.getCode(), contentBlockId)
                .apply();
    }

    public static boolean hasEditingBlock(Context context) {
        // The novel JSON key is the marker. save always writes it, because Gson writes a null
        // novel as the string "null". Any save therefore makes this return true, even when
        // getContentInfo will then return null.
        return prefs(context).contains(SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_INFO.getCode());
    }

    public static NovelContentInfo getContentInfo(Context context) {
        String json = prefs(context).getString(SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_INFO.getCode(), null);
        // With nothing saved, json is null and Gson returns null for it, so callers must handle a
        // null result.
        return new Gson().fromJson(json, NovelContentInfo.class);
    }

    public static void clear(Context context) {
        // Removes every key in this preferences file, not only the five that save writes.
        prefs(context).edit().clear().apply();
    }
}
