/*
 * Keeps the app's own category list, apart from the genre lists, and answers lookups by index or
 * by category id. It does not extend CategoryInfos but keeps its own private list, which the list
 * constructor takes by reference and getList returns as a copy.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;

/**
 * アプリ固有のカテゴリリストを表示するモデルクラス(ジャンル別ではない)
 */
public class MangaOriginalCategoryInfos {

    private List<CategoryInfo> category_info_list;

    public MangaOriginalCategoryInfos(CategoryInfo info){
        this();
        category_info_list.add(info);
    }

    public MangaOriginalCategoryInfos(List<CategoryInfo> list){
        category_info_list = list;
    }

    public MangaOriginalCategoryInfos(){
        category_info_list = new ArrayList<CategoryInfo>();
    }

    public CategoryInfo get(int i) {
        return category_info_list.get(i);
    }

    /**
     * カテゴリIDからカテゴリ名を取得する。見つからなければ空文字を返す
     */
    public String getCategoryNameById(int category_id) {
        // Linear scan where the first entry whose id matches wins, so with duplicate ids a later
        // entry's name is never returned.
        for(CategoryInfo info : category_info_list){
            if (info.categoryIdEquals(category_id)) {
                return info.categoryName();
            }
        }
        return "";
    }

    public List<CategoryInfo> getList() {
        return new ArrayList<CategoryInfo>(category_info_list);
    }
}
