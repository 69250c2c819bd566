/*
 * Holds one parent's sub-categories as plain CategoryInfo entries, one level deep, and offers
 * lookups by id or position over them. Its contains, getCategoryNameById and
 * createCategoryThumbnails supply the sub-category half of the searches in BlogCategoryInfo and
 * BlogCategoryInfos.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.entities.MasterCategoryInfo;

public class BlogSubCategoryInfos {
    public BlogSubCategoryInfos() {
        sub_category_info_list = new ArrayList<>();
    }

    public BlogSubCategoryInfos(List<CategoryInfo> categoryInfoList) {
        // Keeps the given list itself, without copying.
        sub_category_info_list = categoryInfoList;
    }

    public BlogSubCategoryInfos(CategoryInfo blogSubCategoryInfo) {
        this();
        sub_category_info_list.add(blogSubCategoryInfo);
    }

    public boolean contains(int subCategoryId) {
        boolean contained = false;
        Iterator<CategoryInfo> itr = sub_category_info_list.iterator();
        while (itr.hasNext()) {
            CategoryInfo info = itr.next();
            if (info.categoryIdEquals(subCategoryId)) {
                contained = true;
                break;
            }
        }
        return contained;
    }

    public CategoryThumbnails createCategoryThumbnails(MasterCategoryInfo info) {
        HashMap<CategoryId, CategoryThumbnail> thumbnails = new HashMap<>();
        for (CategoryInfo categoryInfo : sub_category_info_list) {
            // Each sub-category id maps to what info.getThumbnail() returns; nothing here reads
            // the sub-category's own thumbnail field.
            thumbnails.put(new CategoryId(categoryInfo.categoryId()), info.getThumbnail());
        }
        return new CategoryThumbnails(thumbnails);
    }

    public CategoryInfo get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus one.
        return sub_category_info_list.get(index);
    }

    public String getCategoryNameById(int categoryId) {
        for (CategoryInfo info : sub_category_info_list) {
            if (info.categoryIdEquals(categoryId)) {
                return info.categoryName();
            }
        }
        // An empty string signals a miss, which BlogCategoryInfos.getCategoryNameById relies on to
        // keep searching.
        return "";
    }

    public List<CategoryInfo> getList() {
        // Returns a new list of the same elements; hasChild in BlogCategoryInfo tests whether it
        // is empty.
        return new ArrayList<>(sub_category_info_list);
    }

    private List<CategoryInfo> sub_category_info_list;
}
