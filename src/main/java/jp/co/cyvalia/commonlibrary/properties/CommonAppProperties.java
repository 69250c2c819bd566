/*
 * Holds shared app settings as nested constant groups: package names and store URIs for related
 * apps, a contact value, a retry wait for token fetching and bounds for profile images. The store
 * URIs are built at class load by joining the store prefix with each package name. The build-type
 * lookups currently return the plain package constants unchanged.
 */
package jp.co.cyvalia.commonlibrary.properties;

/**
 * 共通のAndroidアプリ側設定値
 */
public final class CommonAppProperties {

    public static final String TAG = CommonAppProperties.class.getSimpleName();

    /** 関連アプリのプロパティ */
    public static class CyvaliaApps {

        /** プレイストアURI ホスト */
        public static final String PLAY_STORE_HOST = "market://details?id=";
        /** 管理アプリのプレイストア パッケージ名 */
        public static final String NOVEL_MANAGE_APP_PKG = "jp.co.cyvalia.novel_manage";
        public static final String NOVEL_MANAGE_APP_STORE_URL = PLAY_STORE_HOST + NOVEL_MANAGE_APP_PKG;

        /** viewerアプリ パッケージ名 */
        public static final String VIEWER_APP_PKG = "jp.co.cyvalia.viewer";
        public static final String VIEWER_APP_STORE_URL = PLAY_STORE_HOST + VIEWER_APP_PKG;

        /**
         * 管理アプリのパッケージ名を取得.
         */
        public static String novelManageAppPkgDependsBuildTypes() {
            return getPkgDependsBuildTypes(NOVEL_MANAGE_APP_PKG);
        }

        /**
         * viewerアプリのパッケージ名を取得.
         */
        public static String viewerAppPkgDependsBuildTypes() {
            return getPkgDependsBuildTypes(VIEWER_APP_PKG);
        }

        /**
         * Returns its argument unchanged, so novelManageAppPkgDependsBuildTypes and
         * viewerAppPkgDependsBuildTypes yield exactly NOVEL_MANAGE_APP_PKG and VIEWER_APP_PKG.
         */
        public static String getPkgDependsBuildTypes(String pkg) {
            return pkg;
        }
    }

    /** 開発に必要な設定値 */
    public static class Info {
        /** 要望の際の連絡先 */
        public static final String MAIL_ADDRESS = "app_info@publisher.example";
    }

    /** GCM通信時の設定値 */
    public static class Gcm {
        /** TOKEN取得が失敗した時にリトライするまでの待ち時間 */
        public static final int TOKEN_API_RETRY_WAIT_TIME_MS = 10 * 1000;
    }

    /** ユーザプロフィール時の設定値 */
    public static class UserProfile {
        /**
         * Height and width share the same bound of 420, so the allowed box is square.
         */
        public static final int IMAGE_MAX_HEIGHT = 420;
        public static final int IMAGE_MAX_WIDTH = 420;
    }
}
