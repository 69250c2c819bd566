/*
 * Calls the tag info API and maps the "body" inside the response's "result" into a TagInfoEntity.
 * Two custom Gson deserializers are registered for its tag list fields. The entity reaches the
 * caller in a SuccessEvent or, on failure, a FailureEvent, both created by the overrides that
 * AbstractVolleyAccessModel calls. The class also implements NeedsLoginApiModel, but
 * executeIfSucceededLogin only forwards to execute, with no login check of its own.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.json.ContentInfoTagInfoListDeserializer;
import jp.co.cyvalia.commonlibrary.models.json.PopularTagListDeserializer;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TagInfoModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    /**
     * ログを書き出すときに使用するタグ。
     */
    public static final String TAG = "TagInfoModel";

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

    public TagInfoModel(Context context, RequestQueue queue, String childTag) {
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
        // A missing "result" or "body" makes getJSONObject throw JSONException before any Gson
        // work starts.
        JSONObject resultJsonObj = json.getJSONObject("result");
        JSONObject bodyJson = resultJsonObj.getJSONObject("body");
        // resultObjectをJsonObjectのまま返す必要もないので各APIごとのEntityにパースして返す。
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson applies each adapter only to fields declared with exactly that generic type.
        // Registering both on one builder lets one parse handle the popular tag list and the
        // content tag list, each with its own deserializer.
        Type tagInfoListType = new TypeToken<ArrayList<TagInfoEntity.PopularTagInfo>>(){}.getType();
        gsonBuilder.registerTypeAdapter(tagInfoListType, new PopularTagListDeserializer());
        // This type differs from the one above, so the two adapters never compete for the same
        // field.
        Type contentTagListType = new TypeToken<ArrayList<TagInfo>>(){}.getType();
        gsonBuilder.registerTypeAdapter(contentTagListType, new ContentInfoTagInfoListDeserializer());
        Gson gson = gsonBuilder.create();

        // Only the fields under "body" reach the entity; anything else inside "result" is dropped.
        return gson.fromJson(bodyJson.toString(), TagInfoEntity.class);
    }

    /**
     * APIアクセス後に失敗した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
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
        SuccessEvent event = new SuccessEvent(entity);
        return event;
    }

    /**
     * リクエストを実行します。
     */
    @Override
    public void executeIfSucceededLogin(BaseRequestParams baseRequestParams) {
        // Starts the request straight away; no login state is read here, so any check must happen
        // before this call.
        super.execute(baseRequestParams);
    }

    /**
     * リクエスト先のAPIエンドポイント(URL)を設定して返します。
     *
     * @return リクエスト先のAPIエンドポイント(URL)。
     */
    @Override
    public String setApiUrl() {
        // Rebuilt through ApiUtils on every call, unlike the other models, which keep the URL in a
        // static constant.
        return ApiUtils.getApiUrl("api/tag/tagInfo.json");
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
