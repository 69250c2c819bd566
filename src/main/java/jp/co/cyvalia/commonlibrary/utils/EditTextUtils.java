/*
 * Recolors an EditText's background, such as its underline, by applying a color filter to the
 * existing background drawable.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

public final class EditTextUtils {

    private EditTextUtils() {}

    public static void setEditTextLineColor(EditText editText, int lineColor) {
        Drawable lineDrawable = editText.getBackground();
        // SRC_ATOP paints lineColor only where the drawable already has pixels, so the line's
        // shape is kept. A view without a background returns null here.
        lineDrawable.setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);

        editText.setBackground(lineDrawable);
    }
}
