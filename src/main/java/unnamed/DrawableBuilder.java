/*
 * Gathers settings for a layered drawable in public mutable fields, then passes itself whole to
 * the BuiltDrawable constructor from build(). The constructor sets the defaults. The fade duration
 * is 300 and the border width is 0. Every drawable, the transformations list and the image
 * transform are null. The error, placeholder, fallback and overlay options are DEFAULT_OPTIONS,
 * and scaleOptions is DEFAULT_SCALE_OPTIONS. Callers overwrite fields between construction and
 * build(), and build() checks only the transformations list.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.List;

import unnamed.ImageScaling.ImageOptions;
import unnamed.ImageScaling.ImageOptionsAlt;
import unnamed.ImageScaling.ImageOptionsDefault;

public class DrawableBuilder
{
    public static final ImageOptions DEFAULT_OPTIONS;
    public static final ImageOptions DEFAULT_SCALE_OPTIONS;

    public Resources resources;
    public int fadeDuration;
    public float borderWidth;
    public Drawable errorDrawable;
    public ImageOptions errorOptions;
    public Drawable placeholderDrawable;
    public ImageOptions placeholderOptions;
    public Drawable fallbackDrawable;
    public ImageOptions fallbackOptions;
    public Drawable overlayDrawable;
    public ImageOptions overlayOptions;
    public ImageOptions scaleOptions;
    public Drawable backgroundDrawable;
    public List<Drawable> transformations;
    public Drawable foregroundDrawable;
    public ImageTransform imageTransform;

    static {
        // Reading this makes sure the options class is initialized first.
        int ignored = ImageOptions.UNSPECIFIED;
        DEFAULT_OPTIONS = ImageOptionsDefault.INSTANCE;
        DEFAULT_SCALE_OPTIONS = ImageOptionsAlt.INSTANCE;
    }

    public DrawableBuilder(Resources resources) {
        this.resources = resources;
        this.fadeDuration = 300;
        this.borderWidth = 0.0f;
        this.errorDrawable = null;
        this.errorOptions = DEFAULT_OPTIONS;
        this.placeholderDrawable = null;
        this.placeholderOptions = DEFAULT_OPTIONS;
        this.fallbackDrawable = null;
        this.fallbackOptions = DEFAULT_OPTIONS;
        this.overlayDrawable = null;
        this.overlayOptions = DEFAULT_OPTIONS;
        this.scaleOptions = DEFAULT_SCALE_OPTIONS;
        this.backgroundDrawable = null;
        this.transformations = null;
        this.foregroundDrawable = null;
        this.imageTransform = null;
    }

    /**
     * Walks the whole transformations list and throws NullPointerException at the first null
     * entry, before any BuiltDrawable exists. A null list is not checked and reaches BuiltDrawable
     * as null, and so does an empty one.
     */
    public BuiltDrawable build() {
        if (this.transformations != null) {
            Iterator<Drawable> iterator = this.transformations.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw new NullPointerException();
                }
            }
        }
        return new BuiltDrawable(this);
    }
}
