/*
 * Configures AbstractVolleyAccessModel for the edit_email endpoint by supplying its URL, a log
 * tag, response parsing and event wrapping. Gson maps the whole result object of the response into
 * a plain VolleyResultEntity, and that entity is wrapped in SuccessEvent. Error entities are
 * wrapped in FailureEvent. The NeedsLoginApiModel hook executeIfSucceededLogin only forwards its
 * params to the inherited execute.
 */
package jp.co.cyvalia.commonlibrary.models.user

import android.content.Context

import com.android.volley.RequestQueue
import com.google.gson.Gson

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * メールアドレス変更API
 */
class EditEmailModel(context: Context,
                     requestQueue: RequestQueue,
                     tag: String) :
        AbstractVolleyAccessModel(context, requestQueue, tag), NeedsLoginApiModel {

    companion object {
        private val TAG = "EditEmailModel"
    }

    class SuccessEvent(results: VolleyResultEntity) : VolleyApiAccessEvent(results)

    class FailureEvent(results: VolleyResultErrorEntity) : VolleyApiAccessErrorEvent(results)

    @Throws(JSONException::class)
    override fun convertJsonToEntity(json: JSONObject?): VolleyResultEntity = with(json!!.getJSONObject("result")) {
        Gson().fromJson(this.toString(), VolleyResultEntity::class.java)
    }

    override fun createErrorEvent(entity: VolleyResultErrorEntity?): VolleyApiAccessErrorEvent =
            FailureEvent(entity!!)

    override fun createEvent(entity: VolleyResultEntity?): VolleyApiAccessEvent = SuccessEvent(entity!!)

    override fun setApiUrl(): String {
        return ApiUtils.getApiUrl("api/user/edit_email.json")
    }

    override fun setChildTag(): String {
        return TAG
    }

    override fun executeIfSucceededLogin(params: BaseRequestParams?) {
        super.execute(params)
    }
}
