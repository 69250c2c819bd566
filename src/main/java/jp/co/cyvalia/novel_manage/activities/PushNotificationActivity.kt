/*
 * Shows a screen of five push-notification toggles backed by a ValueBag loaded from stored
 * settings. Tapping a toggle flips its 0/1 value at once, shows the progress bar and sends all
 * five values plus the current token through PushTokenApiModel, run by EventBusRegistrar. The
 * result comes back as an EventBus event. Success stores the bag and marks the token as sent,
 * while an error reloads the stored bag so the screen reverts. Events reach this activity only
 * between onResume and onPause, while it is registered.
 */
package jp.co.cyvalia.novel_manage.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging

import de.greenrobot.event.EventBus

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils
import jp.co.cyvalia.novel_manage.models.requestParams.PushTokenManageRequestParams

import org.apache.commons.lang3.StringUtils

import unnamed.EventBusRegistrar
import unnamed.MessageDialogFragment
import unnamed.PushTokenApiModel
import unnamed.PushTokenApiModel.PushTokenErrorEvent
import unnamed.PushTokenApiModel.PushTokenSuccessEvent
import unnamed.TokenFailureListener
import unnamed.TokenSuccessListener
import unnamed.ToolbarListBinding
import unnamed.ValueBag

class PushNotificationActivity : AppCompatActivity() {
    /**
     * Attached in onCreate. The back key and the toolbar home button both hand off to its goBack.
     */
    lateinit var unsavedConfirmationFragment: MessageDialogFragment
    lateinit var binding: ToolbarListBinding
    lateinit var pushNotificationBean: ValueBag
    private val requestQueue by lazy { RequestQueueManager.getInstance().getRequestQueue(this) }
    /**
     * Built on the first updatePushToken call and reused for every later request from this
     * activity.
     */
    private val needsLoginController by lazy {
        EventBusRegistrar(this).apply { setCallerForReRegisterEventBus(this@PushNotificationActivity) }
    }

    fun getNotificationIcon(isNotify: Boolean): Drawable = if (isNotify) {
        ResourcesUtils.getDrawable(this, R.drawable.ic_notification_on_30dp)
    } else {
        ResourcesUtils.getDrawable(this, R.drawable.ic_notification_off_30dp)
    }

    /**
     * Callers must change the toggled value before calling this. The request carries the whole
     * bag, not only the changed value. flag records the requested state, which the success handler
     * uses to pick the snackbar text.
     */
    fun updatePushToken(flag: Boolean) {
        pushNotificationBean.flag = flag
        // Set to true here and set back to false only in the success handler.
        MessageDialogFragment.sDialogShown = true
        binding.progressBar.progressbar?.visibility = View.VISIBLE
        val params = PushTokenManageRequestParams(this).apply {
            token = PushTokenApiModel.getCurrentToken(applicationContext)
            comment_add = pushNotificationBean.first
            favorite_add = pushNotificationBean.second
            incentive_score_get = pushNotificationBean.third
            cont_prize_entry = pushNotificationBean.fourth
            diary_comment = pushNotificationBean.fifth
            app_login = true
        }

        val model = PushTokenApiModel(this, requestQueue, "PushNotificationActivity")
        needsLoginController.setModel(model, params)
        needsLoginController.execute()
    }

    fun updateButtonIcons() {
        binding.setViewModel(pushNotificationBean)

        // Any positive value shows the on icon, so a stored 2 counts as on and 0 as off.
        binding.firstItem.button?.setCompoundDrawablesWithIntrinsicBounds(getNotificationIcon(pushNotificationBean.first > 0), null, null, null)
        binding.secondItem.button?.setCompoundDrawablesWithIntrinsicBounds(getNotificationIcon(pushNotificationBean.second > 0), null, null, null)
        // fourthItem shows third and thirdItem shows fourth. The click listeners in onCreate use
        // the same pairing, so change both places together.
        binding.fourthItem.button?.setCompoundDrawablesWithIntrinsicBounds(getNotificationIcon(pushNotificationBean.third > 0), null, null, null)
        binding.thirdItem.button?.setCompoundDrawablesWithIntrinsicBounds(getNotificationIcon(pushNotificationBean.fourth > 0), null, null, null)
        binding.fifthItem.button?.setCompoundDrawablesWithIntrinsicBounds(getNotificationIcon(pushNotificationBean.fifth > 0), null, null, null)
    }

