/*
 * Settings list entries, each with a numeric item ID and a fixed Japanese title. The IDs run from
 * 2 to 13 and differ from the ordinals, which start at 0.
 */
package jp.co.cyvalia.novel_manage.models.data;

public enum SettingListItem {

    LOGOUT(2, "ログアウト"),
    PROFILE(3, "プロフィール設定"),
    LEAVE(4, "退会"),
    PUSH(5, "PUSH通知"),
    HELP(6, "ヘルプ"),
    CONTACT(7, "お問い合わせ"),
    CYVALIA_RULE(8, "サンプルサイト利用規約"),
    SCORE_RULE(9, "スコア利用規約"),
    GUIDELINES(10, "投稿ガイドライン"),
    PRIVACY(11, "プライバシーポリシー"),
    LICENSE(12, "ライセンス情報"),
    VERSION(13, "バージョン");

    public int itemId;
    public String itemTitle;

    SettingListItem(int itemId, String itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    /**
     * Returns the assigned ID, so LOGOUT gives 2 although its ordinal is 0.
     */
    public int getId() {
        return itemId;
    }

    public String getTitle() {
        return itemTitle;
    }
}
