/*
 * Turns on Crashlytics crash collection at app startup and tags reports with the logged-in user's
 * citi_id; it declares no dependencies, so App Startup is free to run it in any order.
 */
package jp.co.cyvalia.novel_manage.initializers

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.cyvalia.commonlibrary.models.LoginModel

class CrashlyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // クラッシュレポートの収集を有効化し、保存して待機中のタスクへ反映する
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // When LoginModel reports no login, the user id is set to an empty string instead of being
        // left unchanged.
        FirebaseCrashlytics.getInstance()
            .setUserId(if (LoginModel.isLogin(context)) LoginModel.getLoginEntity(context).body.citi_id.toString() else "")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
