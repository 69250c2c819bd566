/*
 * Uses EventBusRegistrar as the controller for calls that need login. Both the success event and
 * toConfirm open NovelManageEditEmailConfirmActivity instead of the base class's destination.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import android.content.Intent
import jp.co.cyvalia.commonlibrary.activities.settings.EditEmailActivity
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.models.user.EditEmailModel
import unnamed.EventBusRegistrar

class NovelManageEditEmailActivity : EditEmailActivity() {
    public override fun createLoginController(): NeedsLoginModelController {
        return EventBusRegistrar(this)
    }

    override fun onSuccess(successEvent: EditEmailModel.SuccessEvent) {
        // NInfoのみ画面遷移先を変更
        startActivity(Intent(this,
                NovelManageEditEmailConfirmActivity::class.java
        ))
    }

    override fun toConfirm() {
        // NInfoのみ画面遷移先を変更
        val intent = Intent(this,
                NovelManageEditEmailConfirmActivity::class.java
        )
        startActivity(intent)
    }
}
