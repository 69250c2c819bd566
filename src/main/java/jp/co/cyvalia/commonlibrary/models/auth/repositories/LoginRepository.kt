/*
 * Repository for the login API that gives ApiRepository its endpoint URL and tag, and reports that
 * no login is required for this call.
 */
package jp.co.cyvalia.commonlibrary.models.auth.repositories

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.repositories.ApiRepository
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

/**
 * ログインデータ取得リポジトリ
 */
class LoginRepository(context: Context, params: BaseRequestParams, tag: String): ApiRepository(context, params, tag) {
    companion object {
        val TAG = LoginRepository::class.java.simpleName
        /**
         * The URL is built by ApiUtils once, when the companion object is first used, and is
         * reused for every instance.
         */
        private val API_URL = ApiUtils.getApiUrl("api/login/cyvalia.json")
    }

    override fun setApiUrl(): String  = API_URL

    override fun setChildTag(): String  = TAG

    override fun requiredLogin(): Boolean = false
}
