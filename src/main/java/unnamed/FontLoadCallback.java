/*
 * Passes a loaded typeface to a TypefaceCallback. If loading fails, it passes the fallback
 * typeface given at construction instead. Setting cancelled to true stops both paths from reaching
 * the callback.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

import com.google.android.material.resources.TextAppearanceFontCallback;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FontLoadCallback extends TextAppearanceFontCallback {
    /**
     * Checked on each result; once it is true, any later font results are ignored.
     */
    public boolean cancelled;
    public final TypefaceCallback callback;
    public final Typeface typeface;

    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface typeface);
    }

    public FontLoadCallback(TypefaceCallback callback, Typeface fallbackTypeface) {
        this.typeface = fallbackTypeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean isSynchronous) {
        if (!cancelled) {
            callback.onTypefaceLoaded(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            callback.onTypefaceLoaded(typeface);
        }
    }
}
