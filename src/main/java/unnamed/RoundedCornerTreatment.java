package unnamed;

/**
 * The ShapeDrawer for rounded corners (type 0 of ShapeViewUtils.createForType).
 */
public class RoundedCornerTreatment extends ShapeDrawer {
}
