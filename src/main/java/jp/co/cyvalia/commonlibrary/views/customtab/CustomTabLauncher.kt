/*
 * Opens a URL in a Custom Tab that shows the page title, a dark toolbar, a back-arrow close icon
 * built with the white color resource, and the default share item.
 */
package jp.co.cyvalia.commonlibrary.views.customtab

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils

class CustomTabLauncher(var context: Context) {

    fun launch(url: String) {
        val closeIcon =
            BitmapUtils.getBitmapFromResource(
                context,
                R.drawable.ic_arrow_back_black_24dp,
                R.color.white
            )
        // Each call builds a new intent, so the icon and colors are read from resources again on
        // every launch.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setToolbarColor(ResourcesUtils.getColor(context, R.color.custom_tab_tool_bar_black))
            .setCloseButtonIcon(closeIcon)
            .addDefaultShareMenuItem()
            .build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

}
