/*
 * Holds one Memo and its checked flag; not Serializable, unlike KeywordChoice.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.Memo;

/**
 * メモ選択時の選択状態を持つwrapper.
 * 
 */
public class MemoChoice {

    public Memo memo;
    public boolean isChecked;
}
