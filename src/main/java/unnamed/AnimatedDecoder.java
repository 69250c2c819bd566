package unnamed;

/**
 * The ShapeDrawer for type 1 of ShapeViewUtils.createForType.
 */
public class AnimatedDecoder extends ShapeDrawer {
}
