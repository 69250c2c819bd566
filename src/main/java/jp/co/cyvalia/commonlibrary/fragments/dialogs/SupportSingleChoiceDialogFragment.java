/*
 * Shows an AndroidX AlertDialog with a radio-button list that has one item checked from the start;
 * the title, items and checked position all come from the arguments written by newInstance. The
 * click listener lives in a field set by setOnSingleChoiceClickListener. onCreateDialog reads that
 * field only while it builds the dialog, so the listener has to be set before the dialog is shown.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * ラジオボタン付きの単一選択ダイアログ（Support Fragment版）
 * The listener gets the index of the tapped item and closes the dialog itself.
 */
public class SupportSingleChoiceDialogFragment extends DialogFragment {

    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_ITEMS = "dialog.items";
    /**
     * Passed to setSingleChoiceItems as the position checked at first; AlertDialog treats -1 as no
     * checked item.
     */
    private static final String BUNDLE_KEY_CHECKED_ITEM = "dialog.checked_item";

    private DialogInterface.OnClickListener mListener;

    /**
     * @param checkedItem 初期選択する項目の位置
     */
    public static SupportSingleChoiceDialogFragment newInstance(String title, String[] items, int checkedItem) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putStringArray(BUNDLE_KEY_ITEMS, items);
        args.putInt(BUNDLE_KEY_CHECKED_ITEM, checkedItem);
        SupportSingleChoiceDialogFragment fragment = new SupportSingleChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSingleChoiceClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A single-choice list does not dismiss the dialog when an item is tapped, so closing it
        // is left to mListener.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(BUNDLE_KEY_TITLE))
                .setSingleChoiceItems(args.getStringArray(BUNDLE_KEY_ITEMS),
                        args.getInt(BUNDLE_KEY_CHECKED_ITEM), mListener)
                .create();
    }
}
