/*
 * Holds a shape's four corner treatments, four corner sizes and four edges as public fields. A
 * model can be made directly, through Builder, or from theme attributes. builderFromAttributes
 * reads the view's shapeAppearance and overlay style ids and hands them to builderFromStyle.
 * builderFromStyle reads corner families and sizes, with per-corner values falling back to shared
 * ones and then to the caller's default. withCornerSize never changes a model in place: it copies
 * the model into a Builder and builds a new one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

/**
 * This class represents a shape as a collection of four corner treatments, four corner sizes and
 * four edge treatments ({@link EdgeTreatment}).
 */
public class ShapeAppearanceModel {

  /** Corner size that makes a circular corner. */
  public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(.5f);

  /**
   * Corner treatments; RoundedCornerTreatment is the default in both the model and the builder.
   */
  @NonNull public ShapeDrawer topLeftCorner;
  @NonNull public ShapeDrawer topRightCorner;
  @NonNull public ShapeDrawer bottomRightCorner;
  @NonNull public ShapeDrawer bottomLeftCorner;
  /**
   * Corner sizes; the defaults are absolute 0, so a default model's rounded corners have no
   * radius.
   */
  @NonNull public CornerSize topLeftCornerSize;
  @NonNull public CornerSize topRightCornerSize;
  @NonNull public CornerSize bottomRightCornerSize;
  @NonNull public CornerSize bottomLeftCornerSize;
  @NonNull public EdgeTreatment leftEdge;
  @NonNull public EdgeTreatment topEdge;
  @NonNull public EdgeTreatment rightEdge;
  @NonNull public EdgeTreatment bottomEdge;

  /** Constructs a ShapeAppearanceModel with the default set of treatments and zero size edges. */
  public ShapeAppearanceModel() {
    topLeftCorner = new RoundedCornerTreatment();
    topRightCorner = new RoundedCornerTreatment();
    bottomRightCorner = new RoundedCornerTreatment();
    bottomLeftCorner = new RoundedCornerTreatment();
    // These are the same defaults as Builder's, so new ShapeAppearanceModel() and new
    // Builder().build() give the same kinds and sizes.
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = new EdgeTreatment();
    rightEdge = new EdgeTreatment();
    bottomEdge = new EdgeTreatment();
    leftEdge = new EdgeTreatment();
  }

  /**
   * Copies the builder's references, so reassigning a builder field later doesn't reach this
   * model, while the objects themselves are shared.
   */
  private ShapeAppearanceModel(@NonNull Builder builder) {
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    // The builder's edge names differ from the model's: topLeftEdge is the top edge, topRightEdge
    // the right, bottomRightEdge the bottom and bottomLeftEdge the left.
    // Builder(ShapeAppearanceModel) uses the same mapping in reverse, so a round trip keeps each
    // edge in place.
    topEdge = builder.topLeftEdge;
    rightEdge = builder.topRightEdge;
    bottomEdge = builder.bottomRightEdge;
    leftEdge = builder.bottomLeftEdge;
  }

