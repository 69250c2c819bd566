/*
 * Sends the logout request and maps the response's "result" object into a LogoutEntity, which
 * reaches the caller in a SuccessEvent or, on failure, a FailureEvent. AbstractVolleyAccessModel
 * runs the request and calls these overrides for URL, tag, parsing and event creation.
 * LoginModel.logout starts it and clears the local login state without waiting for the answer.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.LogoutEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ログアウトモデル。
 */
public class LogoutModel extends AbstractVolleyAccessModel {

    /**
     * ログを書き出すときに使用するタグ。
     */
    private static final String TAG = "LogoutModel";

    /**
     * ログアウトAPIのURL。
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/login/logout.json");

    /**
     * このAPIアクセスが成功したことを通知するイベント。
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {

        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    /**
     * このAPIアクセスが失敗したことを通知するイベント。
     */
    public static class FailureEvent extends VolleyApiAccessErrorEvent {

        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public LogoutModel(Context context, RequestQueue queue, String childTag) {
        super(context, queue, childTag);
    }

    /**
     * APIアクセス後にレスポンスをパースして、最終呼び出し元に返すエンティティに変換します。
     * このメソッドは画面のUIスレッド上では実行されないので、UIスレッドを阻害するような時間がかかる処理を
     * ここで行っても問題ありません。
     * @param json APIからの応答JSON。
     * @return レスポンスをパースして変換した各APIのエンティティオブジェクトを返します。
     */
    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // A response without "result" makes getJSONObject throw JSONException. The whole object,
        // not only a "body" inside it, becomes the LogoutEntity.
        JSONObject resultJsonObj = json.getJSONObject("result");
        // resultObjectをJsonObjectのまま返す必要もないので各APIごとのEntityにパースして返す。
        Gson gson = new Gson();

        return gson.fromJson(resultJsonObj.toString(), LogoutEntity.class);
    }

    /**
     * APIアクセス後に失敗した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        // A separate nested event class lets subscribers that listen by class tell logout failures
        // apart from other models' failures.
        FailureEvent event = new FailureEvent(entity);
        return event;
    }

    /**
     * APIアクセス後に成功した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        // The same holds for success: only LogoutModel produces this class.
        SuccessEvent event = new SuccessEvent(entity);
        return event;
    }

    /**
     * リクエスト先のAPIエンドポイント(URL)を設定して返します。
     *
     * @return リクエスト先のAPIエンドポイント(URL)。
     */
    @Override
    public String setApiUrl() {
        // Built once in a static field, unlike TagInfoModel, which builds its URL on every call.
        return API_URL;
    }

    /**
     * VolleyManagerのキャンセルなどに使うタグを設定して返します。 通常はフラグメントなどの呼び出し元を指定すればよいと思いますが、
     * 複数の呼び出し元で利用される場合や、アプリ共通の処理としてこのモデルを使う場合などの場合はタグを適宜カスタマイズしてください。
     *
     * @return リクエスト送信時に設定するタグ。
     */
    @Override
    public String setChildTag() {
        return TAG;
    }
}
