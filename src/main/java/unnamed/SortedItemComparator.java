/*
 * Comparator type for SortedItemList.Item values that adds no methods of its own.
 */
package unnamed;

import java.util.Comparator;

public interface SortedItemComparator extends Comparator<SortedItemList.Item> {
}
