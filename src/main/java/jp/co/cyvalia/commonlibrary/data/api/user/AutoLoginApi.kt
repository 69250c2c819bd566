/*
 * Performs auto-login: it builds login parameters from LoginStorage, posts them through
 * VolleyHttpClient, and parses the reply as a LoginEntity or null.
 */
package jp.co.cyvalia.commonlibrary.data.api.user

import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage
import jp.co.cyvalia.commonlibrary.models.auth.entities.LoginEntity
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

class AutoLoginApi(
    private val httpClient: VolleyHttpClient,
    private val loginStorage: LoginStorage
) : IAutoLoginApi {
    override suspend fun autoLogin(): LoginEntity? {
        val loginRequestParams = loginStorage.createLoginRequestParamsFromPrefs()
        // The !! throws if ApiUtils.getApiUrl returns null, and the parsed entity is returned to
        // the caller without being saved here.
        return httpClient.execute(
            LoginEntity::class.java,
            ApiUtils.getApiUrl("api/login/cyvalia.json")!!, loginRequestParams
        )
    }
}
