package unnamed;

/**
 * What DrawableBuilder.build makes: it keeps the builder it was made from, with the resources,
 * drawables and options set on it.
 */
public class BuiltDrawable {
    public final DrawableBuilder builder;

    public BuiltDrawable(DrawableBuilder builder) {
        this.builder = builder;
    }
}
