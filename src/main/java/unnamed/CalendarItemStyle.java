/*
 * Holds the fill, text and stroke colors, stroke width, shape and insets for one calendar item,
 * and paints them onto a TextView. from() reads each value from the MaterialCalendarItem
 * attributes of a style and passes them to the constructor, which rejects negative insets. apply()
 * then builds a new shaped, ripple-backed, inset background from those fields on each call, so one
 * instance can serve many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * An immutable data class that stores style values for a given calendar item.
 *
 */
public final class CalendarItemStyle {
    @NonNull
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearanceModel;

    public CalendarItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel shapeAppearanceModel,
            @NonNull Rect insets) {
        // Each inset must be zero or more; a negative one throws IllegalArgumentException before
        // any field is set. The Rect is stored as passed, not copied.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Parses the given {@code styleResId} to create an instance of {@link CalendarItemStyle}.
     *
     * @throws IllegalArgumentException If {@code styleResId} equals 0.
     * @throws IllegalArgumentException If at least one of the given {@code insetLeft},
     *                                  {@code insetTop}, {@code insetRight} and {@code insetBottom} is negative.
     */
    @NonNull
    public static CalendarItemStyle from(@NonNull Context context, @StyleRes int styleResId) {
        // 0 is never a valid style resource id, so it fails here with IllegalArgumentException
        // instead of reading attributes.
        Preconditions.checkArgument(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray calendarItemAttributes =
                context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // An unset inset defaults to 0 pixels, which passes the constructor's check;
        // getDimensionPixelOffset truncates fractional pixels.
        int insetLeft =
                calendarItemAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop =
                calendarItemAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight =
                calendarItemAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom =
                calendarItemAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);

        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

        ColorStateList fillColor =
                MaterialResources.getColorStateList(
                        context, calendarItemAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor =
                MaterialResources.getColorStateList(
                        context, calendarItemAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor =
                MaterialResources.getColorStateList(
                        context, calendarItemAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds, and keeps any nonzero size at least 1 pixel; unset gives
        // 0.
        int strokeWidth =
                calendarItemAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The base shape and its overlay each default to resource id 0 when unset; the builder
        // merges them into one model.
        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel.builder(
                        context,
                        calendarItemAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                        calendarItemAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
                        .build();

        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read again.
        calendarItemAttributes.recycle();

        return new CalendarItemStyle(
                fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
    }

    /**
     * Applies the style values encapsulated in this {@link CalendarItemStyle} to the given {@code
     * textView}.
     */
    public void apply(@NonNull TextView textView) {
        // Both drawables share one shape: background carries fill and stroke, while temp only
        // outlines where the ripple may draw.
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        MaterialShapeDrawable temp = new MaterialShapeDrawable();
        background.setShapeAppearanceModel(shapeAppearanceModel);
        temp.setShapeAppearanceModel(shapeAppearanceModel);
        background.setFillColor(fillColor);
        background.setStroke(strokeWidth, strokeColor);
        textView.setTextColor(textColor);
        // temp is the ripple mask, so the touch ripple stays inside the item's shape. Its color is
        // the text color at alpha 30 of 255, about 12 percent. textColor must be non-null here.
        RippleDrawable rippleDrawable =
                new RippleDrawable(textColor.withAlpha(30), background, temp);
        // InsetDrawable shrinks the painted area on each side; for example, 4 px insets leave a 4
        // px gap between the shape and the view's edges.
        ViewCompat.setBackground(
                textView, new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right, insets.bottom));
    }
}
