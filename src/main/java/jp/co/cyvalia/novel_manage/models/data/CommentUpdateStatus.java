/*
 * Maps integer codes for comment update actions, 1 to 3, to enum constants, resolving a code by
 * scanning values() in declaration order.
 */
package jp.co.cyvalia.novel_manage.models.data;

public enum CommentUpdateStatus {
    APPROVE(1), // 承認
    REJECT(2), // 却下
    REMOVE(3); // 削除

    private int status;

    CommentUpdateStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return status;
    }

    /**
     * ステータスコードに対応するコメント更新ステータスを返します。
     *
     * @param ordinal ステータスコード
     * @return 該当するステータス。該当なしの場合はnull
     */
    public static CommentUpdateStatus fromOrdinal(int ordinal) {
        CommentUpdateStatus[] flgs = CommentUpdateStatus.values();
        for (CommentUpdateStatus flg : flgs) {
            // Matches the assigned code rather than ordinal(), so fromOrdinal(1) yields APPROVE.
            // Any code outside 1 to 3, including 0, returns null, which callers must check.
            if (ordinal == flg.getCode()) {
                return flg;
            }
        }
        return null;
    }

}
