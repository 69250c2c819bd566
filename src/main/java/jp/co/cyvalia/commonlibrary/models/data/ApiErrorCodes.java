package jp.co.cyvalia.commonlibrary.models.data;

public enum ApiErrorCodes {

    /** その他のエラー*/
    OTHERS(0),
    /** ログインしていない */
    UNAUTHORIZE(1),
    /** 該当するコンテンツが存在しない */
    NO_CONTENTS(2),
    /** 会員登録を必要とする機能のエラー */
    NEEDS_REGISTER(3),
    /** BlockIdが見つからない */
    BLOCK_NOT_FOUND(4),
    /** 該当するnovelswebcontestprizeが存在しない */
    NOVELS_WEB_CONT_PRIZE_NOT_FOUND(5),
    /** 予約時間が過去のため予約できない */
    PAST_RESERVATION_TIME(6),
    /** お気に入り登録作品がない */
    NO_CONTENTS_REGISTERED_FAVORITE(7),
    /** コンテンツの公開期限が切れている */
    EXPIRED_CONTENTS(8),
    /** リストが更新されている */
    LIST_UPDATED(9);


    private int code;

    private ApiErrorCodes(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
