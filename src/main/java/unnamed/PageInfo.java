package unnamed;

/**
 * Information about one ItemsPage.
 */
public interface PageInfo {
}
