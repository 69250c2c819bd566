/*
 * Holds the top-level blog categories, each with its own sub-categories, and searches the two
 * levels together. Lookups by id go through each parent in list order, checking the parent's id
 * and then its sub-categories before moving to the next parent. createCategoryThumbnails builds
 * one id-to-thumbnail map over both levels.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.entities.MasterCategoryInfo;

import org.apache.commons.lang3.StringUtils;

public class BlogCategoryInfos {
    public BlogCategoryInfos() {
        category_info_list = new ArrayList<>();
    }

    public BlogCategoryInfos(List<BlogCategoryInfo> blogCategoryInfoList) {
        // Keeps the caller's list itself, not a copy, so changes on either side are seen by both.
        category_info_list = blogCategoryInfoList;
    }

    public  BlogCategoryInfos(BlogCategoryInfo blogCategoryInfo) {
        this();
        category_info_list.add(blogCategoryInfo);
    }

    public boolean contains(int aCategoryId) {
        boolean contained = false;
        Iterator<BlogCategoryInfo> itr = category_info_list.iterator();
        while (itr.hasNext()) {
            BlogCategoryInfo info = itr.next();
            if (info.categoryIdEquals(aCategoryId)) {
                contained = true;
                break;
            }

            // いずれかのカテゴリーに属するかどうかもわかるようにする
            if (info.containsSubCategory(aCategoryId)) {
                contained = true;
                break;
            }
        }
        return contained;
    }

    public CategoryThumbnails createCategoryThumbnails(MasterCategoryInfo info) {
        HashMap<CategoryId, CategoryThumbnail> thumbnails = new HashMap<>();
        for (BlogCategoryInfo categoryInfo : category_info_list) {
            // Every parent and sub-category id maps to what info.getThumbnail() returns: parent 1
            // with subs 10 and 11 gives keys 1, 10 and 11, and equal ids overwrite earlier
            // entries.
            thumbnails.put(new CategoryId(categoryInfo.categoryId()), info.getThumbnail());

            // サブカテゴリーも含める。
            CategoryThumbnails subCategoryThumbnails = categoryInfo.getSubCategoryThumbnails(info);
            if (subCategoryThumbnails != null) {
                thumbnails.putAll(subCategoryThumbnails.getMap());
            }
        }
        return new CategoryThumbnails(thumbnails);
    }

    public BlogCategoryInfo get(int index) {
        return category_info_list.get(index);
    }

    /**
     * Only parent ids are matched here, unlike contains and getCategoryNameById, which also search
     * sub-categories; a miss returns null.
     */
    public BlogCategoryInfo getBlogCategoryInfoById(int blogCategoryInfoId) {
        for(BlogCategoryInfo info: category_info_list){
            if(info.categoryIdEquals(blogCategoryInfoId)){
                return info;
            }
        }
        return null;
    }

    public String getCategoryNameById(int categoryId){
        for(BlogCategoryInfo info: category_info_list){
            if(info.categoryIdEquals(categoryId)){
                return info.categoryName();
            }
            String subCategoryName = info.getSubCategoryName(categoryId);
            // A null or empty sub-category name counts as not found, so the scan moves on to the
            // next parent.
            if (!StringUtils.isEmpty(subCategoryName)) {
                return subCategoryName;
            }
        }

        return "";
    }
    public List<BlogCategoryInfo> getList() {
        return new ArrayList<BlogCategoryInfo>(category_info_list);
    }

    private List<BlogCategoryInfo> category_info_list;
}