    fun hideProgress() {
        binding.progressBar.progressbar?.visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        unsavedConfirmationFragment.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layout of the push notification settings screen
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_notification)
        // A new Firebase token is requested only when no token is stored yet. The listeners
        // receive this activity.
        if (StringUtils.isEmpty(PushTokenApiModel.getCurrentToken(this))) {
            val firebaseInstance = FirebaseMessaging.getInstance()
            val instanceTask = firebaseInstance.token
            instanceTask.addOnSuccessListener(TokenSuccessListener(this))
            instanceTask.addOnFailureListener(TokenFailureListener(this))
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must run before updateButtonIcons and the click listeners, because pushNotificationBean
        // is lateinit.
        pushNotificationBean = PushTokenApiModel.loadPushSettings(applicationContext)
        updateButtonIcons()
        // each button flips its setting and sends the new settings to the server
        binding.firstItem.button?.setOnClickListener {
            // Zero or a negative value turns the setting on (1), and any positive value turns it
            // off (0). For example, first = 1 gives enable = false, stores 0 and sends the request
            // with flag false.
            val enable = pushNotificationBean.first <= 0
            pushNotificationBean.first = if (enable) 1 else 0
            updatePushToken(enable)
        }
        binding.secondItem.button?.setOnClickListener {
            val enable = pushNotificationBean.second <= 0
            pushNotificationBean.second = if (enable) 1 else 0
            updatePushToken(enable)
        }
        binding.fourthItem.button?.setOnClickListener {
            val enable = pushNotificationBean.third <= 0
            pushNotificationBean.third = if (enable) 1 else 0
            updatePushToken(enable)
        }
        binding.thirdItem.button?.setOnClickListener {
            val enable = pushNotificationBean.fourth <= 0
            pushNotificationBean.fourth = if (enable) 1 else 0
            updatePushToken(enable)
        }
        binding.fifthItem.button?.setOnClickListener {
            val enable = pushNotificationBean.fifth <= 0
            pushNotificationBean.fifth = if (enable) 1 else 0
            updatePushToken(enable)
        }
        unsavedConfirmationFragment = MessageDialogFragment.newInstance()
        unsavedConfirmationFragment.let {
            fragmentManager.beginTransaction().apply {
                (fragmentManager.findFragmentByTag(MessageDialogFragment.TAG) as? MessageDialogFragment)?.let { restored -> remove(restored) }
                add(it, MessageDialogFragment.TAG)
                commit()
            }
        }
    }

    fun onEvent(event: PushTokenSuccessEvent) {
        hideProgress()
        // Settings are written to storage only after the server accepts them. The error handler
        // reloads these stored values, which discards an unsaved toggle.
        PushTokenApiModel.savePushSettings(applicationContext, pushNotificationBean)
        PushTokenApiModel.markTokenSentToServer(applicationContext)
        updateButtonIcons()
        // message resource depending on the requested state
        val message = if (pushNotificationBean.flag) {
            R.string.push_notification_on
        } else {
            R.string.push_notification_off
        }
        // The snackbar reports whether the last tap turned a setting on or off, not the state of
        // every toggle.
        SnackBarUtils.newSnackBarWithDismissBtn(binding.root, message, Snackbar.LENGTH_LONG).show()
        MessageDialogFragment.sDialogShown = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                unsavedConfirmationFragment.goBack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // While paused, the activity is unregistered and PushToken events are not delivered to it.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The check stops a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun onEvent(event: PushTokenErrorEvent) {
        hideProgress()
        // Reloading puts back the last values the server accepted, which undoes the change made by
        // the click listener.
        pushNotificationBean = PushTokenApiModel.loadPushSettings(applicationContext)
        updateButtonIcons()
        // Shows the server's error_message_list in an OK dialog with an empty title.
        DialogOkFragment.newInstance("", event.results.body.error_message_list, false).show(fragmentManager, "PushNotificationActivity")
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
