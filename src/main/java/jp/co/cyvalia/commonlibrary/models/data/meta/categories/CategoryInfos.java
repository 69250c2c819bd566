/*
 * Wraps a list of CategoryInfo and answers lookups on it by id, slug or position, each done as a
 * linear scan. The list lives in a public field that no constructor sets, so it has to be assigned
 * before any method runs.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryInfos {
    public boolean contains(int mCategoryId) {
        boolean contained = false;
        Iterator<CategoryInfo> itr = category_info_list.iterator();
        while (itr.hasNext()) {
            CategoryInfo info = itr.next();
            if (info.categoryIdEquals(mCategoryId)) {
                contained = true;
                break;
            }
        }
        return contained;
    }

    public CategoryInfo get(int index) {
        return category_info_list.get(index);
    }

    /**
     * Results follow the order of the slugs, then the order of the list, and every match is added:
     * slugs ("a","b") over entries [3:"b", 5:"a"] give [5, 3].
     */
    public List<Integer> getCategoryIdBySlug(String... slugs) {
        List<Integer> categoriesFound = new ArrayList<Integer>();
        for (String slug : slugs)
            for (CategoryInfo info : category_info_list)
                if (info.slug().equals(slug))
                    categoriesFound.add(info.categoryId());

        return categoriesFound;
    }

    public String getCategoryNameById(int categoryId){
        for(CategoryInfo info: category_info_list){
            if(info.categoryIdEquals(categoryId)){
                return info.categoryName();
            }
        }

        // An unknown id yields an empty string, not null.
        return "";
    }
    public List<String> getCategoryNames() {
        List<String> sCategoryInfos = new ArrayList<>();
        for (CategoryInfo info : category_info_list) {
            sCategoryInfos.add(info.categoryName());
        }
        return sCategoryInfos;
    }

    public int getIndexBy(int categoryId) {
        for (int i = 0; i < category_info_list.size(); i++) {
            CategoryInfo info = category_info_list.get(i);
            if (info.categoryIdEquals(categoryId)) {
                return i;
            }
        }
        // An id that is not in the list gives 0.
        return 0;
    }

    public List<CategoryInfo> getList() {
        // Returns a new list holding the same CategoryInfo objects, so reordering it leaves this
        // list alone, but edits to the elements are shared.
        return new ArrayList<CategoryInfo>(category_info_list);
    }

    public List<CategoryInfo> category_info_list;
}
