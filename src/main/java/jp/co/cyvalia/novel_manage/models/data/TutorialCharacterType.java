/*
 * Numbers the four tutorial character image types 1 to 4, each code one above its ordinal, and
 * getCode returns that number.
 */
package jp.co.cyvalia.novel_manage.models.data;

// チュートリアルキャラ画像種別「数字」をEnumで管理
public enum TutorialCharacterType {

    ITAMI(1),
    REREI(2),
    ROULI(3),
    THUKA(4);

    private int type;

    TutorialCharacterType(int type) {
        this.type = type;
    }

    public int getCode() {
        return type;
    }
}
