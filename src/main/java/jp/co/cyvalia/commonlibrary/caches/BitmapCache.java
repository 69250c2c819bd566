/*
 * Backs Volley's ImageLoader with an in-memory LruCache keyed by string. Once the summed byte
 * counts of the stored bitmaps exceed the budget, it evicts the least-recently-used bitmaps.
 * deleteCache empties it completely.
 */
package jp.co.cyvalia.commonlibrary.caches;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache implements ImageLoader.ImageCache {

    public static final String TAG = "BitmapCache";

    private LruCache<String ,Bitmap>  mMemoryCache;

    /**
     * cacheSize is a byte budget, because sizeOf returns each bitmap's byte count; for example,
     * 4194304 fits four 1048576-byte bitmaps.
     */
    public BitmapCache(int cacheSize) {
        mMemoryCache = new LruCache<String,Bitmap> (cacheSize){
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public void deleteCache() {
        mMemoryCache.evictAll();
    }

    @Override
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = mMemoryCache.get(key);

        mMemoryCache.toString();
        String.format("LruCache[usingSize%d]", mMemoryCache.size());
        return bitmap;
    }

    @Override
    public void putBitmap(String key, Bitmap value) {
        mMemoryCache.put(key, value);
    }
}
