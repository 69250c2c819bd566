package jp.co.cyvalia.novel_manage.initializers

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.tasks.TaskCompletionSource
import jp.co.cyvalia.commonlibrary.models.LoginModel
import unnamed.FirebaseCrashlytics

/**
 * Turns crash-report collection on, stores the choice in preferences and releases anything waiting
 * for collection to be enabled. Runs with no other initializers as dependencies.
 */
class CrashlyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // クラッシュレポートの収集を有効化し、保存して待機中のタスクへ反映する
        val core = FirebaseCrashlytics.getInstance().core
        val enabled: Boolean? = true
        val settings = core.dataCollectionSettings
        // The whole update holds the settings lock, so no reader sees fromManifest,
        // collectionEnabled and the stored preference out of step.
        synchronized(settings) {
            if (enabled != null) {
                settings.fromManifest = false
            }
            val resolved = if (enabled != null) {
                enabled
            } else {
                val appHolder = settings.appHolder
                appHolder.ensureActive()
                settings.readManifestValue(appHolder.context)
            }
            settings.collectionEnabled = resolved
            val editor = settings.preferences.edit()
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            // commit() writes synchronously, so the flag is on disk before the task below is
            // released.
            editor.commit()
            synchronized(settings.taskLock) {
                // When enabled, the pending task is completed only once. When disabled after being
                // completed, it is replaced with a fresh, unresolved task so later waiters block
                // again.
                if (settings.isCollectionEnabled()) {
                    if (!settings.taskResolved) {
                        settings.enabledTask.trySetResult(null)
                        settings.taskResolved = true
                    }
                } else if (settings.taskResolved) {
                    settings.enabledTask = TaskCompletionSource()
                    settings.taskResolved = false
                }
            }
        }
        // Users who are not logged in get an empty string as their user id.
        FirebaseCrashlytics.getInstance()
            .setUserId(if (LoginModel.isLogin(context)) LoginModel.getLoginEntity(context).body.citi_id.toString() else "")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
