/*
 * Configures AbstractVolleyAccessModel for the email-change confirmation endpoint by supplying its
 * URL, a log tag, response parsing and event wrapping. Gson maps a response's result.body object
 * into VerifyEditEmailEntity, and that entity is wrapped in SuccessEvent. Error entities become
 * FailureEvent. executeIfSucceededLogin, required by NeedsLoginApiModel, passes its params
 * straight to the inherited execute.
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
import jp.co.cyvalia.commonlibrary.models.user.entities.VerifyEditEmailEntity
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * メールアドレス変更 承認API
 */
class EditEmailConfirmModel(context: Context,
                            requestQueue: RequestQueue,
                            tag: String) :
        AbstractVolleyAccessModel(context, requestQueue, tag), NeedsLoginApiModel {
    companion object {
        private val TAG = "EditEmailConfirmModel"
    }

    class SuccessEvent(results: VolleyResultEntity) : VolleyApiAccessEvent(results)

    class FailureEvent(results: VolleyResultErrorEntity) :
            VolleyApiAccessErrorEvent(results)

    override fun setApiUrl(): String {
        return ApiUtils.getApiUrl("api/user/verify_edit_email.json")
    }

    override fun setChildTag(): String {
        return TAG
    }

    @Throws(JSONException::class)
    override fun convertJsonToEntity(json: JSONObject?): VolleyResultEntity = with(json!!.getJSONObject("result").getJSONObject("body")) {
        Gson().fromJson(this.toString(), VerifyEditEmailEntity::class.java)
    }


    /**
     * Both event factories use !!, so a null entity throws NullPointerException instead of giving
     * an event.
     */
    override fun createEvent(entity: VolleyResultEntity?): VolleyApiAccessEvent = SuccessEvent(entity!!)

    override fun createErrorEvent(entity: VolleyResultErrorEntity?): VolleyApiAccessErrorEvent =
            FailureEvent(entity!!)


    override fun executeIfSucceededLogin(params: BaseRequestParams?) {
        // Does no extra work before handing over to the inherited execute.
        super.execute(params)
    }
}
