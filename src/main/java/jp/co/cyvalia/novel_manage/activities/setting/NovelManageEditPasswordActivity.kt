/*
 * After a successful password change, shows a short snackbar with a dismiss button, then returns
 * to the user-settings menu of SettingsMenuChildActivity. It also swaps in EventBusRegistrar as
 * the controller for calls that need login.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import jp.co.cyvalia.commonlibrary.activities.settings.EditPasswordActivity
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.models.user.EditPasswordModel
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils
import jp.co.cyvalia.novel_manage.R
import unnamed.EventBusRegistrar

class NovelManageEditPasswordActivity : EditPasswordActivity() {
    public override fun createLoginController(): NeedsLoginModelController {
        return EventBusRegistrar(this)
    }

    override fun onSuccess(successEvent: EditPasswordModel.SuccessEvent) {
        val root = findViewById<View>(android.R.id.content)!!
        SnackBarUtils.newSnackBarWithDismissBtn(
                root, "パスワードを変更しました。", Snackbar.LENGTH_SHORT)
                .addCallback(object : Snackbar.Callback() {
                    // Navigation happens on any dismissal, whether by timeout, the button or a
                    // swipe.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        val intent = SettingsMenuChildActivity.createIntent(
                                this@NovelManageEditPasswordActivity
                        ).apply {
                            // SettingsMenuChildActivity throws without an action. This one makes
                            // it show the user-settings menu, and CLEAR_TOP drops screens above an
                            // existing instance.
                            action = getString(R.string.menu_settings_user_settings)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        startActivity(intent)
                    }
                })
                .show()
    }
}
