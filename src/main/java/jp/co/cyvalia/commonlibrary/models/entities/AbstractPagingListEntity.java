/*
 * Base for paged list responses, where subclasses supply the list and this class derives size and
 * emptiness from it, counting a null list as empty.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.util.List;

public abstract class AbstractPagingListEntity<T> extends VolleyResultEntity {

    public boolean next_page;

    public abstract List<T> getList();

    public final boolean isEmpty() {
        return getListSize() == 0;
    }

    public final int getListSize() {
        return getList() == null ? 0 : getList().size();
    }

    public final void append(AbstractPagingListEntity entity) {
        // Inserts at index 0, so the other entity's items come before the current ones.
        getList().addAll(0, entity.getList());
    }
}
