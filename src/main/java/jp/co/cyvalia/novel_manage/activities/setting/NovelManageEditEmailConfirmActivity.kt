/*
 * After the email change is confirmed, shows a short snackbar with a dismiss button. Once the
 * snackbar is dismissed, it returns to the user-settings menu of SettingsMenuChildActivity, using
 * EventBusRegistrar as its controller for calls that need login.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import jp.co.cyvalia.commonlibrary.activities.settings.EditEmailConfirmActivity
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.models.user.EditEmailConfirmModel
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils
import jp.co.cyvalia.novel_manage.R
import unnamed.EventBusRegistrar

class NovelManageEditEmailConfirmActivity : EditEmailConfirmActivity() {

    override fun createLoginController(): NeedsLoginModelController {
        return EventBusRegistrar(this)
    }

    override fun onSuccess(successEvent: EditEmailConfirmModel.SuccessEvent) {
        // Snackbarを表示して、戻る
        val root = findViewById<View>(android.R.id.content)!!
        SnackBarUtils.newSnackBarWithDismissBtn(
                root, "メールアドレスを変更しました。", Snackbar.LENGTH_SHORT)
                .addCallback(object : Snackbar.Callback() {
                    // onDismissed runs however the snackbar goes away (timeout, button or swipe),
                    // so navigation follows in every case.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        val intent = SettingsMenuChildActivity.createIntent(this@NovelManageEditEmailConfirmActivity).apply {
                            action = getString(R.string.menu_settings_user_settings)
                            // CLEAR_TOP removes activities above an existing
                            // SettingsMenuChildActivity. The action selects the user-settings menu
                            // in that activity's onCreate.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        startActivity(intent)
                    }
                })
                .show()
    }
}
