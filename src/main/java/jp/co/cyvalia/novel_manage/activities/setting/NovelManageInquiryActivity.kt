/*
 * Inquiry web view screen whose login redirect opens NovelManageLoginActivity.
 */
package jp.co.cyvalia.novel_manage.activities.setting

import android.content.Intent
import jp.co.cyvalia.commonlibrary.activities.InquiryWebViewActivity
import jp.co.cyvalia.novel_manage.activities.NovelManageLoginActivity

/**
 * 問い合わせ画面。
 */
class NovelManageInquiryActivity : InquiryWebViewActivity() {
    override val intentForLoginActivity: Intent
        get() = NovelManageLoginActivity.createIntent(this)
}
