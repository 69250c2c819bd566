package jp.co.cyvalia.commonlibrary.models;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

/**
 * ログイン時のみに呼んでもいいを判定するために利用するインターフェースです。
 */
public interface NeedsLoginApiModel {
    /**
     * イベントバスを設定します。
     * @param eventBus イベントバス
     */
    void setEventBus(EventBus eventBus);

    /**
     * 自身の呼び出し元のタグを取得します。
     * @return 呼び出し元のタグ
     */
    String getCallerTag();

    /**
     * ログインに成功している場合にリクエストを実行します。
     */
    void executeIfSucceededLogin(BaseRequestParams baseRequestParams);
}
