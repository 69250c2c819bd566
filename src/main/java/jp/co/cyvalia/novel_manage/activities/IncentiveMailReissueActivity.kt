/*
 * Web view screen that intercepts links whose host is "payee-info" and opens
 * IncentiveWebViewActivity on the payee info API URL. It reloads its own page when that screen
 * returns RESULT_FIRST_USER. RequestWebViewActivity handles all other links. Native errors show an
 * OK dialog with the message, and the OK-dialog positive-button callback finishes this activity.
 */
package jp.co.cyvalia.novel_manage.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.utils.ApiUtils

class IncentiveMailReissueActivity : RequestWebViewActivity() {

    companion object {
        private const val initialValue = 0
    }

    /**
     * Registered as a property so it exists before the activity starts. The payee screen closed by
     * its back-to-top command (Activity.RESULT_FIRST_USER, as after saving) reloads this page.
     */
    private val incentiveWebViewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                binding.webview.reload()
            }
        }

    override fun shouldWebViewOverrideUrlLoading(webview: WebView, url: String?): Boolean {
        // Only the host is compared, so any link whose host is payee-info opens the payee screen,
        // whatever its scheme, path or query.
        when (Uri.parse(url).host) {
            "payee-info" -> {
                incentiveWebViewLauncher.launch(
                    IncentiveWebViewActivity.createIntent(this, ApiUtils.getApiUrl("api/incentive/payeeInfo/"))
                )
            }

            else -> return super.shouldWebViewOverrideUrlLoading(webview, url)
        }
        // This is reached only for payee-info; for every other host the superclass result is
        // returned.
        return false
    }

    override fun onOkDialogPositiveButtonClicked(dialog: DialogOkFragment) {
        finish()
    }

    override fun onNativeError(errorCode: Int, message: String?) {
        DialogOkFragment.newInstance("", message, true)
            .show(fragmentManager, AbstractWebViewActivity.TAG)
    }
}
