/*
 * Contract for paged results: gives the current page's items and whether a further page follows.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.util.List;

public interface VolleyResultsListEntity {
    List<? extends ContentsListContent> getList();

    boolean existsNextPage();
}
