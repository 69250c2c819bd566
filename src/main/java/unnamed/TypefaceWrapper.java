/*
 * A font callback that forwards both outcomes to a delegate. On success it first applies the
 * retrieved typeface to the held TextPaint through TextAppearance.updateTextPaintMeasureState.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TypefaceWrapper extends TextAppearanceFontCallback {
    public final TextAppearance fontLoader;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public TypefaceWrapper(TextAppearance fontLoader, TextPaint paint, TextAppearanceFontCallback delegate) {
        super();
        this.fontLoader = fontLoader;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean fromSystem) {
        // Updating the paint before forwarding means the delegate already sees the paint measured
        // with the new typeface. Failures reach the delegate with the reason unchanged.
        this.fontLoader.updateTextPaintMeasureState(this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fromSystem);
    }
}
