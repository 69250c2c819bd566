/*
 * Fetches app info from the meta endpoint, sending the version saved on the device. On success,
 * the response JSON first goes to AppInfoJsonModel for any update. The subclass is then told
 * whether that update succeeded, and result.body is parsed into an AppInfoEntity.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.AppInfoRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppInfoModel extends AbstractVolleyAccessModel {

	public static final String TAG = "AppInfoModel";

	/**
	 * The URL is resolved once, when the class loads.
	 */
	private static final String API_URL =
		ApiUtils.getApiUrl("api/meta/appInfo.json");

	/**
	 * Called from convertJsonToEntity, on the response path, with the outcome of the JSON update
	 * and before the body is parsed.
	 */
	public abstract void updateSavedAppInfo(boolean success);

	public static class SuccessEvent extends VolleyApiAccessEvent {
		public SuccessEvent(VolleyResultEntity resultEntity) {
			super(resultEntity);
		}
	}
	public static class FailureEvent extends VolleyApiAccessErrorEvent {
		public FailureEvent(VolleyResultErrorEntity errorEntity) {
			super(errorEntity);
		}
	}

	public AppInfoModel(Context context, RequestQueue requestQueue,
			String callerTag) {
		super(context, requestQueue, callerTag);
	}

	@Override
	public String setApiUrl() {
		return API_URL;
	}

	@Override
	public String setChildTag() {
		return TAG;
	}

	/**
	 * 保存済みのバージョン番号を付けて通信
	 */
	public void find() {

		// The version number sent comes from the entity saved for this context.
		AppInfoEntity sharedAppInfoEntity
			= AppInfoEntity.getSavedEntity(getContext());

		AppInfoRequestParams requestParams
			= new AppInfoRequestParams(getContext(),
				sharedAppInfoEntity.appInfoVersion);
		execute(requestParams);
	}

	@Override
	public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {

		// 必要に応じてJSONを更新し、その結果を保存済みアプリ情報に反映します
		boolean successed = AppInfoJsonModel.updateJsonIfNeeded(getContext(), json);
		// This runs before the body is parsed, so the subclass is told the update outcome even if
		// the parsing below then throws JSONException.
		updateSavedAppInfo(successed);

		VolleyResultEntity resultEntity;
		String bodyJsonStr;
		// Only result.body goes into the entity, because the base class has already checked the
		// header.
		bodyJsonStr = json.getJSONObject("result")
				.getJSONObject("body")
				.toString();
		resultEntity = AppInfoEntity.createInstanceFromJson(bodyJsonStr);

		return resultEntity;
	}

	@Override
	public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
		return new SuccessEvent(resultEntity);
	}

	@Override
	public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
		return new FailureEvent(errorEntity);
	}
}
