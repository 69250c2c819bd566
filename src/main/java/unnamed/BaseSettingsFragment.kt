package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity
import jp.co.cyvalia.commonlibrary.activities.SimpleWebViewActivity
import jp.co.cyvalia.commonlibrary.network.api.ApiConstants
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.novel_manage.activities.PushNotificationActivity
import jp.co.cyvalia.novel_manage.activities.setting.NovelManageInquiryActivity
import jp.co.cyvalia.novel_manage.activities.setting.SettingsMenuChildActivity

/**
 * A settings menu drawn from a preference screen. As it is, it is the top menu: the account and
 * the app settings open in SettingsMenuChildActivity, the push settings and the inquiry page in
 * their own screens. The subclasses load their own screens.
 */
open class BaseSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Registered at construction, as the result API requires.
     */
    private val menuLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this))

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_settings_top)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            getString(R.string.settings_key_account) -> openMenu(getString(R.string.menu_settings_user_settings))
            getString(R.string.settings_key_app) -> openMenu(getString(R.string.menu_settings_settings))
            getString(R.string.settings_key_push) ->
                startActivity(Intent(requireContext(), PushNotificationActivity::class.java))
            getString(R.string.settings_key_inquiry) -> startActivity(
                AbstractWebViewActivity.createIntent(
                    requireContext(), NovelManageInquiryActivity::class.java,
                    ApiUtils.getApiUrl(ApiConstants.Path.PAGES_INQUIRY), getString(R.string.settings_inquiry)
                )
            )
        }
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Opens the menu of that type (an Intent action that SettingsMenuChildActivity reads).
     */
    fun openMenu(menuType: String) {
        menuLauncher.launch(SettingsMenuChildActivity.createIntent(requireContext()).setAction(menuType))
    }

    /**
     * Opens a page of the site (or a bundled one) under that title.
     */
    fun openPage(url: String, titleResId: Int) {
        startActivity(SimpleWebViewActivity.createIntent(requireContext(), url, getString(titleResId)))
    }
}
