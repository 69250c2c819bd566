/*
 * Adds an inclusive category id range to CategoryInfo.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;

public class MasterCategoryInfo extends CategoryInfo {
    public int category_id_max;
    public int category_id_min;

    public boolean contains(int pCategoryId) {
        // Both ends are inclusive: with min 10 and max 20, ids 10 and 20 match but 21 does not.
        return category_id_min <= pCategoryId && pCategoryId <= category_id_max;
    }
}
