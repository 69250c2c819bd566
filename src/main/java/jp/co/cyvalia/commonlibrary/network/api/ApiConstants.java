/*
 * Collects the relative endpoint paths the app calls as string constants, grouped by feature in
 * the nested Path class. None of them holds a scheme or host, so callers must join each one onto a
 * base URL.
 */
package jp.co.cyvalia.commonlibrary.network.api;

public class ApiConstants {

    /**
     * Paths ending in .json name JSON API calls. Paths ending in a slash are prefixes, so anything
     * appended to them lands under that directory.
     */
    public static class Path {

        public static final String CONT_PRIZE_SCHEDULE = "api/contPrize/schedule.json";
        //リマインダー
        public static final String PASSWORD_REMINDER = "api/reminder/";
        // ユーザー
        public static final String USER_EDIT_EMAIL = "api/user/edit_email.json";
        public static final String USER_EDIT_EMAIL_CONFIRM = "api/user/verify_edit_email.json";
        public static final String USER_RESET_PASSWORD = "api/user/reset_password.json";
        public static final String USER_EDIT_PASSWORD = "api/user/edit_password.json";
        // ログイン
        public static final String LOGIN_CYVALIA = "api/login/cyvalia.json";
        public static final String LOGIN_LOGOUT = "api/login/logout.json";
        /**
         * WEB_LOGIN and WEB_REMINDER lack the api/ prefix and the .json suffix that the JSON
         * endpoints carry.
         */
        public static final String WEB_LOGIN = "login/";
        public static final String WEB_REMINDER = "reminder/";
        // 日記
        public static final String DIARY_COMMENT_LIST = "api/diary/commentList.json";
        public static final String DIARY_COMMENT_ADD = "api/diary/commentAdd.json";
        public static final String DIARY_ARTICLE_LIST = "api/diary/articleList.json";
        // Topix
        public static final String TOPIX_TOPIX = "api/topix/topix.json";

        // 登録
        public static final String ENTRY_FIRST_REGIST = "api/entry/firstRegist.json";

        // プッシュトークン
        public static final String SETTING_PUSH_TOKEN = "api/push/tokenManage.json";

        /**
         * Like most paths here, this ends in .json, so it is a complete endpoint rather than a
         * prefix.
         */
        public static final String MAILMAGA_AP_PRESS = "api/mailmaga/ap_press.json";

        /* meta情報 */
        public static final String META_META_INFO = "api/meta/metaInfo.json";
        /**
         * It sits beside META_META_INFO under the same api/meta/ directory.
         */
        public static final String META_IMAGE_PATH = "api/meta/imagePath.json";

        /* 作者 */
        public static final String AUTHOR_PROFILE = "api/author/profile.json";
        public static final String AUTHOR_PROFILE_UPDATE = "api/author/profileUpdate.json";

        /* webCont */
        public static final String WEBCONT_CONTENT_BLOCK_INFO = "api/webCont/contentBlockInfo.json";

        /* タグ */
        public static final String TAG_CANDIDATE_TAG = "api/tag/candidateTag.json";
        /**
         * It sits beside TAG_CANDIDATE_TAG under the same api/tag/ directory.
         */
        public static final String TAG_TAG_INFO = "api/tag/tagInfo.json";

        /* CMS */
        public static final String PAGES_INQUIRY = "api/app_inquiry/index";
        /**
         * The path ends with an open query parameter, so the caller must append the index value
         * directly after it, with no slash or further question mark.
         */
        public static final String PAGES_FEEDBACK_REQUEST = "api/app_inquiry/simple/?app_index=";
        /**
         * This path and the two terms-of-service paths below end in a slash, so an appended suffix
         * goes under that directory.
         */
        public static final String PAGES_PRIVACY = "api/pages/privacy/";
        public static final String PAGES_TERM_OF_SERVICE = "api/pages/termsOfService/";
        public static final String PAGES_POINT_TERMS_OF_SERVICE = "api/pages/pointTermsOfService/";

        /* mypage unregister */
        public static final String UNREGISTER = "mypage/unregister/";
    }
}
