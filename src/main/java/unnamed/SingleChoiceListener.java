/*
 * Handles a choice made in one of the novel information dialogs; which setting it updates is fixed
 * by kind when the listener is created. The chosen index is written to the fragment's information
 * model, and the matching button shows that choice's name. Then a static dialog flag is set and
 * the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportSingleChoiceDialogFragment;

/**
 * 作品情報の選択ダイアログで選ばれた項目を保存し、ボタンに表示する。
 * kind: 0 執筆状態, 1 長編・短編, 2 R指定, 3 カテゴリ.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final NovelInformationFragment fragment;
    public final SupportSingleChoiceDialogFragment dialog;
    public final int kind;

    public SingleChoiceListener(NovelInformationFragment fragment, SupportSingleChoiceDialogFragment dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        NovelsInformationModel model = fragment.novelsInformationModel;
        NovelsInformationBinding binding = fragment.binding;
        // Any kind other than 0, 1 or 2 falls to the category branch, so kind 3 and any larger
        // value behave the same.
        switch (kind) {
            case 0:
                // which is the index picked in the dialog; the same index sets the model and looks
                // up the button text, so the two stay in step.
                model.setProgressIndex(which);
                binding.progressButton.setText(fragment.getProgressName(which));
                break;
            case 1:
                model.setVolumeIndex(which);
                binding.volumeButton.setText(fragment.getVolumeName(which));
                break;
            case 2:
                model.setRatingIndex(which);
                binding.ratingButton.setText(fragment.getRatingName(which));
                break;
            default:
                model.setCategoryIndex(which);
                binding.categoryButton.setText(fragment.getCategoryName(which));
                // 表紙画像が無い場合はカテゴリ別のアイコンを表紙にする
                if (!fragment.hasCoverImage()) {
                    // The icon is chosen by the same category index; when a cover image exists,
                    // the image view is left unchanged.
                    binding.coverImage.setImageDrawable(fragment.getCoverDrawable(which));
                }
                break;
        }
        // Set for every kind, and static, so it is shared beyond this dialog.
        MessageDialogFragment.sDialogShown = true;
        dialog.dismiss();
    }
}
