/*
 * Fetches the score history a page at a time through the paging base class, which is given a page
 * size of 20. The JSON answer is parsed from result.body into an IncentiveHistoryEntity with Gson,
 * and the base class posts it as a SuccessEvent, or a failure as a FailureEvent, each carrying the
 * request code so the receiver can tell a first page from a later one.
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
import jp.co.cyvalia.novel_manage.models.entities.IncentiveHistoryEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The author's score history, 20 lines a page, newest first.
 */
public class IncentiveHistoryModel extends AbstractPagingListModel {
    public static final String HISTORY_URL = ApiUtils.getApiUrl("api/incentive/history.json");

    public IncentiveHistoryModel(Context context, RequestQueue requestQueue, String tag) {
        // 20 is the page size handed to the paging base class.
        super(context, requestQueue, tag, 20);
    }

    @Override
    public String setChildTag() {
        // The class's own simple name, not the caller tag given to the constructor.
        return IncentiveHistoryModel.class.getSimpleName();
    }

    @Override
    public String setApiUrl() {
        return HISTORY_URL;
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when result or body is missing, and that goes on to
        // the caller.
        JSONObject body = jsonObject.getJSONObject("result").getJSONObject("body");
        return new Gson().fromJson(body.toString(), IncentiveHistoryEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity result, RequestCode requestCode) {
        // The request code lets the fragment tell a first page from a next page.
        return new SuccessEvent(result, requestCode);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity, RequestCode requestCode) {
        return new FailureEvent(entity, requestCode);
    }
}
