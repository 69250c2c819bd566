/*
 * Preference screen for the signed-in user. It shows the stored email, opens an editor activity or
 * a browser page for each account entry, shows the mail subscription state on a switch, and logs
 * out after a confirmation dialog. Network results arrive as EventBus events through the onEvent
 * overloads, so they reach the fragment only while it is registered between onResume and onPause.
 * The subscription fetch starts in onCreatePreferences, and its success or failure events set
 * subscribeSwitch and hasFetchResult. The host activity must implement OnLogoutListener, and
 * onAttach checks this.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.Preference
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import jp.co.cyvalia.commonlibrary.R as CommonR
import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkCancelFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.LogoutModel
import jp.co.cyvalia.commonlibrary.models.mailmaga.ApPressModel
import jp.co.cyvalia.commonlibrary.models.mailmaga.entities.ApPressEntity
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.models.requestParams.LogoutRequestParams
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.views.customtab.CustomTabLauncher
import jp.co.cyvalia.novel_manage.activities.MainActivity
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity
import jp.co.cyvalia.novel_manage.activities.setting.NovelManageEditEmailActivity
import jp.co.cyvalia.novel_manage.activities.setting.NovelManageEditPasswordActivity
import jp.co.cyvalia.novel_manage.activities.setting.NovelManageEditSnsActivity

class UserSettingsFragment : BaseSettingsFragment(),
    SupportDialogOkCancelFragment.DialogOKCancellCallback {
    // スイッチのタッチ状態（スイッチのリスナーから参照される）
    var isSwitchTouched = false

    /**
     * Holds the host activity after onAttach has checked its type.
     */
    var logoutListener: OnLogoutListener? = null

    val progressBar: ProgressBar by lazy {
        // The lookup is lazy and runs on the activity, so the first access must come after the
        // activity's layout exists; the !! throws if the view is absent.
        requireActivity().findViewById<ProgressBar>(R.id.progress_bar)!!
    }

    val requestQueue: RequestQueue by lazy {
        // One queue taken from the RequestQueueManager singleton, shared by the subscription model
        // and the logout model.
        RequestQueueManager.getInstance().getRequestQueue(activity)
    }

    private val loginInfo: LoginInfoBean by lazy {
        // Read once on first access, so later changes to the stored login info are not seen by
        // this fragment.
        LoginModel.getLoginInfoBean(activity)
    }

    private val apPressController by lazy {
        EventBusRegistrar(activity)
    }

    val subscribeSwitch: SwitchCompat by lazy {
        (requireActivity().findViewById<View>(R.id.subscribe_switch) as SwitchCompat).apply {
            // Listeners are attached on first access, which the onEvent handlers trigger. The
            // isChecked assignments there therefore also fire SubscribeCheckedListener whenever
            // they change the state.
            setOnTouchListener(TouchFlagListener(this@UserSettingsFragment))
            setOnCheckedChangeListener(
                SubscribeCheckedListener(this@UserSettingsFragment)
            )
        }
    }

    private val apPressModel: ApPressModel by lazy {
        // TAG is passed as the request tag, shared with the logout model.
        ApPressModel(requireContext(), requestQueue, TAG)
    }

    // Whether a result of the status fetch has been received since creation.
    private var hasFetchResult = false

    /**
     * Inverts the current state rather than restoring a saved value, so a failure after the first
     * result is assumed to follow exactly one toggle since the last confirmed state. A failure of
     * the first fetch leaves the switch as it is.
     */
    fun onEvent(event: ApPressModel.FailureEvent) {
        progressBar.visibility = View.GONE
        if (!hasFetchResult) {
            hasFetchResult = true
            return
        }
        subscribeSwitch.isChecked = !subscribeSwitch.isChecked
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time rather than later.
        if (context !is OnLogoutListener) {
            throw IllegalStateException("OnLogoutListenerを実装する必要があります。")
        }
        logoutListener = context
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The preferences must be inflated before the findPreference lookups below can find
        // anything.
        addPreferencesFromResource(R.xml.preferences_user_settings)

        val settingsKeyUserSetting: String =
            getString(CommonR.string.settings_key_user_setting)
        val settingsKeyEmail: String =
            getString(CommonR.string.settings_key_email)
        val settingsKeyPassword: String =
            getString(CommonR.string.settings_key_password)
        val settingsKeyAlplMagazine: String =
            getString(CommonR.string.settings_key_alpl_magazine)
        val settingsKeySns: String = getString(CommonR.string.settings_key_sns)
        val settingsKeyLogout: String =
            getString(CommonR.string.settings_key_logout)
        val settingsKeyUnregistrer: String =
            getString(CommonR.string.settings_key_unregister)
        // The safe call skips this silently when the key is missing from the XML.
        findPreference<Preference>(settingsKeyEmail)?.summary = loginInfo.email
        // Only the magazine entry gets its own click listener; the other entries are handled in
        // onPreferenceTreeClick.
        findPreference<Preference>(settingsKeyAlplMagazine)?.onPreferenceClickListener =
            PreferenceClickListener(this)
        // The fetch starts as soon as the screen is built, and the progress bar is hidden when a
        // result event arrives.
        fetchSubscriptionStatus(BaseRequestParams(activity))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (this.activity as AppCompatActivity).supportActionBar?.setTitle(R.string.setting)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun fetchSubscriptionStatus(params: BaseRequestParams) {
        // The model and params must be set before execute runs them.
        apPressController.setModel(apPressModel, params)
        apPressController.execute()
    }

    //メルマガ購読状態の取得成功
    fun onEvent(event: ApPressModel.SuccessEvent) {
        progressBar.visibility = View.INVISIBLE
        // After the first confirmed state, a later failure inverts the switch instead of being
        // ignored.
        hasFetchResult = true
        // The cast throws if the results are not an ApPressEntity.
        val entity = event.results as ApPressEntity
        subscribeSwitch.isChecked = entity.subscribe
    }

    override fun onOkCancelDialogPositiveButtonClicked(dialogFragment: SupportDialogOkCancelFragment) {
        val requestParams = LogoutRequestParams(activity)
        // The logout request carries the device's current push token.
        requestParams.token = PushTokenApiModel.getCurrentToken(requireContext())
        val model = LogoutModel(activity, requestQueue, TAG)
        // The outcome comes back as the LogoutModel events handled below.
        model.execute(requestParams)
    }

    override fun onOkCancelDialogNegativeButtonClicked(dialogFragment: SupportDialogOkCancelFragment) {
        /* no op */
    }

    override fun onPause() {
        super.onPause()
        // Events posted while the fragment is paused are not received by it.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key
        val settingsKeyUserSetting: String =
            getString(CommonR.string.settings_key_user_setting)
        val settingsKeyEmail: String =
            getString(CommonR.string.settings_key_email)
        val settingsKeyPassword: String =
            getString(CommonR.string.settings_key_password)
        val settingsKeyAlplMagazine: String =
            getString(CommonR.string.settings_key_alpl_magazine)
        val settingsKeySns: String = getString(CommonR.string.settings_key_sns)
        val settingsKeyLogout: String =
            getString(CommonR.string.settings_key_logout)
        val settingsKeyUnregistrer: String =
            getString(CommonR.string.settings_key_unregister)
        // Each key is compared with its string resource; a key that matches none falls through to
        // the super call.
        if (key == settingsKeyUserSetting) {
            startActivity(
                Intent(requireContext(), MyProfileActivity::class.java)
            )
        } else if (key == settingsKeyEmail) {
            startActivity(
                Intent(requireContext(), NovelManageEditEmailActivity::class.java)
            )
        } else if (key == settingsKeyPassword) {
            startActivity(
                Intent(requireContext(), NovelManageEditPasswordActivity::class.java)
            )
        } else if (key == settingsKeySns) {
            startActivity(
                Intent(requireContext(), NovelManageEditSnsActivity::class.java)
            )
        } else if (key == settingsKeyLogout) {
            // ダイアログの表示
            val fragment = SupportDialogOkCancelFragment.newInstance(
                "", "ログアウトしますか？", this@UserSettingsFragment
            )
            // Because this fragment is passed as the callback, the dialog's buttons call the
            // onOkCancelDialog methods above.
            fragment.show(requireFragmentManager(), "dialog_tag_logout")
        } else if (key == settingsKeyUnregistrer) {
            val launcher = CustomTabLauncher(requireContext())
            launcher.launch(
                ApiUtils.getFrontUrl("mypage/unregister/")
            )
        }
        // The super result is returned whichever branch ran.
        return super.onPreferenceTreeClick(preference)
    }

    fun onEvent(success: LogoutModel.SuccessEvent) {
        // ログアウト実施
        LoginModel.removeLoginInfo(requireContext())
        startActivity(MainActivity.createIntent(requireContext()))
        // Finishing the activity removes this settings screen from the back stack.
        requireActivity().finish()
    }

    fun onEvent(failure: LogoutModel.FailureEvent) {
        // Shows the server's error message list in a single-button dialog.
        SupportDialogOkFragment.newInstance("", failure.getResults().body.error_message_list, false)
            .show(requireFragmentManager(), TAG)
    }

    /**
     * Has no members; it serves only for the type check in onAttach.
     */
    interface OnLogoutListener

    companion object {
        /**
         * Used both as the request tag for the network models and as a dialog tag.
         */
        var TAG: String = UserSettingsFragment::class.java.simpleName
    }
}
