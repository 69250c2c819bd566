/*
 * Shows an AndroidX AlertDialog with a single OK button, using the title and message that the
 * newInstance overloads put in the arguments. The array overloads join the messages through
 * StringUtils.concatMsgs and then call the single-message overload; the last overload also sets a
 * target fragment. Pressing OK and cancelling both go through notifyOk. notifyOk does nothing
 * unless the callback flag in the arguments is true. Otherwise it notifies the target fragment, or
 * the activity when there is no target, if that receiver implements DialogOKCallback.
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
import jp.co.cyvalia.commonlibrary.utils.StringUtils;

/**
 * OKボタンのみのダイアログ（Support Fragment版）
 * Created with a callback, OK (or cancelling) is reported to the target fragment, or else the
 * activity, through DialogOKCallback.
 */
public class SupportDialogOkFragment extends DialogFragment {

    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_MESSAGE = "dialog.message";
    /**
     * The flag is kept in the arguments, which the fragment manager restores, so it still holds
     * after the fragment is recreated.
     */
    private static final String BUNDLE_KEY_CALLBACK = "dialog.callback";

    public interface DialogOKCallback {
        void onOkDialogPositiveButtonClicked(SupportDialogOkFragment dialog);
    }

    /**
     * @param callback true: OK押下を呼び出し元に通知する
     */
    public static SupportDialogOkFragment newInstance(String title, String message, boolean callback) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        args.putBoolean(BUNDLE_KEY_CALLBACK, callback);
        SupportDialogOkFragment fragment = new SupportDialogOkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The messages are shown one per line.
     */
    public static SupportDialogOkFragment newInstance(String title, String[] messages, boolean callback) {
        return newInstance(title, StringUtils.concatMsgs(messages), callback);
    }

    /**
     * @param target 通知先のFragment
     */
    public static SupportDialogOkFragment newInstance(String title, String[] messages, Fragment target, boolean callback) {
        // The target is set even when callback is false, but notifyOk then returns before it looks
        // at the target.
        SupportDialogOkFragment fragment = newInstance(title, messages, callback);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(BUNDLE_KEY_TITLE))
                .setMessage(requireArguments().getString(BUNDLE_KEY_MESSAGE))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyOk();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling counts as OK, so a caller that waits for the dialog to close gets the same
        // single callback either way.
        notifyOk();
    }

    private void notifyOk() {
        // getBoolean defaults to false, so arguments without this key behave like callback =
        // false.
        if (!requireArguments().getBoolean(BUNDLE_KEY_CALLBACK)) {
            return;
        }
        Fragment target = getTargetFragment();
        // A target fragment wins over the activity; a detached fragment has a null activity, so
        // nothing is sent.
        Object caller = (target != null) ? target : getActivity();
        if (caller instanceof DialogOKCallback) {
            ((DialogOKCallback) caller).onOkDialogPositiveButtonClicked(this);
        }
    }
}
