/*
 * Calls the mail magazine endpoint that changes the AP_PRESS subscription, working as hooks of the
 * Volley base class. It supplies its tag and URL, and turns the response's result.body object into
 * an ApPressEntity with Gson. It wraps that entity, or an error entity, in its own SuccessEvent or
 * FailureEvent. Because it implements NeedsLoginApiModel, executeIfSucceededLogin sends the
 * request with the same params once login has succeeded.
 */
package jp.co.cyvalia.commonlibrary.models.mailmaga

import android.content.Context
import com.android.volley.RequestQueue
import com.google.gson.Gson
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity
import jp.co.cyvalia.commonlibrary.models.mailmaga.entities.ApPressEntity
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import org.json.JSONObject

/**
 * メールマガジン(AP_PRESS)の登録/退会を変更するAPI
 */
class ApPressModel(
        context: Context,
        requestQueue: RequestQueue,
        tag: String) : AbstractVolleyAccessModel(context, requestQueue, tag), NeedsLoginApiModel {

    /**
     * @inheritDoc
     * @return static変数TAG
     */
    override fun setChildTag(): String {
        return TAG
    }

    /**
     * @inheritDoc
     * @return "api/mailmaga/ap_press.json" のURL
     */
    override fun setApiUrl(): String {
        return ApiUtils.getApiUrl("api/mailmaga/ap_press.json")
    }

    /**
     * @inheritDoc
     * @return ApPressEntity
     */
    override fun convertJsonToEntity(json: JSONObject?): VolleyResultEntity {
        // A null json throws NullPointerException, and a missing result or body key throws
        // JSONException.
        val jsonBody = json!!.getJSONObject("result").getJSONObject("body")
        // Gson fills the entity's fields by key, so {"subscribe":true} gives subscribe = true,
        // while an absent key keeps the default false.
        return Gson().fromJson(jsonBody.toString(), ApPressEntity::class.java)
    }

    /**
     * @return 登録変更処理にて発生したエラーを通知するFailureEventを返す
     * @inheritDoc
     */
    override fun createErrorEvent(entity: VolleyResultErrorEntity?): VolleyApiAccessErrorEvent {
        // A null entity throws here instead of producing an event.
        return FailureEvent(entity!!)
    }

    /**
     * @return 読み込んだメールマガジンの登録状態を通知するSuccessEventを返す
     * @inheritDoc
     */
    override fun createEvent(entity: VolleyResultEntity?): VolleyApiAccessEvent {
        return SuccessEvent(entity!!)
    }

    class SuccessEvent(results: VolleyResultEntity) : VolleyApiAccessEvent(results)
    class FailureEvent(results: VolleyResultErrorEntity) : VolleyApiAccessErrorEvent(results)

    /**
     * @inheritDoc
     */
    override fun executeIfSucceededLogin(params: BaseRequestParams?) {
        execute(params)
    }

    companion object {
        /**
         * Returned by setChildTag.
         */
        private val TAG = "ApPressModel"
    }
}
