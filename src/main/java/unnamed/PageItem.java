package unnamed;

/**
 * One item of an ItemsPage.
 */
public interface PageItem {
}
