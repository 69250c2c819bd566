/*
 * Supplies a comparator that orders TimedItems.Item objects by ascending getTime(). It returns -1,
 * 0 or 1 directly, so no long difference is narrowed to an int. Arguments of any other type fail
 * the cast with ClassCastException.
 */
package unnamed;

public class ComparatorProvider
implements ValueProvider3 {
    @Override
    public SortedItemComparator get() {
        return new SortedItemComparator(){

            @Override
            public int compare(Object object1, Object object2) {
                TimedItems.Item item1 = (TimedItems.Item)object1;
                TimedItems.Item item2 = (TimedItems.Item)object2;
                long time1 = item1.getTime();
                long time2 = item2.getTime();
                if (time1 < time2) {
                    return -1;
                }
                if (time2 == time1) {
                    return 0;
                }
                return 1;
            }
        };
    }
}
