package jp.co.cyvalia.commonlibrary.data.api

import jp.co.cyvalia.commonlibrary.data.api.params.RequestParams
import jp.co.cyvalia.commonlibrary.data.api.user.IAutoLoginApi
import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes
import jp.co.cyvalia.commonlibrary.models.entities.ApiResultEntity
import jp.co.cyvalia.commonlibrary.network.api.ApiError
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient

class NetworkService(
    val httpClient: VolleyHttpClient,
    val autoLoginApi: IAutoLoginApi,
    val loginStorage: LoginStorage) {
    companion object {
        val TAG = "NetworkService"
    }
    /**
     * Inline and reified so T's class reaches the client. With needAutoLogin, a missing login fails
     * before any request. An auth error triggers one auto-login, saves the returned user info, and retries
     * once.
     */
    suspend inline fun <reified T : ApiResultEntity> execute(path: String,
                                                             params: RequestParams = RequestParams(),
                                                             needAutoLogin: Boolean = false): T {
        if (needAutoLogin && !loginStorage.isLogin()) { // 自動ログインが必要でログインしていない場合: エラーを送出
            throw ApiError(ApiErrorCodes.UNAUTHORIZE.code, "ログイン情報がありません")
        } else {
            try { // リクエストを送ってみて、認証エラーの場合は自動ログインを実行する(自動ログインに失敗した場合はそのまま送出する)
                return httpClient.execute(T::class.java, path, params)
            } catch (e: ApiError) {
                if (e.isAuthError && needAutoLogin) { // 認証エラーで自動ログイン設定が有効の場合は自動ログインを実行する
                    autoLoginApi.autoLogin()?.let { loginEntity ->
                        loginStorage.saveUserInfo(loginEntity)
                    }
                    // Retried only once. A second auth error, or a failed auto-login, propagates
                    // to the caller.
                    return httpClient.execute(T::class.java, path, params)
                } else {
                    throw e
                }
            }
        }
    }
}
