package unnamed;

/**
 * A transform that DrawableBuilder may hand on with its drawables.
 */
public interface ImageTransform {
}
