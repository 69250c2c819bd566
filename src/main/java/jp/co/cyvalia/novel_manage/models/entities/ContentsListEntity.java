/*
 * List of works, each pairing its ContentInfo with a ManageInfo that holds the public state.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コンテンツリストEntity.
 *
 */
public class ContentsListEntity extends VolleyResultEntity {
    public static final String TAG = ContentsListEntity.class.getSimpleName();

    /**
     * Starts as an empty ArrayList, so reading it before any data is assigned sees zero entries
     * rather than null.
     */
    public List<Contents> content_info_list = new ArrayList<>();

    static public class Contents {
        /**
         * コンテンツ情報.
         */
        public ContentInfo content_info;
        /**
         * 編集権限情報.
         */
        public ManageInfo manage_info;

        /**
         * 編集権限情報.
         */
        public static class ManageInfo {
            public int public_state;// 公開ステータス
        }
    }
}
