/*
 * Keeps login state in the private SharedPreferences file LoginInfo: the email, a Base64-encoded
 * encrypted password, and the profile from a LoginEntity. saveLoginInfo encrypts with a key from
 * CryptogramUtils.generateKey, and both readers call it again to decrypt, so they recover the
 * password only if it yields a matching key. Every write uses apply, so it reaches memory at once
 * and disk later, and the user-info methods also set the Crashlytics user id.
 */
package jp.co.cyvalia.commonlibrary.data.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean
import jp.co.cyvalia.commonlibrary.data.api.params.LoginRequestParams
import jp.co.cyvalia.commonlibrary.models.auth.entities.LoginEntity
import jp.co.cyvalia.commonlibrary.utils.CryptogramUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoginPreferenceStorage(
    private val context: Context
) : LoginStorage {

    companion object {
        private const val PREFS_KEY = "LoginInfo"

        private const val SP_KEY_CITI_ID = "loginSetting.citi_id"
        private const val SP_KEY_TEMP = "loginSetting.temp"
        private const val SP_KEY_P_NAME = "loginSetting.p_name"
        private const val SP_KEY_EMAIL = "loginSetting.user_Email"
        private const val SP_KEY_LOGIN_PASS = "loginSetting.use_Password"
        private const val SP_KEY_IS_SAVE_PASSWORD = "loginSetting.save_password"
        private const val SP_KEY_PROFILE_IMG_URL = "loginSetting.profile_img_url"
    }

    /**
     * Mode 0 is MODE_PRIVATE, and the lazy delegate opens the file on first use rather than in the
     * constructor.
     */
    private val prefs by lazy { context.getSharedPreferences(PREFS_KEY, 0) }

    override fun createLoginRequestParamsFromPrefs(): LoginRequestParams {
        val key: Key = CryptogramUtils.generateKey()
        // Decryption failures are caught here, unlike in getDecodedPass, so a request is still
        // built with an empty password. Exceptions outside GeneralSecurityException, such as the
        // IllegalArgumentException from malformed Base64, still propagate.
        val passWord: ByteArray? = try {
            CryptogramUtils.decrypt(
                Base64.decode(prefs.getString(SP_KEY_LOGIN_PASS, ""), 0), key
            )
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            null
        }
        // A null email becomes an empty string, and both tokens are always null on this path.
        return LoginRequestParams(
            email = prefs.getString(SP_KEY_EMAIL, "") ?: "",
            citiPass = passWord?.let { String(it) } ?: "",
            iapToken = null,
            token = null
        )
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Any decryption error reaches the caller here instead of being replaced by an empty password.
     */
    override fun getDecodedPass(): String {
        val passWord: ByteArray = CryptogramUtils.decrypt(
            Base64.decode(prefs.getString(SP_KEY_LOGIN_PASS, ""), 0),
            CryptogramUtils.generateKey()
        )
        return String(passWord)
    }

    override fun getLoginEntity(): LoginEntity {
        return LoginEntity().apply {
            // Int.MIN_VALUE marks a missing id, so isMyself(Int.MIN_VALUE) returns true when no
            // user is saved.
            this.citiId = prefs.getInt(SP_KEY_CITI_ID, Int.MIN_VALUE)
            this.pName = prefs.getString(SP_KEY_P_NAME, "")
            this.profileImgUrl = prefs.getString(SP_KEY_PROFILE_IMG_URL, "")
            this.temp = prefs.getBoolean(SP_KEY_TEMP, false)
        }
    }

    override fun getLoginInfoBean(): LoginInfoBean {
        return LoginInfoBean().apply {
            this.email = prefs.getString(SP_KEY_EMAIL, "")
        }
    }

    override fun isExistLoginInfo(): Boolean {
        // Only the email key is checked, and removeLoginInfo keeps it, so this stays true after
        // logout. saveEmail(null) clears it, because putString with a null value deletes the key.
        return prefs.contains(SP_KEY_EMAIL)
    }

    override fun isLogin(): Boolean {
        // A missing temp key defaults to true, which gives false. After saveUserInfo with temp
        // false, this returns true.
        return !prefs.getBoolean(SP_KEY_TEMP, true)
    }

    override fun isMyself(citiId: Int): Boolean {
        return getLoginEntity().citiId == citiId
    }

    /**
     * Removes only the profile keys; the email, the encrypted password and the save-password flag
     * remain.
     */
    override fun removeLoginInfo() {
        val editor = prefs.edit()
        editor.remove(SP_KEY_CITI_ID)
        editor.remove(SP_KEY_P_NAME)
        editor.remove(SP_KEY_PROFILE_IMG_URL)
        editor.remove(SP_KEY_TEMP)
        editor.apply()

        // Resets the Crashlytics user id that saveUserInfo set.
        FirebaseCrashlytics.getInstance().setUserId("")
    }

    override fun saveEmail(emailAddress: String?) {
        val editor = prefs.edit()
        editor.putString(SP_KEY_EMAIL, emailAddress)
        editor.apply()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * passWord!! throws before anything is written if the bean has no password. The ciphertext,
     * email and save flag are then written in one edit.
     */
    override fun saveLoginInfo(loginInfo: LoginInfoBean) {
        val encryptPass = CryptogramUtils.encrypt(
            loginInfo.passWord!!.toByteArray(),
            CryptogramUtils.generateKey()
        )
        // NO_WRAP keeps the value on one line, and the readers' Base64.decode with flag 0
        // (DEFAULT) accepts it.
        val encryptPassB64 = Base64.encodeToString(encryptPass, Base64.NO_WRAP)
        val editor = prefs.edit()
        editor.putString(SP_KEY_LOGIN_PASS, encryptPassB64)
        editor.putString(SP_KEY_EMAIL, loginInfo.email)
        editor.putBoolean(SP_KEY_IS_SAVE_PASSWORD, loginInfo.isSavePassWord)
        editor.apply()
    }

    override fun saveUserInfo(loginEntity: LoginEntity) {
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putInt(SP_KEY_CITI_ID, loginEntity.citiId)
        editor.putString(SP_KEY_P_NAME, loginEntity.pName)
        editor.putString(SP_KEY_PROFILE_IMG_URL, loginEntity.profileImgUrl)
        editor.putBoolean(SP_KEY_TEMP, loginEntity.temp)
        editor.apply()

        // The id becomes the Crashlytics user id as text; for example, 123 becomes "123".
        FirebaseCrashlytics.getInstance().setUserId(loginEntity.citiId.toString())
    }
}
