/*
 * Reuses the shared SNS editing screen, only swapping in EventBusRegistrar as the controller for
 * calls that need login.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import jp.co.cyvalia.commonlibrary.activities.settings.EditSnsActivity
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import unnamed.EventBusRegistrar

class NovelManageEditSnsActivity : EditSnsActivity() {
    public override fun createLoginController(): NeedsLoginModelController {
        return EventBusRegistrar(this)
    }
}
