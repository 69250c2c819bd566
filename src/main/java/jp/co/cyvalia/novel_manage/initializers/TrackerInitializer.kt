/*
 * Creates the Google Analytics tracker at startup and returns it as the initializer's result, so
 * App Startup can hand this Tracker to anything that depends on the initializer.
 */
package jp.co.cyvalia.novel_manage.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class TrackerInitializer : Initializer<Tracker> {

    override fun create(context: Context): Tracker {
        val googleAnalytics = GoogleAnalytics.getInstance(context)
        // Automatic activity reports need the Application, so the application context is cast to
        // it.
        googleAnalytics.enableAutoActivityReports(context.applicationContext as Application)
        return googleAnalytics.newTracker("YOUR_TRACKING_ID").apply {
            enableAutoActivityTracking(true)
            enableExceptionReporting(true)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
