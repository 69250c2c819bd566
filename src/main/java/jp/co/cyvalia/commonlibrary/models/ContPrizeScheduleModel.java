/*
 * Fetches a prize schedule from the contPrize endpoint, sending only the base params, and binds
 * result.body onto a ContPrizeScheduleEntity with default Gson.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.ContPrizeScheduleEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContPrizeScheduleModel extends AbstractVolleyAccessModel {

	/**
	 * Private, but still reached through setChildTag.
	 */
	private static final String TAG =
		"ContPrizeScheduleModel";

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

	/**
	 * The URL is resolved once, when the class loads.
	 */
	private static final String API_URL = ApiUtils
		.getApiUrl("api/contPrize/schedule.json");

	public ContPrizeScheduleModel(Context context, RequestQueue requestQuque, String tag) {
		super(context, requestQuque, tag);
	}

	public void execute() {

		// Builds base params from the stored context, doing the same as executeNoParams.
		execute(new BaseRequestParams(getContext()));
	}

	@Override
	public String setApiUrl() {
		return API_URL;
	}

	@Override
	public String setChildTag() {
		return TAG;
	}

	@Override
	public VolleyResultEntity convertJsonToEntity(JSONObject json)
		throws JSONException {

		String jsonStr = json.getJSONObject("result")
			.getJSONObject("body").toString();
		// Plain Gson is used, so the JSON keys must match the entity's field names to be filled
		// in; keys that don't match are ignored.
		Gson gson = new Gson();
		ContPrizeScheduleEntity entity = gson.fromJson(jsonStr,
				ContPrizeScheduleEntity.class);

		// The result is returned as is; the base class's manipResultEntity leaves it unchanged.
		return entity;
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
