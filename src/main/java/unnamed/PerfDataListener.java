package unnamed;

/**
 * Hears of the image pipeline's performance data.
 */
public interface PerfDataListener {
}
