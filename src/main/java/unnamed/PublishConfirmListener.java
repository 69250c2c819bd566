/*
 * Handles an item chosen in a single-choice dialog about one block of a chapter. Index 0 marks the
 * block as published with the current date, refreshes the activity's list adapter and closes the
 * dialog. Index 1 opens a date-time picker and closes the dialog, and any other index does
 * nothing. The block, activity and dialog are fixed at construction, and every click first sets
 * the shared static MessageDialogFragment.sDialogShown flag.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.DialogInterface;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DateTimePickerDialogFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SingleChoiceDialogFragment;
import jp.co.cyvalia.commonlibrary.utils.DateUtils;
import jp.co.cyvalia.novel_manage.activities.PublicationSettingsActivity;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList;

/**
 * クリック処理
 */
public final class PublishConfirmListener implements DialogInterface.OnClickListener {
    public final ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo blockInfo;
    public final PublicationSettingsActivity activity;
    public final SingleChoiceDialogFragment dialog;

    public PublishConfirmListener(ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo blockInfo, PublicationSettingsActivity activity, SingleChoiceDialogFragment dialog) {
        this.blockInfo = blockInfo;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo blockInfo = this.blockInfo;
        PublicationSettingsActivity this$0 = this.activity;
        DialogFragment $dialog = this.dialog;
        int REQUEST_CODE = PublicationSettingsActivity.REQUEST_CODE;
        // Set before the switch, so it becomes true even for an index that falls to the default
        // case.
        MessageDialogFragment.sDialogShown = true;
        // "which" is the index of the chosen list item
        switch(which) {
            case 0:
                blockInfo.public_state = PublicationStatus.PUBLISHED.statusCd;
                blockInfo.update_date = DateUtils.getCurrentDateApiFormat();
                // Nothing here saves the block; the edit stays in memory, followed only by this
                // adapter refresh.
                this$0.adapter.notifyDataSetChanged();
                $dialog.dismiss();
                break;
            case 1:
                // The picker's title comes from a string resource; the date the user picks is not
                // handled in this listener.
                DateTimePickerDialogFragment dialog = DateTimePickerDialogFragment.newInstance(this$0.getString(R.string.target_publish_update_yet));
                dialog.show(this$0.getFragmentManager(), "PublicationSettingsActivity");
                $dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
