/*
 * When a chapter is picked in the single-choice dialog, stores its index on the content-block
 * activity, shows that chapter's title on the chapter button, sets the shared change flag, and
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.SingleChoiceDialogFragment;
import jp.co.cyvalia.novel_manage.activities.content.AbstractContentBlockActivity;

/**
 * The chapter picked for the episode being written: it goes on the chapter button and the dialog
 * closes.
 */
public final class ChapterChoiceClickListener implements DialogInterface.OnClickListener {
    public final AbstractContentBlockActivity activity;
    public final SingleChoiceDialogFragment dialog;

    public ChapterChoiceClickListener(AbstractContentBlockActivity activity, SingleChoiceDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the position of the chosen item in the dialog, used directly as the chapter
        // index.
        activity.setSelectedChapterIndex(which);
        activity.getBinding().chapterButton.setText(activity.getChapters().getTitle(which));
        // This is the same static flag that the title watcher sets on every edit.
        MessageDialogFragment.sDialogShown = true;
        dialog.dismiss();
    }
}
