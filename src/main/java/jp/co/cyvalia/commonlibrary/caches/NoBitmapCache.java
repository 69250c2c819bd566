package jp.co.cyvalia.commonlibrary.caches;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

/**
 * Keeps nothing, so every image is fetched again.
 */
public class NoBitmapCache implements ImageLoader.ImageCache {

    @Override
    public Bitmap getBitmap(String key) {
        return null;
    }

    @Override
    public void putBitmap(String key, Bitmap value) {
    }
}
