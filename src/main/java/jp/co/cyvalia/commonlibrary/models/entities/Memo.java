/*
 * Plain memo record with ids, text and last update date.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

public class Memo {
    public Long memoId;
    public Long userId;
    public String memoText;
    public String lastUpdateDate;
}
