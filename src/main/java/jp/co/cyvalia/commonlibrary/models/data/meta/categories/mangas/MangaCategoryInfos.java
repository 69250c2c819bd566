/*
 * Holds the manga category list shown by the app and turns it into a thumbnail lookup keyed by
 * category id. The three constructors fill the inherited category_info_list: one makes it empty,
 * one adds a single entry, and one takes a caller's list. getList hands back a copy, and
 * createCategoryThumbnails gives every category the one thumbnail of the master category.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfos;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnails;
import jp.co.cyvalia.commonlibrary.models.entities.MasterCategoryInfo;

/**
 * アプリ固有のマンガカテゴリリスト表示で使用するモデルクラス
 */
public class MangaCategoryInfos extends CategoryInfos {

    /**
     * Chains to the no-arg constructor first so the list exists before the add.
     */
    public MangaCategoryInfos(CategoryInfo info){
        this();
        category_info_list.add(info);
    }

    public MangaCategoryInfos(List<CategoryInfo> mangaCategoryInfoList){
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here.
        category_info_list = mangaCategoryInfoList;
    }

    public MangaCategoryInfos(){
        category_info_list = new ArrayList<CategoryInfo>();
    }

    @Override
    public List<CategoryInfo> getList() {
        return new ArrayList<CategoryInfo>(category_info_list);
    }

    // 全カテゴリにマスターカテゴリのサムネイルを割り当てる
    public CategoryThumbnails createCategoryThumbnails(MasterCategoryInfo master_category_info) {
        // An empty list yields an empty map, and entries whose CategoryId keys are equal collapse
        // into one.
        HashMap<CategoryId, CategoryThumbnail> map = new HashMap<>();
        for (CategoryInfo mangaCategoryInfo : category_info_list) {
            map.put(new CategoryId(mangaCategoryInfo.categoryId()), master_category_info.getThumbnail());
        }
        return new CategoryThumbnails(map);

    }
}
