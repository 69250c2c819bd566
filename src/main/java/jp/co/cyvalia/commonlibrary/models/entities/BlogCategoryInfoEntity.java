/*
 * Groups the blog master category with its category list, answering id membership and building
 * thumbnails from the two.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import com.google.gson.annotations.SerializedName;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogCategoryInfos;

/**
 * アプリ固有のブログカテゴリエンティティ
 */
public class BlogCategoryInfoEntity {

    public MasterCategoryInfo master_category_info = new MasterCategoryInfo();

    @SerializedName("category_info_list")
    public BlogCategoryInfos blogCategoryInfos = new BlogCategoryInfos();

    public boolean contains(int categoryId) {
        // True when the id is the master's own or one the list reports containing, so the master
        // counts as a member too.
        return master_category_info.categoryId() == categoryId || blogCategoryInfos.contains(categoryId);
    }

    public CategoryThumbnails getBlogCategoryThumbnails(){
        // Passes the master info so the list can draw on it when it builds the thumbnails.
        return blogCategoryInfos.createCategoryThumbnails(master_category_info);
    }
}
