/*
 * Result type for deleting a story image, declaring only a TAG of its simple name.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * 物語画像削除Entity.
 *
 */
public class DelStoryImageEntity extends VolleyResultEntity {
	public static final String TAG = DelStoryImageEntity.class.getSimpleName();
}
