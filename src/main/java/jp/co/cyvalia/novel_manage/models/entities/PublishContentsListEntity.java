/*
 * Works offered for publishing, each pairing ContentInfo with a PublishInfo that says whether
 * publishing is enabled and, if not, gives a reason text. Shortcuts index and size the list.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コンテンツリストEntity.
 *
 */
public class PublishContentsListEntity extends VolleyResultEntity {
    public static final String TAG = PublishContentsListEntity.class.getSimpleName();

    /**
     * Not initialised, so getFromList and sizeOfList throw NullPointerException until it is set.
     */
    public List<ContentEntity> content_info_list;

    public static class ContentEntity {

        /**
         * コンテンツ情報.
         */
        public ContentInfo content_info;
        /**
         * 公開情報.
         */
        public PublishInfo publish_info;

        public static class PublishInfo {
            public boolean enabled;
            public String reason_of_disabled;


        }
    }

    /**
     * 内包するリストを直接取得する.<br>
     * コード量削減のために使用
     *
     * @return {@link this#content_info_list}
     */
    public ContentEntity getFromList(int position) {
        // Throws IndexOutOfBoundsException outside 0 to sizeOfList() - 1.
        return content_info_list.get(position);
    }

    /**
     * {@link this#content_info_list}のリストサイズを取得する.<br>
     * コード量削減のために使用
     *
     * @return {@link this#content_info_list}のリストサイズ
     */
    public int sizeOfList() {
        return content_info_list.size();
    }
}
