/*
 * Shows a two-button confirmation dialog and reports the answer back. newInstance puts the title
 * and message into the fragment arguments, and onCreateDialog reads them back into an AlertDialog.
 * Both buttons, and cancelling, lead to notifyResult with true or false. notifyResult picks the
 * target fragment if one was set, else the activity, and calls each callback interface that object
 * implements. An object implementing neither interface gets no result.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

import jp.co.cyvalia.commonlibrary.R;

/**
 * OK・キャンセルボタンのダイアログ
 * The choice goes to the target fragment, or else the activity, through whichever of the two
 * callbacks it implements. Cancelling counts as the cancel button.
 */
public class DialogOkCancelFragment extends DialogFragment {

    /**
     * Keeping the title and message in the arguments rather than in fields lets the dialog be
     * rebuilt with the same text when the framework recreates the fragment.
     */
    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_MESSAGE = "dialog.message";

    /**
     * Receives the answer together with the dialog, so a caller showing several dialogs can tell
     * them apart, for example by getTag().
     */
    public interface DialogOKCancellCallback {
        void onOkCancelDialogPositiveButtonClicked(DialogOkCancelFragment dialog);

        void onOkCancelDialogNegativeButtonClicked(DialogOkCancelFragment dialog);
    }

    /**
     * Receives the same answer without the dialog argument. An object implementing both interfaces
     * gets both calls for one tap.
     */
    public interface APDialogOKCancellCallback {
        void onOkCancelDialogPositiveButtonClicked();

        void onOkCancelDialogNegativeButtonClicked();
    }

    public static DialogOkCancelFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        DialogOkCancelFragment fragment = new DialogOkCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param target 通知先のFragment
     */
    public static DialogOkCancelFragment newInstance(String title, String message, Fragment target) {
        DialogOkCancelFragment fragment = newInstance(title, message);
        // The request code is always 0. A caller that needs to tell dialogs apart can use the
        // instance passed to DialogOKCancellCallback.
        fragment.setTargetFragment(target, 0);
        return fragment;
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
                        notifyResult(true);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyResult(false);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside arrives here rather than through a button listener, so it is
        // reported once, as a negative answer.
        notifyResult(false);
    }

    private void notifyResult(boolean positive) {
        Fragment target = getTargetFragment();
        // Example: when a target fragment is set, that fragment is notified and the activity is
        // not, even if only the activity implements a callback.
        Object caller = (target != null) ? target : getActivity();
        if (caller instanceof DialogOKCancellCallback) {
            DialogOKCancellCallback callback = (DialogOKCancellCallback) caller;
            if (positive) {
                callback.onOkCancelDialogPositiveButtonClicked(this);
            } else {
                callback.onOkCancelDialogNegativeButtonClicked(this);
            }
        }
        // Checked separately from the first interface, not as an else branch.
        if (caller instanceof APDialogOKCancellCallback) {
            APDialogOKCancellCallback callback = (APDialogOKCancellCallback) caller;
            if (positive) {
                callback.onOkCancelDialogPositiveButtonClicked();
            } else {
                callback.onOkCancelDialogNegativeButtonClicked();
            }
        }
    }
}
