/*
 * Shows a two-button alert whose title, message and optional positive-button label come from
 * fragment arguments, and reports the user's answer through a view model shared with the hosting
 * activity. The companion's show functions pack the texts into a Bundle, onCreate unpacks them,
 * and onCreateDialog builds the AlertDialog. Each answer sets state first and then publishes the
 * fragment itself, so an observer reads state(), tag() and arguments() to tell which dialog
 * answered and how.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.models.dialog.viewmodel.DialogViewModel
import jp.co.cyvalia.commonlibrary.utils.StringUtils

class DialogOkCancelFragment : DialogFragment(), ObservableDialog {

    /**
     * Scoped to the activity rather than this fragment, so the activity and any fragment using the
     * activity's DialogViewModel see the same dialogState.
     */
    private val dialogViewModel by viewModels<DialogViewModel>({ requireActivity() })

    private var positiveButtonText: String? = null
    private lateinit var title: String
    private lateinit var message: String
    /**
     * Set only by a button press or a cancel; because it is lateinit, calling state() before
     * either happens throws.
     */
    private lateinit var state: DialogState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold both title and message or the !! throws; newInstance always puts
        // both.
        title = requireArguments().getString(PARAM_TITLE)!!
        message = requireArguments().getString(PARAM_MESSAGE)!!
        // The default applies only when the key is absent, which newInstance arranges by skipping
        // the put for a null positiveButton, so a null label shows the R.string.ok text.
        positiveButtonText = requireArguments().getString(PARAM_POSITIVE_BUTTON_TEXT, getText(R.string.ok).toString());
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveButtonText) { _, _ ->
            state = DialogState.Ok
            // Publishing happens after state is set because observers call state() on the
            // published fragment.
            dialogViewModel.dialogState.value = this
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            cancelDialog()
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelDialog()
    }

    /**
     * Shared by the Cancel button and onCancel (back press or touch outside), so both paths report
     * DialogState.Cancel.
     */
    fun cancelDialog() {
        state = DialogState.Cancel
        dialogViewModel.dialogState.value = this
    }

    override fun state(): DialogState {
        return state
    }

    override fun tag(): String? {
        return tag
    }

    override fun arguments(): Bundle? {
        return arguments
    }

    companion object {
        private const val PARAM_TITLE = "dialog.title"
        private const val PARAM_MESSAGE = "dialog.message"
        private const val PARAM_POSITIVE_BUTTON_TEXT = "dialog.positive.button_text"

        fun newInstance(title: String, message: String, positiveButton: String? = null): DialogOkCancelFragment {
            val fragment = DialogOkCancelFragment()
            val args = Bundle()
            args.putString(PARAM_TITLE, title)
            args.putString(PARAM_MESSAGE, message)
            positiveButton?.let { args.putString(PARAM_POSITIVE_BUTTON_TEXT, it) }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        @JvmOverloads
        fun show(title: String, message: String, fragmentManager: FragmentManager, tag: String, positiveText: String? = null) {
            val fragment = newInstance(title, message, positiveText)
            fragment.show(fragmentManager, tag)
        }

        @JvmStatic
        @JvmOverloads
        fun show(title: String, messages: Array<String>, fragmentManager: FragmentManager, tag: String, positiveText: String? = null) {
            val msg = StringUtils.concatMsgs(messages)
            show(title, msg, fragmentManager, tag, positiveText)
        }
    }
}
