/*
 * Migrates viewer settings kept under five legacy preference keys into the SettingsStore object.
 * The block runs only while at least one legacy key exists. It loads the stored settings, turns
 * three keys into 0/1 fields, deletes every legacy key it finds, and saves once at the end. Later
 * launches then find no key and skip the block.
 */
package jp.co.cyvalia.novel_manage.initializers

import android.content.Context
import androidx.startup.Initializer
import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils
import unnamed.SettingsStore

class MiscInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // 旧形式のビューア設定を移行する
        if (PreferenceUtils.contains(context, "viewer_setting_direction_key")
            || PreferenceUtils.contains(context, "viewer_setting_font_key")
            || PreferenceUtils.contains(context, "viewer_setting_background_key")
            || PreferenceUtils.contains(context, "viewer_setting_text_size_key")
            || PreferenceUtils.contains(context, "viewer_setting_interval_key")
        ) {
            // Loaded once, so fields the migration does not set are written back with their loaded
            // values.
            val viewerSettings = SettingsStore.load(context)

            if (PreferenceUtils.contains(context, "viewer_setting_direction_key")) {
                // String equality is exact and case-sensitive, so any other stored value maps to
                // 0.
                if (PreferenceUtils.loadString(context, "viewer_setting_direction_key")
                        .equals("viewer_setting_direction_horizontal")
                ) {
                    viewerSettings.textMargin = 1
                } else {
                    viewerSettings.textMargin = 0
                }
                PreferenceUtils.remove(context, "viewer_setting_direction_key") // 移行済みのため削除
            }

            if (PreferenceUtils.contains(context, "viewer_setting_font_key")) {
                // Mincho maps to 0 and any other font value to 1, the reverse polarity of the
                // direction and background checks.
                if (PreferenceUtils.loadString(context, "viewer_setting_font_key")
                        .equals("viewer_setting_font_mincho")
                ) {
                    viewerSettings.pageHeight = 0
                } else {
                    viewerSettings.pageHeight = 1
                }
                PreferenceUtils.remove(context, "viewer_setting_font_key") // 移行済みのため削除
            }

            if (PreferenceUtils.contains(context, "viewer_setting_background_key")) {
                if (PreferenceUtils.loadString(context, "viewer_setting_background_key")
                        .equals("viewer_setting_background_black")
                ) {
                    viewerSettings.pageWidth = 1
                } else {
                    viewerSettings.pageWidth = 0
                }
                PreferenceUtils.remove(context, "viewer_setting_background_key") // 移行済みのため削除
            }

            // Text size and interval have no new field, so their values are dropped rather than
            // carried over.
            if (PreferenceUtils.contains(context, "viewer_setting_text_size_key")) {
                PreferenceUtils.remove(context, "viewer_setting_text_size_key") // 旧形式のため削除
            }

            if (PreferenceUtils.contains(context, "viewer_setting_interval_key")) {
                PreferenceUtils.remove(context, "viewer_setting_interval_key") // 旧形式のため削除
            }

            SettingsStore.save(context, viewerSettings)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
