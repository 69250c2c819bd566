package unnamed;

/**
 * Where LoadTimingListener reports the time an image took to load.
 */
public interface LoadTimeTarget {
}
