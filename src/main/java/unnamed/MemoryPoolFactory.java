package unnamed;

/**
 * Gives the image pipeline its memory pools.
 */
public interface MemoryPoolFactory {
}
