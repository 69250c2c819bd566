package unnamed;

/**
 * A list kept in sorted order; SortedItemComparator orders its items.
 */
public interface SortedItemList {

    /**
     * One item of the list.
     */
    interface Item {
    }
}
