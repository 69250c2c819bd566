package unnamed;

/**
 * The value handed to an ItemCallback.
 */
public interface ItemHolder {
}
