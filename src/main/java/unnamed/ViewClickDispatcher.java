/*
 * Routes clicks for eighteen different screens and views through a single OnClickListener class.
 * Each constructor takes one target type and fixes a type code from 0 to 17. onClick switches on
 * that code, casts target back to the matching class and runs that action. Several cases start an
 * API request by setting a model and request parameters on a controller and then calling execute,
 * with a progress view shown alongside.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.activities.LoginActivity;
import jp.co.cyvalia.commonlibrary.activities.SimpleWebViewActivity;
import jp.co.cyvalia.commonlibrary.activities.settings.EditEmailActivity;
import jp.co.cyvalia.commonlibrary.activities.settings.EditEmailConfirmActivity;
import jp.co.cyvalia.commonlibrary.activities.settings.EditPasswordActivity;
import jp.co.cyvalia.commonlibrary.activities.settings.ResetPasswordActivity;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.extensions.PermissionExtensionKt;
import jp.co.cyvalia.commonlibrary.fragments.camera.CaptureImageFragment;
import jp.co.cyvalia.commonlibrary.fragments.camera.ImageTypes;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils;
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils;
import jp.co.cyvalia.commonlibrary.views.InterstitialView;
import jp.co.cyvalia.novel_manage.activities.BaseDiaryArticleActivity;
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity;
import jp.co.cyvalia.novel_manage.activities.MainActivity;
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity;
import jp.co.cyvalia.novel_manage.activities.NewChapterActivity;
import jp.co.cyvalia.novel_manage.activities.PublicationSettingsActivity;
import jp.co.cyvalia.novel_manage.activities.SettingsChaptersActivity;
import jp.co.cyvalia.novel_manage.activities.SettingsChaptersEditActivity;
import jp.co.cyvalia.novel_manage.fragments.contents.BlockTextEditFragment;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.novel_manage.models.requestParams.BlockCreateRequestParams;
import jp.co.cyvalia.novel_manage.models.requestParams.BlockEditRequestPrams;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is set only by a constructor, so it always matches the
     * runtime class of target.
     */
    public final int type;
    /**
     * Held as Object and cast in onClick, which relies on the pairing that each constructor fixes.
     */
    public final Object target;

    /**
     * Each constructor pairs one target class with one code. Adding a target takes a new
     * constructor, a new code and a new case in onClick.
     */
    public ViewClickDispatcher(Snackbar target) {
        this.type = 5;
        this.target = target;
    }

    public ViewClickDispatcher(BlockTextEditFragment target) {
        this.type = 16;
        this.target = target;
    }

    public ViewClickDispatcher(LoginActivity target) {
        this.type = 0;
        this.target = target;
    }

    public ViewClickDispatcher(EditEmailActivity target) {
        this.type = 1;
        this.target = target;
    }

    public ViewClickDispatcher(EditEmailConfirmActivity target) {
        this.type = 2;
        this.target = target;
    }

    public ViewClickDispatcher(EditPasswordActivity target) {
        this.type = 3;
        this.target = target;
    }

    public ViewClickDispatcher(ResetPasswordActivity target) {
        this.type = 4;
        this.target = target;
    }

    public ViewClickDispatcher(InterstitialView target) {
        this.type = 6;
        this.target = target;
    }

    public ViewClickDispatcher(BaseDiaryArticleActivity target) {
        this.type = 7;
        this.target = target;
    }

    public ViewClickDispatcher(ContentsListActivity target) {
        this.type = 8;
        this.target = target;
    }

    public ViewClickDispatcher(ContentsManagementActivity target) {
        this.type = 9;
        this.target = target;
    }

    public ViewClickDispatcher(MainActivity target) {
        this.type = 10;
        this.target = target;
    }

    public ViewClickDispatcher(MyProfileActivity target) {
        this.type = 11;
        this.target = target;
    }

    public ViewClickDispatcher(NewChapterActivity target) {
        this.type = 12;
        this.target = target;
    }

    public ViewClickDispatcher(PublicationSettingsActivity target) {
        this.type = 13;
        this.target = target;
    }

    public ViewClickDispatcher(SettingsChaptersActivity target) {
        this.type = 14;
        this.target = target;
    }

    public ViewClickDispatcher(SettingsChaptersEditActivity target) {
        this.type = 15;
        this.target = target;
    }

    public ViewClickDispatcher(TutorialView target) {
        this.type = 17;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns right after its action, so no case falls through.
        switch (this.type) {
            case 0:
                // Cases 0 to 3 hand the click to static methods on the target class, passing both
                // the target and the clicked view.
                LoginActivity.onPasswordForgotClick((LoginActivity) this.target, view);
                return;
            case 1:
                EditEmailActivity.onRegisterButtonClick((EditEmailActivity) this.target, view);
                return;
            case 2:
                EditEmailConfirmActivity.onRegisterClick((EditEmailConfirmActivity) this.target, view);
                return;
            case 3:
                EditPasswordActivity.onReminderLinkClick((EditPasswordActivity) this.target, view);
                return;
            case 4:
                ((ResetPasswordActivity) this.target).binding.resetPassRegisterBtn.performClick();
                return;
            // Dismisses the Snackbar this listener was built for.
            case 5:
                ((Snackbar) this.target).dismiss();
                return;
            case 6:
                ((InterstitialView) this.target).closeAnnouncement();
                return;
            case 7:
                BaseDiaryArticleActivity baseDiaryArticleActivity = (BaseDiaryArticleActivity) this.target;
                CompoundButton compoundButton = baseDiaryArticleActivity.binding.switchView;
                // Sets the switch label from its current state: diary_allow_comment_on when
                // checked, diary_allow_comment_off otherwise.
                if (compoundButton.isChecked()) {
                    compoundButton.setText(baseDiaryArticleActivity.getString(R.string.diary_allow_comment_on));
                    return;
                } else {
                    compoundButton.setText(baseDiaryArticleActivity.getString(R.string.diary_allow_comment_off));
                    return;
                }
            case 8:
                ContentsListActivity contentsListActivity = (ContentsListActivity) this.target;
                int noValue = ContentsListActivity.NO_VALUE;
                Objects.requireNonNull(contentsListActivity);
                // Clears the bitmap cache held by RequestQueueManager before requestApi runs.
                RequestQueueManager.getInstance().getBitMapCache().deleteCache();
                contentsListActivity.requestApi();
                return;
            case 9:
                ContentsManagementActivity contentsManagementActivity = (ContentsManagementActivity) this.target;
                int managementRequestCode = ContentsManagementActivity.INITIAL_STATE;
                contentsManagementActivity.startCreateBlock();
                return;
            case 10:
                MainActivity mainActivity = (MainActivity) this.target;
                int requestNone = MainActivity.REQUEST_NONE;
                Objects.requireNonNull(mainActivity);
                // ApiUtils.getApiUrl resolves the path api/help/android/novel-manage/, and the
                // page opens in SimpleWebViewActivity with the help_txt string.
                mainActivity.startActivity(SimpleWebViewActivity.createIntent(mainActivity, ApiUtils.getApiUrl("api/help/android/novel-manage/"), mainActivity.getString(R.string.help_txt)));
                return;
            case 11:
                MyProfileActivity myProfileActivity = (MyProfileActivity) this.target;
                MyProfileActivity.Companion companion = MyProfileActivity.Companion;
                Objects.requireNonNull(myProfileActivity, "this$0");
                // Opens profile image capture only when WRITE_EXTERNAL_STORAGE is already granted.
                // Otherwise it requests that permission through the activity's launcher and
                // captures nothing on this click.
                if (PermissionExtensionKt.hasSelfPermissions(myProfileActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    CaptureImageFragment.newInstance(ImageTypes.PROFILE).captureImage(myProfileActivity.getSupportFragmentManager(), "MyProfileActivity");
                    return;
                } else {
                    myProfileActivity.getPermissionLauncher().launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
            case 12:
                NewChapterActivity newChapterActivity = (NewChapterActivity) this.target;
                // A click while isSaving is true does nothing, so repeated taps can't start a
                // second save.
                if (newChapterActivity.isSaving) {
                    return;
                }
                newChapterActivity.isSaving = true;
                String title = newChapterActivity.binding.titleEditText.getText().toString();
                int minLength = newChapterActivity.getResources().getInteger(R.integer.input_length_chapter_title_min);
                int maxLength = newChapterActivity.getResources().getInteger(R.integer.input_length_chapter_title_max);
                // The title must fit the chapter title minimum and maximum lengths from integer
                // resources. If it doesn't, an error dialog naming both bounds is shown and no
                // request is sent.
                if (!ValidateUtils.validateLength(title, minLength, maxLength)) {
                    DialogOkFragment.newInstance(newChapterActivity.getString(R.string.input_error_title), newChapterActivity.getString(R.string.input_error_length, newChapterActivity.getString(R.string.chapter_title), Integer.valueOf(minLength), Integer.valueOf(maxLength)), true).show(newChapterActivity.getFragmentManager(), "NewChapterActivity");
                    return;
                }
                // 1 creates a new chapter block, 2 renames an existing one, and any other value
                // does nothing.
                int modeIndex = newChapterActivity.screenMode;
                // Create mode sends a BlockCreateRequestParams marked as a chapter, with the
                // content id and title. It executes through eventBusRegistrar and then shows the
                // progress bar.
                if (modeIndex == 1) {
                    BlockCreateRequestParams blockCreateRequestParams = new BlockCreateRequestParams(newChapterActivity);
                    blockCreateRequestParams.citi_cont_id = newChapterActivity.citiContId;
                    blockCreateRequestParams.title = title;
                    blockCreateRequestParams.is_chapter = true;
                    newChapterActivity.eventBusRegistrar.setModel(new BlockCreateModel(newChapterActivity, newChapterActivity.requestQueue, "NewChapterActivity"), blockCreateRequestParams);
                    newChapterActivity.eventBusRegistrar.execute();
                    newChapterActivity.binding.progressBinding.progressbar.setVisibility(View.VISIBLE);
                    return;
                } else if (modeIndex != 2) {
                    return;
                } else {
                    // Rename mode first updates the title inside the local chapter_info_list for
                    // contentBlockId. It then sends that whole list with the content id as a block
                    // edit.
                    newChapterActivity.novelContentInfo.chapter_info_list.updateChapterTitle(newChapterActivity.contentBlockId, title);
                    BlockEditRequestPrams blockEditRequestPrams = new BlockEditRequestPrams(newChapterActivity);
                    NovelContentInfo novelContentInfo = newChapterActivity.novelContentInfo;
                    blockEditRequestPrams.citi_cont_id = novelContentInfo.citi_cont_id;
                    blockEditRequestPrams.chapter_info_list = novelContentInfo.chapter_info_list;
                    newChapterActivity.eventBusRegistrar.setModel(new BlockEditApiModel(newChapterActivity, newChapterActivity.requestQueue, "NewChapterActivity"), blockEditRequestPrams);
                    newChapterActivity.eventBusRegistrar.execute();
                    newChapterActivity.binding.progressBinding.progressbar.setVisibility(View.VISIBLE);
                    return;
                }
            case 13:
                PublicationSettingsActivity publicationSettingsActivity = (PublicationSettingsActivity) this.target;
                int publicationRequestCode = PublicationSettingsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(publicationSettingsActivity, "this$0");
                ContentBindingBase2 binding = publicationSettingsActivity.binding;
                // The lateinit reads in this case throw if the field has not been set, before any
                // request is built or sent.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBarMaskedBinding progressBarMaskedBinding = binding.progressBarMasked;
                // The masked progress bar is shown only if both progressBarMasked and its
                // progressbar are present.
                RelativeLayout relativeLayout = progressBarMaskedBinding == null ? null : progressBarMaskedBinding.progressbar;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                // Sends the content id and the current chapter_info_list, unchanged, as a block
                // edit tagged PublicationSettingsActivity.
                BlockEditRequestPrams blockEditRequestPrams2 = new BlockEditRequestPrams(publicationSettingsActivity);
                NovelContentInfo novelContentInfo2 = publicationSettingsActivity.novelContentInfo;
                blockEditRequestPrams2.citi_cont_id = novelContentInfo2.citi_cont_id;
                blockEditRequestPrams2.chapter_info_list = novelContentInfo2.chapter_info_list;
                RequestQueue requestQueue = publicationSettingsActivity.requestQueue;
                if (requestQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestQueue");
                    throw null;
                }
                BlockEditApiModel blockEditApiModel = new BlockEditApiModel(publicationSettingsActivity, requestQueue, "PublicationSettingsActivity");
                NeedsLoginModelController needsLoginModelController = publicationSettingsActivity.eventBusHelper;
                if (needsLoginModelController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventBusHelper");
                    throw null;
                }
                needsLoginModelController.setModel(blockEditApiModel, blockEditRequestPrams2);
                // eventBusHelper is read and checked again before execute.
                NeedsLoginModelController needsLoginModelController2 = publicationSettingsActivity.eventBusHelper;
                if (needsLoginModelController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventBusHelper");
                    throw null;
                }
                needsLoginModelController2.execute();
                return;
            case 14:
                SettingsChaptersActivity settingsChaptersActivity = (SettingsChaptersActivity) this.target;
                NovelContentInfo novelContentInfo3 = settingsChaptersActivity.novelContentInfo;
                // Opens SettingsChaptersEditActivity with the current novelContentInfo in the
                // novelContentInfo extra, launched through managementLauncher rather than
                // startActivity.
                Intent intent = new Intent(settingsChaptersActivity, SettingsChaptersEditActivity.class);
                intent.putExtra("novelContentInfo", novelContentInfo3);
                settingsChaptersActivity.managementLauncher.launch(intent);
                return;
            case 15:
                SettingsChaptersEditActivity settingsChaptersEditActivity = (SettingsChaptersEditActivity) this.target;
                // Shows the progress bar first, then sends the chapter list as a block edit after
                // updateDeletedChapters has applied the adapter's deletedChapters.
                settingsChaptersEditActivity.binding.progressbar.progressbar.setVisibility(View.VISIBLE);
                BlockEditRequestPrams blockEditRequestPrams3 = new BlockEditRequestPrams(settingsChaptersEditActivity);
                NovelContentInfo novelContentInfo4 = settingsChaptersEditActivity.novelContentInfo;
                blockEditRequestPrams3.citi_cont_id = novelContentInfo4.citi_cont_id;
                blockEditRequestPrams3.chapter_info_list = novelContentInfo4.chapter_info_list.updateDeletedChapters(settingsChaptersEditActivity.adapter.deletedChapters);
                settingsChaptersEditActivity.eventBusRegistrar.setModel(new BlockEditApiModel(settingsChaptersEditActivity, settingsChaptersEditActivity.requestQueue, "SettingsChaptersEditActivity"), blockEditRequestPrams3);
                settingsChaptersEditActivity.eventBusRegistrar.execute();
                return;
            case 16:
                BlockTextEditFragment blockTextEditFragment = (BlockTextEditFragment) this.target;
                // Inserts the block_text_story_image_tag string, filled with imageId, into the
                // text, then closes the story image list.
                blockTextEditFragment.insertText(blockTextEditFragment.getString(R.string.block_text_story_image_tag, blockTextEditFragment.imageId));
                blockTextEditFragment.closeStoryImageList();
                return;
            // Default handles code 17, the only code left after 0 to 16, and dismisses the
            // TutorialView. A code without its own case would also land here and throw on the
            // cast.
            default:
                TutorialView tutorialView = (TutorialView) this.target;
                int defaultState = TutorialView.DEFAULT_STATE;
                tutorialView.dismiss();
                return;
        }
    }
}
