/*
 * Pairs a master category record with the category list read from category_info_list. It passes id
 * lookups to the first and thumbnail building to the second, adding no logic of its own.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import com.google.gson.annotations.SerializedName;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.novels.NovelCategoryInfos;

public class NovelCategoryInfoEntity {
    /**
     * Both fields are set at construction, so a freshly built instance can answer contains and
     * getCategoryThumbnails without a null check.
     */
    public MasterCategoryInfo master_category_info = new MasterCategoryInfo();

    @SerializedName("category_info_list")
    public NovelCategoryInfos novelCategoryInfos = new NovelCategoryInfos();

    public boolean contains(int categoryId) {
        return master_category_info.contains(categoryId);
    }

    public CategoryThumbnails getCategoryThumbnails() {
        return novelCategoryInfos.createCategoryThumbnails();
    }
}
