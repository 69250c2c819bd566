/*
 * Routes a dialog button click to one of four screens, chosen by the constructor that built the
 * dispatcher. Each constructor stores its argument as target along with a kind code. onClick
 * switches on that code, casts target back to the matching type and calls its handler, so kind and
 * target type must always agree. For the content-block activity, the clicked item index chooses
 * between saving a draft, publishing and previewing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import jp.co.cyvalia.commonlibrary.fragments.dialog.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.AgreementDialogFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.RuntimePermissionAlertDialogFragment;
import jp.co.cyvalia.novel_manage.activities.content.AbstractContentBlockActivity;
import jp.co.cyvalia.novel_manage.models.data.SaveContentsBlockSelectPublicationDialog;

public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    /**
     * Only the constructors set this: 0 means ok/cancel dialog, 1 agreement, 2 permission alert
     * and 3 content block. Kind 3 has no case of its own and falls to the default branch.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                ((DialogOkCancelFragment) target).cancelDialog();
                break;
            }
            case 2: {
                RuntimePermissionAlertDialogFragment fragment = (RuntimePermissionAlertDialogFragment) this.target;
                // The alert is dismissed before the app leaves for the system settings screen,
                // which opens this app's details page through a package: URI.
                fragment.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + fragment.requireActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.requireActivity().startActivity(intent);
                break;
            }
            case 1: {
                ((AgreementDialogFragment) this.target).onAgreementButtonClicked();
                break;
            }
            default: {
                AbstractContentBlockActivity activity = (AbstractContentBlockActivity) target;
                // The clicked item index matches the ordinal of the selected option.
                if (which == SaveContentsBlockSelectPublicationDialog.SAVE_AND_NO_PUBLISH.ordinal()) {
                    activity.saveDraft();
                } else if (which == SaveContentsBlockSelectPublicationDialog.SAVE_AND_PUBLISH.ordinal()) {
                    activity.publish();
                } else if (which == SaveContentsBlockSelectPublicationDialog.PREVIEW.ordinal()) {
                    activity.requestPreview();
                }
                break;
            }
        }
    }

    public ClickDispatcher(DialogOkCancelFragment dialogok) {
        this.kind = 0;
        this.target = dialogok;
    }

    public ClickDispatcher(AgreementDialogFragment agree) {
        this.kind = 1;
        this.target = agree;
    }

    public ClickDispatcher(RuntimePermissionAlertDialogFragment permAlert) {
        this.kind = 2;
        this.target = permAlert;
    }

    public ClickDispatcher(AbstractContentBlockActivity contentBlock) {
        this.kind = 3;
        this.target = contentBlock;
    }
}
