package unnamed;

/**
 * Marker interface (name kept as the code names it) that CropActivityHolder implements; it has no
 * members.
 */
public interface l9 {
}
