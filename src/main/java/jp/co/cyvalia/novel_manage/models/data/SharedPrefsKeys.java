/*
 * Groups the string keys for SharedPreferences into nested enums, one per feature area. Most
 * groups pair a static KEY string for the whole group with a per-entry code string. The two
 * notification groups instead implement TopicsPrefsKey and resolve codes through a Context, so
 * their PREFS_NAME entry is prefixed with the logged-in user's citi_id. All other codes are fixed
 * literals returned unchanged.
 */
package jp.co.cyvalia.novel_manage.models.data;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.data.TopicsPrefsKey;

public final class SharedPrefsKeys {

    //ブート関連
    public enum BootInfo {

        // バージョン1.2.0での保存データ移行情報の保存
        HAS_BOOTED_VERSION_120("has_booted_version_1.2.0", "1.2.0");

        /**
         * Group-level constant shared by every BootInfo entry. The public field name holds the
         * version string 1.2.0 and is distinct from Enum.name(), which still returns
         * HAS_BOOTED_VERSION_120.
         */
        public static final String KEY = "BootInfo";
        public String code;
        public String name;

        BootInfo(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /**
     * Keys for flags tied to each tutorial. The TAG entry uses the code Is.first.tutorial.keyword,
     * and the last two entries use a has.shown prefix instead of Is.first.
     */
    public enum Tutorial {

        // コンテンツ一覧チュートリアル
        IS_FIRST_TUTORIAL_CONTENTS_LIST("Is.first.tutorial.contents.list"),

        // コンテンツ管理チュートリアル
        IS_FIRST_TUTORIAL_CONTENTS_MANAGEMENT("Is.first.tutorial.contents.management"),

        // タグチュートリアル
        IS_FIRST_TUTORIAL_TAG("Is.first.tutorial.keyword"),

        // コメントのお約束チュートリアル
        IS_FIRST_TUTORIAL_COMMENT("Is.first.tutorial.comment"),

        // 章チュートリアル
        IS_FIRST_TUTORIAL_CHAPTER("Is.first.tutorial.chapter"),

        // メモチュートリアル
        IS_FIRST_TUTORIAL_MEMO("Is.first.tutorial.memo"),

        // 作家インセンティブチュートリアル
        IS_FIRST_TUTORIAL_INCENTIVE("Is.first.tutorial.incentive"),

        // Web作品プライズチュートリアル
        IS_FIRST_TUTORIAL_WEB_CONTENTS_PRIZE("Is.first.tutorial.web.contents.prize"),

        // 電子書籍化のお約束チュートリアル
        IS_FIRST_TUTORIAL_PUBLICATION_REQUEST("Is.first.tutorial.publication.request"),

        // 概要画像の管理画面チュートリアル
        HAS_SHOWS_TUTORIAL_STORY_IMAGE_MANAGEMENT("has.shown.tutorial.story.image.management"),

        // 日々のこと一覧のチュートリアル
        HAS_SHOWS_TUTORIAL_DIARY_ARTICLE_LIST("has.shown.tutorial.diary.article.list");

        /**
         * One value for the whole group, whereas getCode returns the key of a single entry.
         */
        public static final String KEY = "tutorial";
        private String code;

        Tutorial(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Keys for push notification data: the current token, per-type flags for comments, favorites,
     * incentive score, contents prize and diary article comments, and a record of sending the
     * token to the server.
     */
    public enum PushNotification {
        CURRENT_TOKEN("pushNotification.currentToken"),

        COMMENT_FLG("pushNotification.comment.flg"),
        FAVORITE_FLG("pushNotification.favorite.flg"),
        INCENTIVE_SCORE_FLG("pushNotification.incentive.score.flg"),
        CONTENTS_PRIZE_FLG("pushNotification.contents.prize.flg"),
        ADDED_DIARY_ARTICLE_COMMENT("pushNotification.added.diary.article.comment"),

        SENT_TOKEN_TO_SERVER("pushNotification.sentTokenToServier"),
        /**
         * The lone semicolon after a trailing comma ends the constant list, so a new entry can be
         * added above it without editing this line.
         */
        ;

        public static final String KEY = "pushNotification";
        private String code;

        PushNotification(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    //お知らせ関連のsharedPreferenceキー
    public enum Topics implements TopicsPrefsKey {

        //共有プリファレンスの名前
        PREFS_NAME("topicsInfo"),

        //お知らせを読んだかどうかの配列を保持するために使う接頭辞
        READ_TOPICS("topics.has.read.topics"),

        //未読のお知らせの数
        NOT_YET_READ_TOPICS_NUM("topics.not.yet.read.topics.num"),

        //最後に取得したお知らせのナンバー
        LAST_NO("topics.last_no"),

        //お知らせがくることを管理するsharedPreferenceに使う
        EXIST_NEW_TOPICS("topics.exist.new.topics");

        private String code;

        Topics(String code) {
            this.code = code;
        }

        /**
         * Takes a Context only so that PREFS_NAME can depend on the logged-in user. Every other
         * entry returns its code unchanged.
         */
        @Override
        public String getCode(Context context) {
            // The switch has no default, so any entry other than PREFS_NAME falls out of it to the
            // plain return below.
            switch (this) {
                case PREFS_NAME:
                    // Concatenates the login entity's citi_id, an underscore and topicsInfo, so a
                    // citi_id of 123 gives 123_topicsInfo and each account gets its own
                    // preferences name. This relies on LoginModel.getLoginEntity(context)
                    // returning an entity with a body.
                    return LoginModel.getLoginEntity(context).body.citi_id + "_" + code;
            }
            return code;
        }
    }

    //お知らせ関連のsharedPreferenceキー
    public enum TopicsManage implements TopicsPrefsKey {

        //共有プリファレンスの名前
        PREFS_NAME("topicsManageInfo"),

        //お知らせを読んだかどうかの配列を保持するために使う接頭辞
        READ_TOPICS("topicsmanage.has.read.topics"),

        //未読のお知らせの数
        NOT_YET_READ_TOPICS_NUM("topicsmanage.not.yet.read.topics.num"),

        //最後に取得したお知らせのナンバー
        LAST_NO("topicsmanage.lastno"),

        //お知らせがくることを管理するsharedPreferenceに使う
        EXIST_NEW_TOPICS("topicsmanage.exist.newtopics");

        private String code;

        TopicsManage(String code) {
            this.code = code;
        }

        /**
         * Mirrors Topics.getCode, but the PREFS_NAME base is topicsManageInfo and the other codes
         * start with topicsmanage, so neither the names nor the keys coincide with those of
         * Topics.
         */
        @Override
        public String getCode(Context context) {
            switch (this) {
                case PREFS_NAME:
                    // For a citi_id of 123 this yields 123_topicsManageInfo.
                    return LoginModel.getLoginEntity(context).body.citi_id + "_" + code;
            }
            return code;
        }
    }

    /**
     * Keys for a novel's information, such as title, abstract, category, rating, cover image URI
     * and URL. Unlike most other groups, the code field is public and has no getter.
     */
    public enum NovelsInformation {
        TITLE("title"),
        ABSTRACT("abstract"),
        CATEGORY("category"),
        VOLUME("volume"),
        PROGRESS("progress"),
        RATING("rating"),
        IS_ACCEPT_COMMENT("is_accept_comment"),
        CAPTURED_IMAGE_URI("captured_image_uri"),
        IS_DELETED_IMAGE("is_deleted_image"),
        EDIT_NOVEL_BEAN("edit_novel_bean"),
        COVER_URL("cover_url");

        public static final String KEY = "NovelsInformation";
        public String code;

        NovelsInformation(String code) {
            this.code = code;
        }
    }

    /**
     * Keys for the block being edited: its chapter index, title, text, novel content info and
     * content block ID, all under the group name editing.block.
     */
    public enum EditingBlock {
        EDITING_BLOCK_CHAPTER_INDEX("editing.block.chapter_index"),
        EDITING_BLOCK_TITLE("editing.block.title"),
        EDITING_BLOCK_TEXT("editing.block.text"),
        EDITING_NOVEL_CONTENT_INFO("editing.block.novel.content.info"),
        EDITING_NOVEL_CONTENT_BLOCK_ID("editing.block.content.block.id");

        public static final String KEY = "editing.block";
        private String code;

        EditingBlock(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }


    /**
     * Single-entry group whose KEY is memo.
     */
    public enum Memo {
        /**
         * 編集中、一時保存のmemoId
         */
        TEMPORARILY_SAVED_MEMO_ID("temporarily.saved.memo.id");

        public static final String KEY = "memo";
        private String code;

        Memo(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
