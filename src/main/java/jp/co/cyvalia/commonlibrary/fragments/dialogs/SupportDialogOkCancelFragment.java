/*
 * Builds an AndroidX AlertDialog with OK and Cancel buttons, using a title, a message and an
 * optional positive label kept in the arguments. The positive button, the negative button and a
 * cancel all end in notifyResult. notifyResult looks up the receiver at that moment: the target
 * fragment given to newInstance, or the hosting activity when there is no target. Only a receiver
 * that implements DialogOKCancellCallback is told the result. Because the receiver is looked up on
 * each call instead of being held in a field, no listener reference has to outlive a recreation.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.cyvalia.commonlibrary.R;

/**
 * OK・キャンセルボタンのダイアログ（Support Fragment版）
 * Title, message and positive text are read from the arguments, so a subclass can be given its
 * own arguments. The choice goes to the target fragment, or else the activity; cancelling counts
 * as the cancel button.
 */
public class SupportDialogOkCancelFragment extends DialogFragment {

    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_MESSAGE = "dialog.message";
    /**
     * newInstance never writes this key, so it is present only when a subclass or caller builds
     * its own arguments; without it the OK string resource labels the button.
     */
    private static final String BUNDLE_KEY_POSITIVE_BUTTON_TEXT = "dialog.positive.button_text";

    public interface DialogOKCancellCallback {
        void onOkCancelDialogPositiveButtonClicked(SupportDialogOkCancelFragment dialog);

        void onOkCancelDialogNegativeButtonClicked(SupportDialogOkCancelFragment dialog);
    }

    /**
     * @param target 通知先のFragment
     */
    public static SupportDialogOkCancelFragment newInstance(String title, String message, Fragment target) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        SupportDialogOkCancelFragment fragment = new SupportDialogOkCancelFragment();
        fragment.setArguments(args);
        // notifyResult never reads the request code 0; the target only decides who receives the
        // callback.
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The Bundle default is used when the key is missing or holds null, so the button always
        // has a label.
        String positiveText = args.getString(BUNDLE_KEY_POSITIVE_BUTTON_TEXT, getString(R.string.ok));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(BUNDLE_KEY_TITLE))
                .setMessage(args.getString(BUNDLE_KEY_MESSAGE))
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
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
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel (back key or an outside tap) is reported the same way as the Cancel button, so
        // the receiver only has to handle two outcomes.
        notifyResult(false);
    }

    private void notifyResult(boolean positive) {
        Fragment target = getTargetFragment();
        // The target comes first: when there is both a target fragment and a callback activity,
        // only the fragment is told.
        Object caller = (target != null) ? target : getActivity();
        // A detached fragment has a null activity, which also fails instanceof, so the result is
        // then dropped without error.
        if (!(caller instanceof DialogOKCancellCallback)) {
            return;
        }
        DialogOKCancellCallback callback = (DialogOKCancellCallback) caller;
        if (positive) {
            callback.onOkCancelDialogPositiveButtonClicked(this);
        } else {
            callback.onOkCancelDialogNegativeButtonClicked(this);
        }
    }
}
