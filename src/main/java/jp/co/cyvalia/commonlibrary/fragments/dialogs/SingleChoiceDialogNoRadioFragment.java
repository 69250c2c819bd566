/*
 * Shows a framework AlertDialog with a plain list of items, taking the title and items from the
 * arguments that newInstance stores. The click listener and cancel listener sit in fields filled
 * by the two setters. onCreateDialog reads the click listener only while it builds the dialog, so
 * it has to be set before the dialog is shown. onCancel runs the DialogFragment default first and
 * then forwards to the cancel listener.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * ラジオボタンなしの単一選択ダイアログ
 * Tapping an item hands its index to the listener and closes the dialog.
 */
public class SingleChoiceDialogNoRadioFragment extends DialogFragment {

    /**
     * Argument keys that newInstance writes and onCreateDialog reads back, so both sides have to
     * use the same constants.
     */
    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_ITEMS = "dialog.items";

    private DialogInterface.OnClickListener mListener;
    private DialogInterface.OnCancelListener mCancelListener;

    public static SingleChoiceDialogNoRadioFragment newInstance(String title, String[] items) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putStringArray(BUNDLE_KEY_ITEMS, items);
        SingleChoiceDialogNoRadioFragment fragment = new SingleChoiceDialogNoRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSingleChoiceClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mCancelListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener's current value is handed to setItems here, so a listener set after the
        // dialog is built does not reach the list.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(BUNDLE_KEY_TITLE))
                .setItems(getArguments().getStringArray(BUNDLE_KEY_ITEMS), mListener)
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The cancel listener is optional; with none set, a cancel only runs the DialogFragment
        // default.
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }
}
