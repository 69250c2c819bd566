/*
 * Holds the novel category list and builds a thumbnail map in which each category id points at
 * that category's own thumbnail. Construction mirrors the manga list: empty, one entry, or the
 * caller's list kept by reference, and getList returns a copy so callers cannot change the stored
 * list through it.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories.novels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;

public class NovelCategoryInfos extends CategoryInfos {

    public NovelCategoryInfos(CategoryInfo info){
        this();
        category_info_list.add(info);
    }

    public NovelCategoryInfos(List<CategoryInfo> novelCategoryInfoList){
        category_info_list = novelCategoryInfoList;
    }

    public NovelCategoryInfos(){
        category_info_list = new ArrayList<CategoryInfo>();
    }

    @Override
    public List<CategoryInfo> getList() {
        return new ArrayList<CategoryInfo>(category_info_list);
    }

    public CategoryThumbnails createCategoryThumbnails() {
        HashMap<CategoryId, CategoryThumbnail> map = new HashMap<>();
        // When two entries give equal CategoryId keys, the later entry's thumbnail overwrites the
        // earlier one in the HashMap.
        for (CategoryInfo novelCategoryInfo : category_info_list) {
            map.put(new CategoryId(novelCategoryInfo.categoryId()), novelCategoryInfo.getThumbnail());
        }
        return new CategoryThumbnails(map);
    }
}
