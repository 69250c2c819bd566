/*
 * Base for API models that send their request parameters as a JSON POST through a Volley queue and
 * report the outcome on an EventBus. execute turns the params into JSON with Gson, builds a
 * cookie-carrying request to the subclass's URL and queues it under the caller tag. The response
 * listener reads result.header.result. It then either converts, adjusts and posts a success event,
 * or converts and posts an error event. Each instance runs one request at a time: execute sets
 * mIsExecuting, and either listener clears it.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.models.strategy.AnnotationExclusionStrategy;
import jp.co.cyvalia.commonlibrary.network.api.JsonRequestWithCookie;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * デフォルトレスポンス（JSONObject）ベースのVolleyアクセス。
 */
public abstract class AbstractVolleyAccessModel implements VolleyAccessModel {
	/**
	 * Each request times out after 20 seconds.
	 */
	private static final int REQUEST_TIME_OUT_MS = 20 * 1000;
	/**
	 * With zero retries, a request that times out goes straight to the error listener.
	 */
	private static final int REQUEST_RETYRY_COUNT = 0;

	private RequestQueue mRequestQueue;
	private Context mContext;
	/**
	 * Starts as the default bus; setEventBus can swap it for another bus.
	 */
	private EventBus mEventBus;
	/**
	 * Copied onto every posted event as callerTag, so subscribers can tell whose request an event
	 * answers. It is also the Volley tag the request is queued under.
	 */
	private String mCallerTag;
	// FIXME このクラスのSub類をSingletonにしてEventBusのregisterを廃止すべきか否か

	private boolean mIsExecuting = false;

	/** アクセス時に引数に利用したRequestParamsを保持 */
	private BaseRequestParams mParams;

	public AbstractVolleyAccessModel(Context context, RequestQueue requestQueue, String tag) {
		mContext = context;
		mRequestQueue = requestQueue;
		mEventBus = EventBus.getDefault();
		mCallerTag = tag;
	}

	/**
	 * JSON文字列からEntityを生成します
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public abstract VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException;
	public abstract VolleyApiAccessEvent createEvent(VolleyResultEntity entity);
	public abstract VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity);
	public abstract String setApiUrl();

	/**
	 * 子クラス用TAGを設定します。
	 * （クライアントエラーログ採取のため）
	 * @return TAG、もしくはnull
	 */
	public abstract String setChildTag();

	/**
	 * Volleyプロトコルでの通信実行
	 */
	@Override
	public void execute(BaseRequestParams paramsEntity) {

		// The params are stored before the busy check, so a call dropped while busy still changes
		// what getRequestParams returns.
		mParams = paramsEntity;
		// A call made while a request is in flight is dropped without a queue or an event.
		if (mIsExecuting) {
			return;
		}
		mIsExecuting = true;

		// Fields excluded by AnnotationExclusionStrategy are left out of the JSON body.
		Gson gson = new GsonBuilder()
			.setExclusionStrategies(new AnnotationExclusionStrategy())
			.create();

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(gson.toJson(paramsEntity));

		} catch (JSONException e) {

			throw new IllegalArgumentException(
					"パラメータのJSON変換に失敗しました。", e);
		}
		Response.Listener<JSONObject> listener = createResponseListener();
		Response.ErrorListener errorListener = createErrorListener();

		JsonRequestWithCookie jsonRequest;
		// The parameters go as a JSON POST body to the URL the subclass returns.
		jsonRequest = new JsonRequestWithCookie(Request.Method.POST, setApiUrl(), jsonObject, listener, errorListener);
		setChildTag();
		jsonRequest.getUrl();

		try {
			setChildTag();
			gson.toJson(jsonRequest.getHeaders());
		} catch (AuthFailureError e) {
			e.printStackTrace();
		}
		setChildTag();
		jsonRequest.getRequestBody();

