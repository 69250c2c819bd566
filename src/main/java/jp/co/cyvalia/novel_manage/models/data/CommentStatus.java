/*
 * Maps the integer comment status codes 1 to 3 to enum constants and back, using a linear search
 * that returns null for an unknown code.
 */
package jp.co.cyvalia.novel_manage.models.data;

public enum CommentStatus {
    APPROVED(1), // 承認済
    REJECTED(2), // 却下済
    PENDING(3); // 申請中

    private int status;

    CommentStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return status;
    }

    /**
     * ステータスコードに対応するコメントステータスを返します。
     *
     * @param ordinal ステータスコード
     * @return 該当するステータス。該当なしの場合はnull
     */
    public static CommentStatus fromOrdinal(int ordinal) {
        CommentStatus[] flgs = CommentStatus.values();
        for (CommentStatus flg : flgs) {
            // Compares the assigned code, not ordinal(), so fromOrdinal(3) returns PENDING even
            // though PENDING's ordinal is 2.
            if (ordinal == flg.getCode()) {
                return flg;
            }
        }
        return null;
    }

}
