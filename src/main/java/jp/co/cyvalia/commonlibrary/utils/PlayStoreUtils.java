/*
 * Builds Play Store links for two fixed package names. Each public method concatenates one of two
 * bases with one package, giving four combinations.
 */
package jp.co.cyvalia.commonlibrary.utils;

public final class PlayStoreUtils {
    public static final String TAG = PlayStoreUtils.class.getSimpleName();

    public static final String PKG_VIEWER = "jp.co.cyvalia.viewer";
    public static final String PKG_NOVEL_MANAGE = "jp.co.cyvalia.novel_manage";

    /**
     * The market: scheme form is handled by an installed store app rather than a browser.
     */
    private static final String PLAY_STORE_URL_SCHEME = "market://details?id=";
    /**
     * Plain web page form of the same details link, which any browser can open.
     */
    private static final String PLAY_STORE_URL_HTTP = "http://play.google.com/store/apps/details?id=";

    /**
     * Each URL is a base plus a package name, e.g. the base followed by "jp.co.cyvalia.viewer".
     */
    public static String urlViewerApp() {
        return PLAY_STORE_URL_HTTP + PKG_VIEWER;
    }

    /**
     * Produces the web page link for the novel_manage package.
     */
    public static String urlNovelManageApp() {
        return PLAY_STORE_URL_HTTP + PKG_NOVEL_MANAGE;
    }

    /**
     * Produces the market: link for the viewer package.
     */
    public static String urlSchemeViewerApp() {
        return PLAY_STORE_URL_SCHEME + PKG_VIEWER;
    }

    public static String urlSchemeNovelManageApp() {
        return PLAY_STORE_URL_SCHEME + PKG_NOVEL_MANAGE;
    }
}
