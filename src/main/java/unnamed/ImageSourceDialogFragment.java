/*
 * Offers a list of three actions for a cover image and reports the choice to the target fragment.
 * A crop or capture choice calls the matching Listener method right away; a delete choice does not
 * call the target but opens a confirmation dialog that is handed the same target, so the answer
 * reaches it from there.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkCancelFragment;

/**
 * 表紙画像がある時の操作選択: トリミング、撮影・画像選択、削除。The target fragment implements
 * Listener; a delete goes through an OK/cancel confirmation sent to the same target.
 */
public class ImageSourceDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public interface Listener {
        void onCropCoverSelected();

        void onCaptureCoverSelected();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order of the items fixes the index onClick receives: 0 crop, 1 capture, 2 delete.
        String[] items = {
                getString(R.string.cover_image_crop),
                getString(R.string.cover_image_capture),
                getString(R.string.cover_image_delete)};
        return new AlertDialog.Builder(requireContext()).setItems(items, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The caller must set a target fragment that implements Listener; otherwise the casts
        // below fail.
        Fragment target = getTargetFragment();
        switch (which) {
            case 0:
                ((Listener) target).onCropCoverSelected();
                break;
            case 1:
                ((Listener) target).onCaptureCoverSelected();
                break;
            // Index 2, delete, asks first: the OK/cancel dialog gets an empty title and the same
            // target, which receives the answer.
            default:
                SupportDialogOkCancelFragment.newInstance("", getString(R.string.cover_image_delete_confirm), target)
                        .show(getParentFragmentManager(), ImageSourceDialogFragment.class.getSimpleName());
                break;
        }
    }
}
