/*
 * Fills in the hooks of AbstractPagingListModel for the comment list endpoint: the API URL, a
 * child tag, conversion from JSON to an entity, and event creation. A response is read as a
 * CommentListEntity through Gson and wrapped in a SuccessEvent, while an error entity is wrapped
 * in a FailureEvent, with the request code carried along in both cases.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractPagingListModel;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.CommentListEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListModel extends AbstractPagingListModel {
	/**
	 * Built once when the class loads, by joining the relative path through ApiUtils.getApiUrl.
	 */
	public static final String COMMENT_LIST_URL = ApiUtils.getApiUrl("api/adminCont/commentList.json");

	@Override
	public String setChildTag() {
		return "mf";
	}

	public CommentListModel(Context contet, RequestQueue requestQueue, String tag) {
		super(contet, requestQueue, tag, 20);
	}

	@Override
	public String setApiUrl() {
		return COMMENT_LIST_URL;
	}

	@Override
	public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
		// Only the nested result.body object is deserialized. If either key is missing,
		// getJSONObject throws a JSONException, which passes up to the caller as the method
		// declares.
		JSONObject jsonObject2 = jsonObject.getJSONObject("result").getJSONObject("body");
		return new Gson().fromJson(jsonObject2.toString(), CommentListEntity.class);
	}

	@Override
	public VolleyApiAccessEvent createEvent(VolleyResultEntity result, RequestCode requestCode) {
		return new SuccessEvent(result, requestCode);
	}

	@Override
	public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity, RequestCode requestCode) {
		return new FailureEvent(entity, requestCode);
	}
}
