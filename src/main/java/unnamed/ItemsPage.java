/*
 * Holds one page of results in final fields: the items, page info, a cursor and a token, all
 * assigned once in the constructor. The nested Builder keeps mutable starting values, with a fresh
 * item list and null info and cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemsPage {
    public static final int DEFAULT_VALUE = 0;
    public final List<PageItem> items;
    public final PageInfo info;
    public final PageCursor cursor;
    public final String token;

    public static final class Builder {
        public PageInfo info= null;
        public List<PageItem> items = new ArrayList<PageItem>();
        public PageCursor cursor = null;
        public String token = "";
    }

    static {
        final List<PageItem> immutableList = Collections.unmodifiableList(new ArrayList<PageItem>());
    }

    /**
     * The list is stored as given, so later changes by the caller show through items.
     */
    public ItemsPage(PageInfo info, List<PageItem> items, PageCursor cursor, String token){
        this.info = info;
        this.items = items;
        this.cursor = cursor;
        this.token = token;
    }
}
