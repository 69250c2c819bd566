package unnamed;

/**
 * Marks where an ItemsPage stands among the pages.
 */
public interface PageCursor {
}
