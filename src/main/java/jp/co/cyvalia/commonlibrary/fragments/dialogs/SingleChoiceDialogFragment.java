/*
 * Shows a list of choices with one item checked. It is built from a title, an item array and a
 * starting index held in the fragment arguments. onCreateDialog passes the listener set through
 * setOnSingleChoiceClickListener to the AlertDialog builder, so the listener must be set before
 * the dialog is created.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * ラジオボタン付きの単一選択ダイアログ
 * The listener gets the index of the tapped item and closes the dialog itself.
 */
public class SingleChoiceDialogFragment extends DialogFragment {

    private static final String BUNDLE_KEY_TITLE = "dialog.title";
    private static final String BUNDLE_KEY_ITEMS = "dialog.items";
    private static final String BUNDLE_KEY_CHECKED_ITEM = "dialog.checked_item";

    /**
     * Kept only in this field; unlike the title, the items and the index, it is not stored in the
     * arguments.
     */
    private DialogInterface.OnClickListener mListener;

    /**
     * @param checkedItem 初期選択する項目の位置
     */
    public static SingleChoiceDialogFragment newInstance(String title, String[] items, int checkedItem) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putStringArray(BUNDLE_KEY_ITEMS, items);
        // Passing -1 starts with no item checked.
        args.putInt(BUNDLE_KEY_CHECKED_ITEM, checkedItem);
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSingleChoiceClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener's which argument is the index of the tapped item in items.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(BUNDLE_KEY_TITLE))
                .setSingleChoiceItems(getArguments().getStringArray(BUNDLE_KEY_ITEMS),
                        getArguments().getInt(BUNDLE_KEY_CHECKED_ITEM), mListener)
                .create();
    }
}
