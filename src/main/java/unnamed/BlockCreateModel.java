/*
 * Defines the API model for the block-create endpoint. It supplies the URL and child tag, turns
 * the JSON response into a BlockCreateEntity, and wraps results and errors in its own nested event
 * types. Sending is inherited from AbstractVolleyAccessModel, and executeIfSucceededLogin simply
 * hands its parameters to execute.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.json.ContentInfoTagInfoListDeserializer;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.BlockCreateEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockCreateModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel
{
	public BlockCreateModel(final Context applicationContext, final RequestQueue requestQueue, final String tag) {
		super(applicationContext, requestQueue, tag);
	}
	
	@Override
	public VolleyResultEntity convertJsonToEntity(final JSONObject response) throws JSONException {
		// Only result.body is parsed, and a missing result or body makes getJSONObject throw
		// JSONException.
		final JSONObject body = response.getJSONObject("result").getJSONObject("body");
		final GsonBuilder gsonBuilder = new GsonBuilder();
		// Lists of TagInfo go through ContentInfoTagInfoListDeserializer instead of Gson's default
		// handling.
		gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<TagInfo>>() {}.getType(), new ContentInfoTagInfoListDeserializer());
		final Gson gson = gsonBuilder.create();
		final BlockCreateEntity entity = gson.fromJson(body.toString(), BlockCreateEntity.class);
		// Copied by hand because abstract is a Java keyword and cannot be a field name for Gson to
		// match. This step needs novel_content_info to be present both in the body and on the
		// parsed entity.
		entity.novel_content_info.content_abstract = body.getJSONObject("novel_content_info").getString("abstract");
		return entity;
	}
	
	@Override
	public VolleyApiAccessErrorEvent createErrorEvent(final VolleyResultErrorEntity error) {
		return new BlockErrorEvent(error);
	}
	
	@Override
	public VolleyApiAccessEvent createEvent(final VolleyResultEntity resultEntity) {
		return new BlockCreateEvent(resultEntity);
	}
	
	@Override
	public void executeIfSucceededLogin(final BaseRequestParams param) {
		super.execute(param);
	}
	
	@Override
	public String setApiUrl() {
		// The path is resolved through ApiUtils on every call.
		return ApiUtils.getApiUrl("api/adminCont/blockCreate.json");
	}
	
	@Override
	public String setChildTag() {
		return "ca";
	}
	
	public static class BlockCreateEvent extends VolleyApiAccessEvent
	{
		public BlockCreateEvent(final VolleyResultEntity resultEntity) {
			super(resultEntity);
		}
	}
	
	public static class BlockErrorEvent extends VolleyApiAccessErrorEvent
	{
		public BlockErrorEvent(final VolleyResultErrorEntity error) {
			super(error);
		}
	}
}
