/*
 * Requests candidate tags from the tag API and parses result.body into a CandidateTagEntity, using
 * a custom deserializer for lists of TagInfo. It implements the login-gated model interface, so a
 * request held back until the user logs in is sent through executeIfSucceededLogin.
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
import jp.co.cyvalia.commonlibrary.models.entities.CandidateTagEntity;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.json.CandidateTagInfoListDeserializer;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CandidateTagModel extends AbstractVolleyAccessModel
	implements NeedsLoginApiModel {

	public static final String TAG = "CandidateTagModel";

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

	public CandidateTagModel(Context context, RequestQueue requestQueue, String tag) {
		super(context, requestQueue, tag);
	}

	@Override
	public String setApiUrl() {
		// The URL is built on each call, unlike the models that keep it in a static field.
		return ApiUtils.getApiUrl("api/tag/candidateTag.json");
	}

	/**
	 * ユーザーログイン後の排他的ロックに使用する実行メソッド
	 * @see jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel#execute(jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams)
	 */
	@Override
	public void executeIfSucceededLogin(BaseRequestParams params) {

		// Goes straight to the base execute, so the same one-at-a-time busy check applies.
		super.execute(params);
	}

	@Override
	public String setChildTag() {
		return TAG;
	}

	@Override
	public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {

		String jsonStr = json.getJSONObject("result").getJSONObject("body").toString();
		GsonBuilder gsonBuilder = new GsonBuilder();
		// The TypeToken keeps the generic type ArrayList<TagInfo>. Gson uses the registered
		// adapter only for values declared as exactly that type.
		final Type CANDIDATE_TAG_INFO_LIST_TYPE = new TypeToken<ArrayList<TagInfo>>(){}.getType();
		gsonBuilder.registerTypeAdapter(CANDIDATE_TAG_INFO_LIST_TYPE, new CandidateTagInfoListDeserializer());
		Gson gson = gsonBuilder.create();

		// Fields of other types in the entity use Gson's default binding.
		return gson.fromJson(jsonStr, CandidateTagEntity.class);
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
