/*
 * Gives each of the eleven tutorials a fixed integer code from 1 to 11, one above its ordinal.
 * There is no lookup from a code back to a constant.
 */
package jp.co.cyvalia.novel_manage.models.data;

// チュートリアル同期ステータス「数字」をEnumで管理
public enum TutorialType {

    CONTENTS_LIST(1), // コンテンツ一覧チュートリアル
    CONTENTS_MANAGEMENT(2), // コンテンツ管理チュートリアル
    TAG(3), // タグチュートリアル
    COMMENT(4), // コメントのお約束チュートリアル
    CHAPTER(5), // 章チュートリアル
    MEMO(6), // メモチュートリアル
    INCENTIVE(7), // 作家インセンティブチュートリアル
    WEB_CONTENTS_PRIZE(8), // Web作品プライズチュートリアル
    PUBLICATION_REQUEST(9), // 電子書籍化のお約束チュートリアル
    STORY_IMAGE_MANAGEMENT(10), // 概要画像管理画面チュートリアル
    DIARY_ARTICLE_LIST(11); // 日々のこと一覧画面チュートリアル

    private int type;

    TutorialType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored value, for example 11 for DIARY_ARTICLE_LIST, not ordinal(), which would
     * be 10.
     */
    public int getCode() {
        return type;
    }

}
