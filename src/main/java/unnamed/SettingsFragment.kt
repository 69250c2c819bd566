/*
 * Settings screen built from an XML preference resource. It fills in the summary of the version
 * entry, sets the action bar title when its view is created, and routes clicks on preferences by
 * key. Help, terms of service, point terms, guidelines and privacy each open a page at a URL from
 * ApiUtils.getApiUrl, while licences open a bundled asset page. Each opened page passes a tracking
 * string resource to openPage. Keys are compared with string resources read at click time, the
 * first match wins, and every click is still passed to the base implementation.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

class SettingsFragment : BaseSettingsFragment() {
    /**
     * Runs when the preference hierarchy is created; the resource must be added first, or
     * findPreference below finds nothing.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.fragment_settings)
        val isVersion: String = getString(R.string.settings_key_version)
        val isShowHelp: String = getString(R.string.settings_key_help)
        val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
        val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
        val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
        val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
        val isShowLicence: String = getString(R.string.settings_key_licence)
        // findPreference returns null when the loaded resource has no entry with the version key,
        // so the summary is only set when that entry exists.
        val buildPreference = findPreference<Preference>(isVersion)
        if (buildPreference != null) {
            // The summary is a fixed literal written in code, not a value read at run time.
            buildPreference.setSummary("4.0.4")
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast requires the host activity to be an AppCompatActivity; a null host or any other
        // activity type makes this cast throw.
        val activity = activity as AppCompatActivity
        val actionBar: ActionBar? = activity.getSupportActionBar()
        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the title is only set when a bar exists.
        actionBar?.setTitle(R.string.action_bar_title_settings)
        // The view itself comes from the base fragment; setting the title is the only extra work
        // done here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Override
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A preference without a key gives null here, which equals none of the keys below, so
        // nothing is opened and the click goes straight to the base handler.
        val key = preference.getKey()
        val isVersion: String = getString(R.string.settings_key_version)
        val isShowHelp: String = getString(R.string.settings_key_help)
        val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
        val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
        val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
        val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
        val isShowLicence: String = getString(R.string.settings_key_licence)
        // Keys are checked in the order help, terms of service, point terms, guidelines, privacy,
        // licences; as long as the six resources hold different strings, at most one page opens
        // per click.
        if (key == isShowHelp) {
            // The page URL is derived from this relative path, and openPage also receives the
            // tracking string resource id for this entry.
            val isShowHelp = ApiUtils.getApiUrl("api/help/android/novel-manage/")
            openPage(isShowHelp, R.string.tracking_settings_novel_manage_help)
        } else {
            val isVersion: String = getString(R.string.settings_key_version)
            val isShowHelp: String = getString(R.string.settings_key_help)
            val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
            val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
            val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
            val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
            val isShowLicence: String = getString(R.string.settings_key_licence)
            // Reached only when the key is not the help key.
            if (key == isShowTermsOfApp) {
                val isShowTermsOfApp = ApiUtils.getApiUrl("api/pages/termsOfService/")
                openPage(isShowTermsOfApp, R.string.tracking_settings_terms_of_service)
            } else {
                val isVersion: String = getString(R.string.settings_key_version)
                val isShowHelp: String = getString(R.string.settings_key_help)
                val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
                val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
                val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
                val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
                val isShowLicence: String = getString(R.string.settings_key_licence)
                // Matches the settings_key_terms_of_score resource and opens the point terms page
                // with its own tracking id.
                if (key == isShowPoint) {
                    val isShowPoint = ApiUtils.getApiUrl("api/pages/pointTermsOfService/")
                    openPage(isShowPoint, R.string.tracking_settings_terms_of_point)
                } else {
                    val isVersion: String = getString(R.string.settings_key_version)
                    val isShowHelp: String = getString(R.string.settings_key_help)
                    val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
                    val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
                    val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
                    val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
                    val isShowLicence: String = getString(R.string.settings_key_licence)
                    // Reached only after help, terms of service and point terms did not match.
                    if (key == isShowGuideLine) {
                        val isShowGuideLine = ApiUtils.getApiUrl("api/pages/guidelines/")
                        openPage(isShowGuideLine, R.string.tracking_settings_guide_line)
                    } else {
                        val isVersion: String = getString(R.string.settings_key_version)
                        val isShowHelp: String = getString(R.string.settings_key_help)
                        val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
                        val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
                        val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
                        val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
                        val isShowLicence: String = getString(R.string.settings_key_licence)
                        // Reached only after the four earlier keys did not match.
                        if (key == isShowPrivacyPolicy) {
                            val isShowPrivacyPolicy = ApiUtils.getApiUrl("api/pages/privacy/")
                            openPage(isShowPrivacyPolicy, R.string.tracking_settings_privacy)
                        } else {
                            val isVersion: String = getString(R.string.settings_key_version)
                            val isShowHelp: String = getString(R.string.settings_key_help)
                            val isShowTermsOfApp: String = getString(R.string.settings_key_terms_of_service)
                            val isShowPoint: String = getString(R.string.settings_key_terms_of_score)
                            val isShowPrivacyPolicy: String = getString(R.string.settings_key_privacy_policy)
                            val isShowGuideLine: String = getString(R.string.settings_key_guide_line)
                            val isShowLicence: String = getString(R.string.settings_key_licence)
                            // Last candidate; a key that matches none of the six opens no page.
                            if (key == isShowLicence) {
                                // Licences are loaded from the app's bundled asset licenses.html
                                // instead of a URL built by ApiUtils.
                                val isShowLicence = "file:///android_asset/" + "licenses.html"
                                openPage(isShowLicence, R.string.tracking_settings_lisence)
                            }
                        }

                    }

                }
            }
        }
        // The base result is returned whether or not a page was opened, so the default preference
        // handling, such as opening a fragment set on the preference, still runs.
        return super.onPreferenceTreeClick(preference)

    }

    companion object {
        @JvmField
        val instance: SettingsFragment? = null
    }
}
