/*
 * Result type for adding story images, declaring only a TAG set to the simple class name.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * 小説,イラスト,物語画像 複数追加Entity.
 *
 */
public class AddStoryImageEntity extends VolleyResultEntity {
    public static final String TAG = AddStoryImageEntity.class.getSimpleName();
}
