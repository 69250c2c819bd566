/*
 * Contract for a suspending auto-login that returns a LoginEntity or null.
 */
package jp.co.cyvalia.commonlibrary.data.api.user

import jp.co.cyvalia.commonlibrary.models.auth.entities.LoginEntity

interface IAutoLoginApi {
    suspend fun autoLogin(): LoginEntity?
}
