/*
 * Holds one NovelsCategory keyword and whether it is checked; Serializable, unlike MemoChoice.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;

import jp.co.cyvalia.commonlibrary.models.data.NovelsCategory;

/**
 * キーワード選択時の選択状態を持つwrapper.
 * 
 */
public class KeywordChoice implements Serializable {

    public NovelsCategory keyword;
    public boolean isChecked;
}
