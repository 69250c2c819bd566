package jp.co.cyvalia.commonlibrary.models.data;

import android.content.Context;

public final class SharedPrefsKeys {

    public enum Topics implements TopicsPrefsKey {
        PREFS_NAME("topixInfo"),
        READ_TOPICS("topix.has.read.topixes"),
        NOT_YET_READ_TOPICS_NUM("topix.not.yet.read.topix.num"),
        LAST_NO("topix.lastno"),
        EXIST_NEW_TOPICS("topix.exist.newtopix");

        private String code;

        private Topics(String code){
            this.code = code;
        }

        @Override
        public String getCode(Context context) {
            return code;
        }
    }

    public static final class Boot {
        public static final String IS_BOOTED = "firstboot.isbooted";
    }

    public enum MetaAppInfo{
        APP_INFO("metaAppInfo.app_info");

        public static final String KEY = "metaAppInfo";
        private String code;

        private MetaAppInfo(String code){
            this.code = code;
        }

        public String getCode(){
            return this.code;
        }
    }

    /*
     * アプリバージョンアップデート情報
     */
    public enum AppInfo {
        VERSION("appInfo.version"),
        URL("appInfo.url"),
        HAS_SHOWN_DIALOG("appInfo.has.shown.dialog");
        public static final String KEY = "appInfo";
        private String code;


        private AppInfo(String code){
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
    /*
     * ログイン
     */
    public enum LoginSetting {
        CITI_ID("loginSetting.citi_id"),
        //ユーザー情報(ログイン後表示用)
        UserEmail("loginSetting.user_Email"),
        Pname("loginSetting.p_name"),
        ProfileImgUrl("loginSetting.profile_img_url"),
        //・仮登録認証済みか否かのフラグ
        Temp("loginSetting.temp"),
        UserPassword("loginSetting.use_Password"),
        IsSavePassword("loginSetting.save_password");
        public static final String KEY = "LoginInfo";
        private String code;

        private LoginSetting(String code){
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Cookie保存先
     */
    public enum Http {
        SAVED_COOKIE("cookie");
        public static final String KEY = "Http";
        private String code;

        private Http(String code){
            this.code = code;
        }
        public String getCode() {
            return code;
        }
    }

    /**
     * 文字サイズ編集機能のprefs
     */
    public enum TextEdit {
        CURRENT_TEXT_SIZE("current.text.size");
        public static final String KEY = "TextEdit";
        private String code;

        private TextEdit(String code){
            this.code = code;
        }
        public String getCode() {
            return code;
        }
    }

    /**
     * 利用規約・免責事項同意ダイアログ関係prefs
     */
    public enum AgreementDialog{
        FIRST_BOOTED_DATE("first_booted_date"),
        DIALOG_ID_LIST("dialog_id_list"),
        DIALOG_INFO("dialog_info");

        public static final String KEY = "AgreementDialog";
        public String code;

        private AgreementDialog(String code){
            this.code = code;
        }

    }

    /**
     * インタースティシャル広告表示確認用
     */
    public enum InterstitialAd{
        DISPLAYED_AD_ID("displayed.ad.id");

        public static final String KEY = "interstitialAdInfo";
        private String code;

        private InterstitialAd(String code){
            this.code = code;
        }
        public String getCode(){
            return this.code;
        }
    }

}
