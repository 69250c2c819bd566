/*
 * Shows a message with a single OK button and can report that it was closed. newInstance stores
 * the title, the message and a callback switch in the arguments, and onCreateDialog builds the
 * AlertDialog from them. Both the OK button and cancelling call notifyOk. notifyOk does nothing
 * unless the switch is true. Otherwise it sends the event to the target fragment if one was set,
 * else to the activity, through each callback interface that object implements.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;

/**
 * OKボタンのみのダイアログ
 * Created with a callback, OK (or cancelling, which counts as acknowledging) is reported to the
 * target fragment, or else the activity, through whichever of the two callbacks it implements.
 */
public class DialogOkFragment extends DialogFragment {

    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_MESSAGE = "dialog.message";
    /**
     * Read on every close; with false, neither the button nor cancelling reaches any caller.
     */
    private static final String BUNDLE_KEY_CALLBACK = "dialog.callback";

    /**
     * OKボタン押下の通知を受け取る
     */
    public interface DialogOKCallback {
        void onOkDialogPositiveButtonClicked(DialogOkFragment dialog);
    }

    /**
     * OKボタン押下の通知を受け取る（ダイアログ不要の場合）
     */
    public interface APDialogOKCallback {
        void onOkDialogPositiveButtonClicked();
    }

    /**
     * @param callback true: OK押下を呼び出し元に通知する
     */
    public static DialogOkFragment newInstance(String title, String message, boolean callback) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        args.putBoolean(BUNDLE_KEY_CALLBACK, callback);
        DialogOkFragment fragment = new DialogOkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The messages are shown one per line.
     */
    public static DialogOkFragment newInstance(String title, String[] messages, boolean callback) {
        // Joins the array with StringUtils.concatMsgs and otherwise behaves like the
        // single-message overload.
        return newInstance(title, StringUtils.concatMsgs(messages), callback);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is read without a null check, so instances must come from newInstance.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(BUNDLE_KEY_TITLE))
                .setMessage(getArguments().getString(BUNDLE_KEY_MESSAGE))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyOk();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside reaches this method rather than the OK listener, so the event is
        // sent once per close.
        notifyOk();
    }

    private void notifyOk() {
        if (!getArguments().getBoolean(BUNDLE_KEY_CALLBACK)) {
            return;
        }
        // No factory here sets a target fragment, so the activity is notified unless the caller
        // calls setTargetFragment itself.
        Fragment target = getTargetFragment();
        Object caller = (target != null) ? target : getActivity();
        if (caller instanceof DialogOKCallback) {
            ((DialogOKCallback) caller).onOkDialogPositiveButtonClicked(this);
        }
        // A separate if, so an object implementing both interfaces receives both calls.
        if (caller instanceof APDialogOKCallback) {
            ((APDialogOKCallback) caller).onOkDialogPositiveButtonClicked();
        }
    }
}
