/*
 * Contract for saving and reading the login credentials and the logged-in user's profile;
 * LoginPreferenceStorage implements it.
 */
package jp.co.cyvalia.commonlibrary.data.preference

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean
import jp.co.cyvalia.commonlibrary.data.api.params.LoginRequestParams
import jp.co.cyvalia.commonlibrary.models.auth.entities.LoginEntity

interface LoginStorage {
    /**
     * Builds login parameters from the stored email and password; the implementation substitutes
     * an empty password when decryption fails.
     */
    fun createLoginRequestParamsFromPrefs(): LoginRequestParams

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The declared exceptions let Java callers catch each crypto failure; Kotlin does not force
     * callers to handle them.
     */
    fun getDecodedPass(): String
    fun getLoginEntity(): LoginEntity
    fun getLoginInfoBean(): LoginInfoBean

    fun isExistLoginInfo(): Boolean
    /**
     * True only when a saved user is not marked temporary.
     */
    fun isLogin(): Boolean
    fun isMyself(citiId: Int): Boolean

    /**
     * Counterpart of saveUserInfo; the implementation keeps the stored email and password.
     */
    fun removeLoginInfo()
    fun saveEmail(emailAddress: String?)

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun saveLoginInfo(loginInfo: LoginInfoBean)
    fun saveUserInfo(loginEntity: LoginEntity)
}
