package unnamed;

/**
 * Counts the bitmaps in use.
 */
public interface BitmapUsageCounter {
}
