/*
 * Holds the master category range and the category lists, and builds thumbnails by passing the
 * master range to the category list.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import com.google.gson.annotations.SerializedName;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas.MangaCategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas.MangaOriginalCategoryInfos;

public class MangaCategoryInfoEntity {
    /**
     * Every field starts as an empty instance, so the two methods below do not see null before
     * anything is parsed.
     */
    public MasterCategoryInfo master_category_info = new MasterCategoryInfo();
    @SerializedName("category_info_list") public MangaCategoryInfos mangaCategoryInfos = new MangaCategoryInfos();
    @SerializedName("original_category_info_list") public MangaOriginalCategoryInfos mangaOriginalCategoryInfos = new MangaOriginalCategoryInfos();

    public CategoryThumbnails getCategoryThumbnails() {
        // The master category info is passed in, and MangaCategoryInfos builds the thumbnails from
        // it.
        return mangaCategoryInfos.createCategoryThumbnails(master_category_info);
    }

    public boolean contains(int pCategoryId) {
        // Delegates to the master range check.
        return master_category_info.contains(pCategoryId);
    }
}
