/*
 * Configures AbstractVolleyAccessModel for the reset_password endpoint by supplying its URL, a log
 * tag, JSON parsing and event wrapping. Unlike the other models here, it does not implement
 * NeedsLoginApiModel, so it has no executeIfSucceededLogin and uses only the inherited request
 * path. Gson turns the response's result object into a VolleyResultEntity, which is wrapped in
 * SuccessEvent. Errors become FailureEvent.
 */
package jp.co.cyvalia.commonlibrary.models.user

import android.content.Context

import com.android.volley.RequestQueue
import com.google.gson.Gson

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * パスワードリセットAPI
 */
class ResetPasswordModel(context: Context,
                         requestQueue: RequestQueue,
                         tag: String) :
        AbstractVolleyAccessModel(context, requestQueue, tag) {
    companion object {
        private val TAG = "ResetPasswordModel"
    }

    class SuccessEvent(results: VolleyResultEntity) : VolleyApiAccessEvent(results)

    class FailureEvent(results: VolleyResultErrorEntity) : VolleyApiAccessErrorEvent(results)

    override fun setApiUrl(): String {
        return ApiUtils.getApiUrl("api/user/reset_password.json")
    }

    override fun setChildTag(): String {
        return TAG
    }

    @Throws(JSONException::class)
    override fun convertJsonToEntity(json: JSONObject?): VolleyResultEntity = with(json!!.getJSONObject("result")) {
        Gson().fromJson(this.toString(), VolleyResultEntity::class.java)
    }


    override fun createEvent(entity: VolleyResultEntity?): VolleyApiAccessEvent = SuccessEvent(entity!!)

    override fun createErrorEvent(entity: VolleyResultErrorEntity?): VolleyApiAccessErrorEvent =
            FailureEvent(entity!!)
}