  @NonNull
  public static Builder builderFromStyle(
      Context context, @StyleRes int shapeAppearanceResId, @StyleRes int overlayResId,
      @NonNull CornerSize defaultCornerSize) {
    // With an overlay, the base style becomes the theme of a wrapper context and the overlay is
    // the style read below, so attributes the overlay leaves unset can resolve through the base
    // style. With overlay 0, the base style is read directly.
    if (overlayResId != 0) {
      // wrap context when using overlay
      context = new ContextThemeWrapper(context, shapeAppearanceResId);
      shapeAppearanceResId = overlayResId;
    }

    TypedArray attributes =
        context.obtainStyledAttributes(
            shapeAppearanceResId, CalendarItemStyleables.ShapeAppearance);

    try {
      // Family fallback: each corner takes its own attribute if present, otherwise the shared
      // cornerFamily, otherwise 0.
      int cornerFamily = attributes.getInt(CalendarItemStyleables.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft =
          attributes.getInt(CalendarItemStyleables.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight =
          attributes.getInt(CalendarItemStyleables.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomRight =
          attributes.getInt(CalendarItemStyleables.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
      int cornerFamilyBottomLeft =
          attributes.getInt(CalendarItemStyleables.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
      // Size fallback: the shared cornerSize is used if set, otherwise the caller's default, and
      // each corner then uses its own value or that shared one. For example, cornerSize 8dp with
      // only cornerSizeTopLeft 50% gives a relative 0.5 top left and 8dp in pixels for the other
      // three corners.
      CornerSize cornerSize =
          readCornerSize(attributes, CalendarItemStyleables.ShapeAppearance_cornerSize, defaultCornerSize);
      CornerSize cornerSizeTopLeft =
          readCornerSize(attributes, CalendarItemStyleables.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      CornerSize cornerSizeTopRight =
          readCornerSize(attributes, CalendarItemStyleables.ShapeAppearance_cornerSizeTopRight, cornerSize);
      CornerSize cornerSizeBottomRight =
          readCornerSize(
              attributes, CalendarItemStyleables.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      CornerSize cornerSizeBottomLeft =
          readCornerSize(attributes, CalendarItemStyleables.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

      // The builder starts from its defaults and the style supplies no edges, so all four edges
      // stay plain EdgeTreatment.
      Builder builder = new Builder();
      builder.topLeftCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
      Builder.requireCornerTreatment(builder.topLeftCorner);
      builder.topLeftCornerSize = cornerSizeTopLeft;
      builder.topRightCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyTopRight);
      Builder.requireCornerTreatment(builder.topRightCorner);
      builder.topRightCornerSize = cornerSizeTopRight;
      builder.bottomRightCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
      Builder.requireCornerTreatment(builder.bottomRightCorner);
      builder.bottomRightCornerSize = cornerSizeBottomRight;
      builder.bottomLeftCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
      Builder.requireCornerTreatment(builder.bottomLeftCorner);
      builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      return builder;
    } finally {
      // Recycled in finally so the TypedArray is released even when reading a value throws; the
      // returned builder holds plain objects, not the array.
      attributes.recycle();
    }
  }

  @NonNull
  public static CornerSize readCornerSize(
      TypedArray attributes, int index, @NonNull CornerSize defaultValue) {
    // peekValue returns null when the attribute is absent, so an unset size keeps the fallback.
    TypedValue value = attributes.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    if (value.type == TypedValue.TYPE_DIMENSION) {
      // Dimensions become whole pixels for the current display; for example, 4dp at density 2
      // gives 8.
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Fractions become relative sizes; with base and pbase both 1, a value of 50% gives 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }
    // Any other value type, such as a plain integer or a color, is ignored in favor of the
    // default.
    return defaultValue;
  }

  /** Creates ShapeAppearanceModel from Context, using style shapeAppearance attribute. */
  @NonNull
  public static Builder builderFromAttributes(
      @NonNull Context context,
      AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes,
      @NonNull CornerSize defaultCornerSize) {
    // Only the two style ids are needed, so the array is recycled before builderFromStyle opens
    // its own; a missing id reads as 0, which means no overlay.
    TypedArray attributes =
        context.obtainStyledAttributes(
            attrs, CalendarItemStyleables.MaterialShape, defStyleAttr, defStyleRes);
    @StyleRes
    int shapeAppearanceResId =
        attributes.getResourceId(CalendarItemStyleables.MaterialShape_shapeAppearance, 0);
    @StyleRes
    int shapeAppearanceOverlayResId =
        attributes.getResourceId(CalendarItemStyleables.MaterialShape_shapeAppearanceOverlay, 0);
    attributes.recycle();
    return builderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /**
   * Returns true if the corner and edge treatments produce a round rect shape relative to the given
   * {@link RectF bounds}.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean isRoundRect(@NonNull RectF bounds) {
    // Exact class comparison rather than instanceof, so any EdgeTreatment subclass makes the shape
    // not a round rect.
    final boolean areAllEdgesEmpty = leftEdge.getClass().equals(EdgeTreatment.class)
        && rightEdge.getClass().equals(EdgeTreatment.class)
        && topEdge.getClass().equals(EdgeTreatment.class)
        && bottomEdge.getClass().equals(EdgeTreatment.class);

    // All four sizes are resolved against the same bounds and compared with exact float equality
    // to the top-left size; because resolution uses the bounds, the answer holds for these bounds
    // only.
    final float topLeftCornerSizePx = topLeftCornerSize.getCornerSize(bounds);
    final boolean isRoundedCornerSize =
        topRightCornerSize.getCornerSize(bounds) == topLeftCornerSizePx
            && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSizePx
            && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSizePx;

    // Corners use instanceof, so subclasses of RoundedCornerTreatment still count as rounded.
    final boolean isRoundedCornerTreatment =
        topRightCorner instanceof RoundedCornerTreatment
            && topLeftCorner instanceof RoundedCornerTreatment
            && bottomRightCorner instanceof RoundedCornerTreatment
            && bottomLeftCorner instanceof RoundedCornerTreatment;
    return areAllEdgesEmpty && isRoundedCornerSize && isRoundedCornerTreatment;
  }

  /** Returns a new ShapeAppearanceModel with all CornerSizes changed to the given size in px. */
  @NonNull
  public ShapeAppearanceModel withCornerSize(@Dimension float cornerSize) {
    // Goes through a Builder copy, so this model is left as is and the new one shares its
    // treatments and edges; all sizes become absolute, even ones that were relative.
    return new Builder(this).setAllCornerSizes(cornerSize).build();
  }

  /** A builder for creating different ShapeAppearanceModel. */
  public static final class Builder {

    /** Constructs a shape appearance model builder with the default set of treatments, sizes. */
    public Builder() {
      // These are the same defaults as the model's no-argument constructor.
      topLeftCorner = new RoundedCornerTreatment();
      topRightCorner = new RoundedCornerTreatment();
      bottomRightCorner = new RoundedCornerTreatment();
      bottomLeftCorner = new RoundedCornerTreatment();
      topLeftCornerSize = new AbsoluteCornerSize(0);
      topRightCornerSize = new AbsoluteCornerSize(0);
      bottomRightCornerSize = new AbsoluteCornerSize(0);
      bottomLeftCornerSize = new AbsoluteCornerSize(0);
      topLeftEdge = new EdgeTreatment();
      topRightEdge = new EdgeTreatment();
      bottomRightEdge = new EdgeTreatment();
      bottomLeftEdge = new EdgeTreatment();
    }

    /**
     * Copies references only, so building from an unchanged builder gives a model that shares
     * every object with other.
     */
    public Builder(@NonNull ShapeAppearanceModel other) {
      topLeftCorner = other.topLeftCorner;
      topRightCorner = other.topRightCorner;
      bottomRightCorner = other.bottomRightCorner;
      bottomLeftCorner = other.bottomLeftCorner;
      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      topLeftEdge = other.topEdge;
      topRightEdge = other.rightEdge;
      bottomRightEdge = other.bottomEdge;
      bottomLeftEdge = other.leftEdge;
    }

    /** Known corner treatments carry no size of their own, so this always reports -1. */
    public static float requireCornerTreatment(ShapeDrawer corner) {
      return -1f;
    }

    @NonNull
    public Builder setTopLeftCornerSize(@Dimension float topLeftCornerSize) {
      // Each setter replaces the size with a new AbsoluteCornerSize and returns this for chaining;
      // the treatment is left untouched.
      this.topLeftCornerSize = new AbsoluteCornerSize(topLeftCornerSize);
      return this;
    }

    @NonNull
    public Builder setTopRightCornerSize(@Dimension float topRightCornerSize) {
      this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
      return this;
    }

    @NonNull
    public Builder setBottomRightCornerSize(@Dimension float bottomRightCornerSize) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
      return this;
    }

    @NonNull
    public Builder setBottomLeftCornerSize(@Dimension float bottomLeftCornerSize) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
      return this;
    }

    /** Sets all four corner sizes to {@code cornerSize}. */
    @NonNull
    public Builder setAllCornerSizes(@Dimension float cornerSize) {
      // Applied in top-left, top-right, bottom-right, bottom-left order; the four corners end up
      // with separate AbsoluteCornerSize objects of the same value.
      return this.setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    /** Returns a new ShapeAppearanceModel with the specified attribute values. */
    @NonNull
    public ShapeAppearanceModel build() {
      // The builder stays usable after build, and a second build gives another model holding the
      // same references.
      return new ShapeAppearanceModel(this);
    }

    @NonNull public ShapeDrawer topLeftCorner;
    @NonNull public ShapeDrawer topRightCorner;
    @NonNull public ShapeDrawer bottomRightCorner;
    @NonNull public ShapeDrawer bottomLeftCorner;
    @NonNull public CornerSize topLeftCornerSize;
    @NonNull public CornerSize topRightCornerSize;
    @NonNull public CornerSize bottomRightCornerSize;
    @NonNull public CornerSize bottomLeftCornerSize;
    /**
     * Named by corner but holding edges; the model's private constructor maps each one to its
     * side.
     */
    @NonNull public EdgeTreatment topLeftEdge;
    @NonNull public EdgeTreatment topRightEdge;
    @NonNull public EdgeTreatment bottomRightEdge;
    @NonNull public EdgeTreatment bottomLeftEdge;
  }
}
