package unnamed;

/**
 * Registry of what is trimmed when memory runs low.
 */
public interface TrimRegistry {
}
