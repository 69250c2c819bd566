package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public class TypefaceWrapper extends TypefaceLoadCallback {
    public final FontApplier fontLoader;
    public final TextPaint paint;
    public final TypefaceLoadCallback delegate;

    public TypefaceWrapper(FontApplier fontLoader, TextPaint paint, TypefaceLoadCallback delegate) {
        super();
        this.fontLoader = fontLoader;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure the paint is left untouched.
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean fromSystem) {
        // The typeface goes onto the paint before the delegate hears of it, so the delegate sees
        // the updated paint.
        this.fontLoader.applyTypeface(this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fromSystem);
    }
}
