/*
 * Three memo-list delete button states, each carrying an integer code from 0 to 2 that equals its
 * ordinal.
 */
package jp.co.cyvalia.novel_manage.models.data;

/**
 * メモ管理画面の削除ボタン判断用
 */
public enum MemoListDeleteCheckStatus {

    CHECKED(0),     //選択中のメモ有
    NO_CHECKED(1),  //メモ表示中チェックなし
    NO_ITEM(2);     //メモ非表示 : Itemなし

    private int status;

    MemoListDeleteCheckStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return status;
    }
}
