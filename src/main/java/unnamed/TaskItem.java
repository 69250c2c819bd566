package unnamed;

/**
 * An item that RetryTask hands back to its runner's dispatcher and StateListener is told about.
 */
public interface TaskItem {
}
