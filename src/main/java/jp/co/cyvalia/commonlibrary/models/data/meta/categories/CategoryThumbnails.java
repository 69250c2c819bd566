/*
 * Maps category ids to thumbnails and carries an app-info version, 0 until set, for update checks.
 * The given map is kept rather than copied, and addAll writes into it.
 */
package jp.co.cyvalia.commonlibrary.models.data.meta.categories;

import java.util.HashMap;
import java.util.Map;

public class CategoryThumbnails {
    public CategoryThumbnails(Map<CategoryId, CategoryThumbnail> map) {
        mCategoryThumbnails = map;
    }

    public CategoryThumbnails addAll(CategoryThumbnails categoryThumbnails) {
        mCategoryThumbnails.putAll(categoryThumbnails.getMap());
        // The returned wrapper shares this instance's map, so both see later changes.
        return new CategoryThumbnails(mCategoryThumbnails);
    }

    public CategoryThumbnail get(CategoryId categoryId) {
        if (mCategoryThumbnails.containsKey(categoryId)) {
            return mCategoryThumbnails.get(categoryId);
        }
        // A missing id gives a new empty thumbnail, whose print() is null, instead of null.
        return new CategoryThumbnail();
    }

    public CategoryThumbnail get(int categoryId) {
        return get(new CategoryId(categoryId));
    }

    public Map<CategoryId, CategoryThumbnail> getMap() {
        return new HashMap<>(mCategoryThumbnails);
    }

    public boolean isUpdated(int newVersion) {
        return appInfoVersion < newVersion;
    }

    public void setAppInfoVersion(int appInfoVersion) {
        this.appInfoVersion = appInfoVersion;
    }

    private Map<CategoryId, CategoryThumbnail> mCategoryThumbnails;

    private int appInfoVersion;
}
