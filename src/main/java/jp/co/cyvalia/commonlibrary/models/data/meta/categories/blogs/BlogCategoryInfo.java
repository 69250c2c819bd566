/*
 * Extends CategoryInfo with a list of sub-categories read from the JSON key
 * sub_category_info_list, and answers sub-category questions by delegating to that list. Both
 * constructors start the list empty, and every method also treats a null list as having no
 * sub-categories, returning false, an empty string or null.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs;

import com.google.gson.annotations.SerializedName;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.entities.MasterCategoryInfo;

import org.apache.commons.collections4.CollectionUtils;

/**
 * ブログの親カテゴリー情報を表すクラスです。
 */
public class BlogCategoryInfo extends CategoryInfo {

    public BlogCategoryInfo() {
        super();

        blogSubCategoryInfos = new BlogSubCategoryInfos();
    }

    public boolean containsSubCategory(int subCategoryId) {
        if (blogSubCategoryInfos == null) {
            return false;
        }
        return blogSubCategoryInfos.contains(subCategoryId);
    }

    public BlogSubCategoryInfos getSubCategoryInfos() {
        return blogSubCategoryInfos;
    }

    public String getSubCategoryName(int subCategoryId) {
        if (blogSubCategoryInfos == null) {
            return "";
        }
        return blogSubCategoryInfos.getCategoryNameById(subCategoryId);
    }

    /**
     * Returns null rather than an empty map when the list is null; BlogCategoryInfos checks for
     * this before merging.
     */
    public CategoryThumbnails getSubCategoryThumbnails(MasterCategoryInfo categoryInfo) {
        if (blogSubCategoryInfos == null) {
            return null;
        }
        return blogSubCategoryInfos.createCategoryThumbnails(categoryInfo);
    }

    public boolean hasChild() {
        if (blogSubCategoryInfos == null) {
            return false;
        }
        // CollectionUtils.isEmpty is true for an empty list, so a parent with zero sub-categories
        // has no child.
        return !CollectionUtils.isEmpty(blogSubCategoryInfos.getList());
    }

    public BlogCategoryInfo(int categoryId, String categoryName, String thumbnail, String slug) {
        super(categoryId, categoryName, thumbnail, slug);

        blogSubCategoryInfos = new BlogSubCategoryInfos();
    }

    @SerializedName("sub_category_info_list")
    private BlogSubCategoryInfos blogSubCategoryInfos;
}
