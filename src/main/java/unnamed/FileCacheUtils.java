package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the viewer keeps the HTML of the episodes it loaded (files/tmp/), and the time each was
 * saved at, kept as JSON under "latest.timestamp" in "novels.viewer.savedFile".
 */
public final class FileCacheUtils {

    private FileCacheUtils() {}

    /** The folder path, ending in a separator. */
    public static String getTmpDirPath(Context context) {
        return new File(context.getFilesDir(), "tmp").getPath() + File.separator;
    }

    public static String getCacheDirPath(Context context) {
        return getTmpDirPath(context);
    }

    public static Map<Integer, Long> loadTimestamps(Context context) {
        String json = context.getSharedPreferences("novels.viewer.savedFile", 0).getString("latest.timestamp", null);
        Map<Integer, Long> timestamps = json == null ? null
                : new Gson().<Map<Integer, Long>>fromJson(json, new TypeToken<HashMap<Integer, Long>>() { }.getType());
        return timestamps == null ? new HashMap<>() : timestamps;
    }

    /** True when the saved file of the block is older than timestamp, or was never saved. */
    public static boolean isCacheOutdated(Context context, int contentBlockId, long timestamp) {
        Long saved = loadTimestamps(context).get(contentBlockId);
        return saved == null || saved < timestamp;
    }
}
