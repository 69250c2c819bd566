/*
 * Shows a one-button alert with a title and message from fragment arguments and reports its
 * closing through a view model shared with the hosting activity. The companion's show overloads
 * turn plain text, a message array, a VolleyApiAccessErrorEvent or an ApiError into one message
 * and create the fragment through a private factory. Pressing OK and cancelling both set state to
 * Ok before publishing the fragment, so observers always see the same outcome from this dialog.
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
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent
import jp.co.cyvalia.commonlibrary.models.dialog.viewmodel.DialogViewModel
import jp.co.cyvalia.commonlibrary.network.api.ApiError
import jp.co.cyvalia.commonlibrary.utils.StringUtils

class DialogOkFragment : DialogFragment(), ObservableDialog {

    /**
     * Activity-scoped, so whoever observes the activity's DialogViewModel receives this dialog as
     * the published value.
     */
    private val dialogViewModel by viewModels<DialogViewModel>({ requireActivity() })

    private lateinit var title: String
    private lateinit var message: String
    private lateinit var state: DialogState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys must be present or the !! throws; the private newInstance always puts them.
        title = requireArguments().getString(PARAM_TITLE)!!
        message = requireArguments().getString(PARAM_MESSAGE)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { _, _ ->
            state = DialogState.Ok
            dialogViewModel.dialogState.value = this
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch ends this dialog the same way as the OK button, so no
        // Cancel state is ever reported from it.
        state = DialogState.Ok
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

        @JvmStatic
        private fun newInstance(title: String, message: String): DialogOkFragment {
            val fragment = DialogOkFragment()
            val args = Bundle()
            args.putString(PARAM_TITLE, title)
            args.putString(PARAM_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun show(title: String, message: String, fragmentManager: FragmentManager, tag: String) {
            newInstance(title, message).show(fragmentManager, tag)
        }

        @JvmStatic
        fun show(title: String, messages: Array<String>, fragmentManager: FragmentManager, tag: String) {
            val msg = StringUtils.concatMsgs(messages)
            show(title, msg, fragmentManager, tag)
        }

        @JvmStatic
        fun show(errorEvent: VolleyApiAccessErrorEvent, fragmentManager: FragmentManager, tag: String) {
            // Joins the error_message_list from the event's response body into one message and
            // shows it with an empty title.
            val msg = StringUtils.concatMsgs(errorEvent.results.body.error_message_list)
            show("", msg, fragmentManager, tag)
        }

        @JvmStatic
        fun show(apiError: ApiError, fragmentManager: FragmentManager, tag: String) {
            // Uses the ApiError's single errorMessage as is, with an empty title.
            show("", apiError.errorMessage, fragmentManager, tag)
        }
    }
}
