/*
 * Defines the strings a WebView page uses to send messages to the app: the native scheme, hosts
 * for showing an error dialog or reporting a login error, and the query key that carries the
 * message text.
 */
package jp.co.cyvalia.commonlibrary.properties;

/**
 * Webviewに与える事が出来るプロパティを管理するクラス.
 */
public class WebViewProperties {
    public static final String TAG = WebViewProperties.class.getSimpleName();

    /**
     * WebViewよりアプリ側に対してメッセージを送信する際のスキーム.
     */
    public static final String URL_SCHEME_TO_NATIVE = "native";

    // 送信先
    /**
     * ダイアログ表示処理.
     */
    public static final String HOST_SHOW_ERROR = "showError";

    // 送信の際ののクエリキー
    /**
     * 対応するエラーメッセージ.
     */
    public static final String QUERY_KEY_ERROE_MESSAGE = "message";

    /**
     * ログインエラー処理.
     */
    public static final String HOST_LOGIN_ERROR = "loginError";
}
