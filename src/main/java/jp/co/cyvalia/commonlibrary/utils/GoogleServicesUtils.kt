/*
 * Returns true only when GoogleApiAvailability reports SUCCESS for the activity. For any other
 * result it returns false. When the error is one the user can resolve, it first shows the
 * library's error dialog on that activity, using the request code below.
 */
package jp.co.cyvalia.commonlibrary.utils

import android.app.Activity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Google Servicesの処理をまとめたクラス
 */
object GoogleServicesUtils {
    /** ログタグ */
    val TAG = "GoogleServicesUtils"
    /** Play Servicesエラーダイアログのリクエストコード */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    /**
     * ソフトウェアがインストールされているかチェックする
     * @param activity アクティビティ
     * @return false の場合Google Play Servicesがインストールされていない
     */
    fun checkPlayServices(activity: Activity): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
        return if (resultCode != ConnectionResult.SUCCESS) {
            // Errors the user cannot resolve return false without showing anything.
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // getErrorDialog can return null, so show() is called through a safe call.
                apiAvailability.getErrorDialog(
                    activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST
                )?.show()
            }
            false
        } else true
    }
}
