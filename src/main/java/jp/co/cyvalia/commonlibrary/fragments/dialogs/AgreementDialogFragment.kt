/*
 * Shows an alert whose title, message and button labels come from a DialogInfoContents passed in
 * through the fragment arguments. newInstance stores it, onCreate reads it into the lateinit
 * field, and onCreateDialog then builds the buttons from it, so that order must hold. The positive
 * button records agreement through AgreementDialogModel, and the negative button opens detail_url
 * in SimpleWebViewActivity.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import jp.co.cyvalia.commonlibrary.activities.SimpleWebViewActivity
import jp.co.cyvalia.commonlibrary.models.AgreementDialogModel
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity.DialogInfoContents

class AgreementDialogFragment : DialogFragment() {
    companion object {
        const val BUNDLE_KEY_DIALOG_INFO = "agreement_dialog_info";

        fun newInstance(dialogInfo: DialogInfoContents): AgreementDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_DIALOG_INFO, dialogInfo)

            val fragment = AgreementDialogFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var dialogInfo: DialogInfoContents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creating the fragment without newInstance fails here. That failure is what lets
        // onCreateDialog read dialogInfo without a lateinit error.
        if (arguments == null || !arguments.containsKey(BUNDLE_KEY_DIALOG_INFO)) {
            throw IllegalArgumentException("dialogInfoが存在しません。")
        }

        dialogInfo = arguments.getSerializable(BUNDLE_KEY_DIALOG_INFO) as DialogInfoContents
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(dialogInfo.title)
        builder.setMessage(dialogInfo.message)
        // The right-hand label goes on the positive button and the left-hand label on the negative
        // one.
        builder.setPositiveButton(dialogInfo.right_button_text) { _, _ -> onAgreementButtonClicked() }
        builder.setNegativeButton(dialogInfo.left_button_text) { _, _ -> onDetailButtonClicked() }

        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String) {
        val oldDialog = manager.findFragmentByTag(tag)

        // Only an AgreementDialogFragment already under this tag is dismissed, so two copies never
        // stack. A fragment of another class under the same tag is left alone.
        if (oldDialog != null && oldDialog is AgreementDialogFragment) {
            oldDialog.dismiss()
        }

        super.show(manager, tag)
    }


    /**
     * agreeToDialog stores dialog_id and deletes the saved dialog info, so
     * AgreementDialogModel.isSetDialogInfo returns false afterwards.
     */
    fun onAgreementButtonClicked() {
        AgreementDialogModel(activity).apply {
            agreeToDialog(dialogInfo.dialog_id)
        }
    }

    private fun onDetailButtonClicked() {
        startActivity(SimpleWebViewActivity.createIntent(activity, dialogInfo.detail_url))
    }
}