		// Queuing under the caller tag lets Volley cancel every request with that tag at once.
		addRequestQueue(mRequestQueue, jsonRequest, mCallerTag);
	}

	/**
	 * 引数なしのリクエストを行います
	 */
	public void executeNoParams() {

		execute(new BaseRequestParams(mContext));
	}

	private void addRequestQueue(RequestQueue requestQueue, JsonObjectRequest jsonObjectRequest, String tag) {
		jsonObjectRequest.setTag(tag);
		// DefaultRetryPolicy takes the timeout, the retry count and the backoff multiplier.
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT_MS, REQUEST_RETYRY_COUNT, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(jsonObjectRequest);
	}

	/**
	 * Volleyのレスポンスを受け取ります
	 * 取得データをパースし、結果に応じたイベントを投げます
	 * @return
	 */
	private Response.Listener<JSONObject> createResponseListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The flag clears before anything is parsed or posted, so a malformed response
				// doesn't leave the model busy, and a subscriber delivered on this thread may call
				// execute again from its handler.
				mIsExecuting = false;
				setChildTag();
				response.toString();

				try {
					// The response is expected as {"result":{"header":{"result":bool},...}}. A
					// missing key throws JSONException.
					JSONObject result = response.getJSONObject("result");

					JSONObject header = result.getJSONObject("header");
					boolean isResultSuccess = header.getBoolean("result");

					if (isResultSuccess) {
						// 正常に取得できた場合
						VolleyResultEntity resultEntity;

						resultEntity = convertJsonToEntity(response);
						// Hook for subclasses to adjust the converted entity; the paging model
						// merges pages here.
						resultEntity = manipResultEntity(resultEntity);
						VolleyApiAccessEvent event = createEvent(resultEntity);
						event.callerTag = mCallerTag;
						mEventBus.post(event);
					} else {
						// 取得に失敗した場合
						VolleyResultErrorEntity errorEntity = convertJsonToErrorEntity(response);

						// 未登録ユーザーの場合
						if (errorEntity.getErrorCode() == ApiErrorCodes.NEEDS_REGISTER.getCode()) {
							// A NEEDS_REGISTER code is rewritten to UNAUTHORIZE, so subscribers
							// handle it the same way as an unauthorized error.
							errorEntity.body.error_code = ApiErrorCodes.UNAUTHORIZE.getCode();
						}
						VolleyApiAccessErrorEvent errorEvent = createErrorEvent(errorEntity);
						errorEvent.callerTag = mCallerTag;
						mEventBus.post(errorEvent);
					}

				} catch (JSONException e) {

					String msg = String.format("%s:レスポンスJSONからEntityへの変換でエラー発生。", setChildTag());
					// The JSON error becomes an unchecked exception on the listener's thread, and
					// no event is posted.
					throw new RuntimeException(msg, e);
				}
			}
		};
	}

	/**
	 * Volleyでのエラーを受け取り、エラーイベントを投げます
	 * @return
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// As in the success path, the flag clears before the event is posted.
				mIsExecuting = false;
				setChildTag();
				StringBuilder sb = new StringBuilder();
				sb.append("Volleyエラー : ").append(error);

				// ApiUtils turns the transport-level VolleyError into the same error entity type
				// an API-level failure produces.
				VolleyResultErrorEntity errorEntity = ApiUtils.createErrorEntity(mContext, error);

				VolleyApiAccessErrorEvent errorEvent = createErrorEvent(errorEntity);
				errorEvent.callerTag = mCallerTag;
				mEventBus.post(errorEvent);
			}
		};
	}

	/**
	 * JSON文字列からエラーEntityを生成します
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public VolleyResultErrorEntity convertJsonToErrorEntity(JSONObject json)
		throws JSONException {

		// The whole result object, header and body, is bound to the error entity by plain Gson.
		JSONObject resultJson = json.getJSONObject("result");
		String resultJsonStr = resultJson.toString();
		VolleyResultErrorEntity errorEntity;
		Gson gson = new Gson();
		errorEntity = gson.fromJson(resultJsonStr, VolleyResultErrorEntity.class);
		return errorEntity;
	}

	/**
	 * リクエストからまとめたデータに対し、共通して行う処理があれば、
	 * メソッドをオーバーライドして実現します。
	 * @param result エラー以外のEntity
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public VolleyResultEntity manipResultEntity(VolleyResultEntity result) {

		@SuppressWarnings("rawtypes")
		VolleyResultEntity resultEntity = (VolleyResultEntity) result;
		// The base behaviour returns the entity unchanged.
		return resultEntity;
	}

	/**
	 * 実行に使用したRequestParamsを取得
	 */
	public BaseRequestParams getRequestParams() {
		// Returns the params passed to the last execute call, including one dropped while busy.
		return mParams;
	}

	/**
	 * テスト用EventBus
	 * @param eventBus
	 */
	public void setEventBus(EventBus eventBus) {
		mEventBus = eventBus;
	}

	public String getCallerTag() {
		return mCallerTag;
	}

	public Context getContext() {
		return mContext;
	}
}
