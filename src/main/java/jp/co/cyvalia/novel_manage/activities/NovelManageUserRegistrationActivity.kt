package jp.co.cyvalia.novel_manage.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.co.cyvalia.commonlibrary.activities.UserRegistrationActivity
import unnamed.ClickListener

class NovelManageUserRegistrationActivity : UserRegistrationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the account-completion button from the shared layout and wires its click.
        findViewById<TextView>(jp.co.cyvalia.commonlibrary.R.id.complete_cyvalia_account_button).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener(ClickListener(this))
        }
    }

    /**
     * After the first registration succeeds, this opens the completion screen.
     */
    override fun onFirstRegistModelSuccess() {
        startActivity(Intent(this, NovelManageUserRegistrationCompleteActivity::class.java))
    }

    companion object {
        const val STATE_NONE = 0
    }
}
