/*
 * Pairs each publication status code with a display label and a color resource ID. Either value is
 * resolved from a code by scanning values(), and an unknown code throws IllegalArgumentException
 * instead of returning a default.
 */
package jp.co.cyvalia.novel_manage.models.data;

import jp.co.cyvalia.commonlibrary.R;

/**
 * 作品の公開ステータス用のEnum
 */
public enum PublicationStatus {

    PUBLISHED(1, "公開中", R.color.publication_status_published), // 公開中
    RESERVED(2, "予約中", R.color.publication_status_reserved), // 予約中
    NOT_PUBLISHED(3, "非公開", R.color.publication_status_not_published); // 非公開

    public int statusCd;
    public String statusTxt;
    public int statusColorRes;

    PublicationStatus(int statusCd, String statusTxt, int statusColorRes) {
        this.statusCd = statusCd;
        this.statusTxt = statusTxt;
        this.statusColorRes = statusColorRes;
    }

    /**
     * Returns the color resource ID, not a resolved color. For example, getColor(2) matches
     * RESERVED and yields R.color.publication_status_reserved, while getColor(0) reaches the
     * throw.
     */
    public static int getColor(int statusCd) {
        for (PublicationStatus publicationStatus : PublicationStatus.values()) {
            if (publicationStatus.statusCd == statusCd) {
                return publicationStatus.statusColorRes;
            }
        }
        throw new IllegalArgumentException("PublicationStatus:想定外のステータスコードが渡されました。");
    }

    /**
     * Same scan as getColor, so getText(3) returns 非公開 and getText(4) throws.
     */
    public static String getText(int statusCd) {
        for (PublicationStatus publicationStatus : PublicationStatus.values()) {
            if (publicationStatus.statusCd == statusCd) {
                return publicationStatus.statusTxt;
            }
        }
        throw new IllegalArgumentException("PublicationStatus:想定外のステータスコードが渡されました。");
    }
}
