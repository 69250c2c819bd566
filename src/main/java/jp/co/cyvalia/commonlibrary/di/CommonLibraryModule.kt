/*
 * Supplies shared dependencies built from an Android Context: a Volley request queue from the
 * RequestQueueManager singleton, preference-backed login storage, an auto-login API wired to a
 * given HTTP client and that storage, and the screen's physical size. The methods keep no state of
 * their own, and provideAutoLoginApi takes a LoginStorage such as the one provideLoginStorage
 * returns.
 */
package jp.co.cyvalia.commonlibrary.di

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.android.volley.RequestQueue
import jp.co.cyvalia.commonlibrary.data.api.user.AutoLoginApi
import jp.co.cyvalia.commonlibrary.data.api.user.IAutoLoginApi
import jp.co.cyvalia.commonlibrary.data.preference.LoginPreferenceStorage
import jp.co.cyvalia.commonlibrary.data.preference.LoginStorage
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.network.api.VolleyHttpClient
import kotlin.math.sqrt

class CommonLibraryModule {

    fun provideRequestQueue(
        context: Context,
    ): RequestQueue {
        return RequestQueueManager.getInstance().getRequestQueue(context)
    }

    fun provideLoginStorage(context: Context): LoginStorage {
        return LoginPreferenceStorage(context)
    }

    fun provideAutoLoginApi(
        httpClient: VolleyHttpClient,
        loginStorage: LoginStorage,
    ): IAutoLoginApi {
        return AutoLoginApi(httpClient, loginStorage)
    }

    // Screen diagonal in inches
    fun provideDeviceSize(context: Context): Double {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Pixels divided by dots per inch gives inches per axis, e.g. 1080 px at 400 dpi is 2.7
        // in.
        val x = displayMetrics.widthPixels.toDouble() / displayMetrics.xdpi
        val y = displayMetrics.heightPixels.toDouble() / displayMetrics.ydpi
        // By Pythagoras, a 2.7 by 4.8 inch screen gives about 5.51 inches.
        return sqrt(y * y + x * x)
    }

}
