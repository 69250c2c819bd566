package unnamed;

import java.util.LinkedHashSet;

public class BoundedSet<E> {

    // 上限付きの集合、または2番目のコンストラクタで渡された文字列を保持する
    public Object set;
    public int maxSize;

    public BoundedSet(int maxSize) {
        this.set = new LinkedHashSet<>(maxSize);
        this.maxSize = maxSize;
    }

    /**
     * When the set is full and e is not yet in it, the oldest entry in insertion order is
     * evicted. e is then removed and re-added so that it becomes the newest.
     */
    public synchronized boolean add(E e) {
        if(((LinkedHashSet) set).size() == maxSize && !((LinkedHashSet) set).contains(e)) {
            ((LinkedHashSet) set).remove(((LinkedHashSet) set).iterator().next());
        }

        ((LinkedHashSet) set).remove(e);
        return ((LinkedHashSet) set).add(e);
    }

    public synchronized boolean contains(E e) {
        return ((LinkedHashSet) set).contains(e);
    }

    public BoundedSet(int maxSize, String value) {
        this.maxSize = maxSize;
        this.set = value;
    }
}
