/*
 * Routes clicks from many screens through one View.OnClickListener. Each public constructor pairs
 * one target type with a fixed kind number, and onClick switches on that number, casts target back
 * to the paired type and runs that screen's action. Several branches read members of the target,
 * such as bindings, launchers and request controllers, so those must be set up before a click can
 * arrive. Adding a screen means adding a constructor with an unused kind and a matching branch in
 * onClick.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import com.google.android.material.snackbar.Snackbar

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.activities.SimpleWebViewActivity
import jp.co.cyvalia.commonlibrary.activities.TextEditActivity
import jp.co.cyvalia.commonlibrary.activities.settings.EditEmailActivity
import jp.co.cyvalia.commonlibrary.activities.settings.EditPasswordActivity
import jp.co.cyvalia.commonlibrary.activities.settings.EditSnsActivity
import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding
import jp.co.cyvalia.commonlibrary.extensions.addFlagsForSingleton
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.user.ProfileUpdateModel
import jp.co.cyvalia.commonlibrary.models.user.requestparams.ProfileUpdateRequestParams
import jp.co.cyvalia.commonlibrary.ui.paging.recyclerview.ListErrorViewHolder
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.utils.KeyBoardUtils
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult
import jp.co.cyvalia.novel_manage.activities.BaseDiaryArticleActivity
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity
import jp.co.cyvalia.novel_manage.activities.ContentsListEditActivity
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity
import jp.co.cyvalia.novel_manage.activities.DiaryArticleBodyEditActivity
import jp.co.cyvalia.novel_manage.activities.DiaryArticleCommentRegisterActivity
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity
import jp.co.cyvalia.novel_manage.activities.DiaryListActivity
import jp.co.cyvalia.novel_manage.activities.MemoEditListActivity
import jp.co.cyvalia.novel_manage.activities.MemoTextEditActivity
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity
import jp.co.cyvalia.novel_manage.activities.NewNovelActivity
import jp.co.cyvalia.novel_manage.activities.NovelManageUserRegistrationActivity
import jp.co.cyvalia.novel_manage.activities.SettingsChaptersActivity
import jp.co.cyvalia.novel_manage.activities.StoryImageManagementActivity
import jp.co.cyvalia.novel_manage.fragments.contents.BlockTextEditFragment
import jp.co.cyvalia.novel_manage.models.requestParams.BlockEditRequestPrams

/**
 * The constructor is private, so kind and target can only be set together through the typed
 * constructors below. This keeps every cast in onClick in line with the object that was stored.
 */
public class ClickListener private constructor(kind: Int, target: Any) : View.OnClickListener {
    /**
     * Selects the branch in onClick. The constructors assign the values 0 to 19.
     */
    public val kind: Int
    /**
     * The snackbar, view holder, fragment or activity the click acts on. Its type is fixed by
     * kind.
     */
    public val target: Any

    public constructor(f: Snackbar) : this(5, f)

    /**
     * Kind 19 has no numbered branch of its own and is handled by the else branch of onClick,
     * which casts target to BlockTextEditFragment.
     */
    public constructor(f: BlockTextEditFragment) : this(19, f)

    public constructor(f: TextEditActivity) : this(0, f)

    public constructor(f: EditEmailActivity) : this(1, f)

    public constructor(f: EditPasswordActivity) : this(2, f)

    public constructor(f: EditSnsActivity) : this(3, f)

    public constructor(f: ListErrorViewHolder) : this(4, f)

    public constructor(f: BaseDiaryArticleActivity) : this(6, f)

    public constructor(f: ContentsListActivity) : this(7, f)

    public constructor(f: ContentsListEditActivity) : this(8, f)

    public constructor(f: ContentsManagementActivity) : this(9, f)

    public constructor(f: DiaryArticleBodyEditActivity) : this(10, f)

    public constructor(f: DiaryArticleManagementActivity) : this(11, f)

    public constructor(f: DiaryListActivity) : this(12, f)

    public constructor(f: MemoEditListActivity) : this(13, f)

    public constructor(f: MemoTextEditActivity) : this(14, f)

    public constructor(f: MyProfileActivity) : this(15, f)

    public constructor(f: NovelManageUserRegistrationActivity) : this(16, f)

    public constructor(f: SettingsChaptersActivity) : this(17, f)

    public constructor(f: StoryImageManagementActivity) : this(18, f)

    init {
        this.kind = kind
        this.target = target
    }

    override fun onClick(view: View) {
        // Each cast below relies on the pairing made by the constructors. A kind with no branch of
        // its own falls to else, so a new kind needs its own branch, or the BlockTextEditFragment
        // cast would throw ClassCastException.
        when (kind) {
            0 -> TextEditActivity.onSaveClick(target as TextEditActivity, view)
            1 -> EditEmailActivity.onConfirmButtonClick(target as EditEmailActivity, view)
            2 -> EditPasswordActivity.onRegisterClick(target as EditPasswordActivity, view)
            3 -> EditSnsActivity.onRegisterClick(target as EditSnsActivity, view)
            // Asks the holder's paging view model to retry the failed load.
            4 -> (target as ListErrorViewHolder).handlePagingItemViewModel.retry()
            // Dismisses the snackbar that was passed to the constructor.
            5 -> (target as Snackbar).dismiss()
            6 -> (target as BaseDiaryArticleActivity).let { f ->
                val s = f.binding.bodyInput.text.toString()
                val intent = Intent(f, DiaryArticleBodyEditActivity::class.java)
                // The body text as it stands at click time is sent to the editor under this extra
                // key. The edited text comes back through bodyEditLauncher.
                intent.putExtra("bundle_key_body_text", s)
                f.bodyEditLauncher.launch(intent)
            }
            7 -> (target as ContentsListActivity).let { f ->
                val intent = Intent(f, NewNovelActivity::class.java)
                intent.addFlagsForSingleton()
                // The new-novel screen is started through reloadLauncher, so ContentsListActivity
                // receives its result. The intent flags come from addFlagsForSingleton.
                f.reloadLauncher.launch(intent)
            }
            8 -> (target as ContentsListEditActivity).let { f ->
                val prams = BlockEditRequestPrams(f)
                prams.citi_cont_id = f.novelContentInfo.citi_cont_id
                // The chapter list is taken in its current order from the adapter, so any
                // reordering done on this screen is what gets sent.
                prams.chapter_info_list = f.adapter.chapterList.toChapterInfoList()
                val model = BlockEditApiModel(f, f.requestQueue, "ContentsListEditActivity")
                // setModel is called before execute, so execute sends this model with these
                // params.
                f.requestController.setModel(model, prams)
                f.requestController.execute()
                // The progress bar is shown only after the request has been started.
                f.binding.progressLayout.progressbar.visibility = View.VISIBLE
            }
            9 -> (target as ContentsManagementActivity).let { f ->
                f.requestApi()
            }
            10 -> (target as DiaryArticleBodyEditActivity).let { f ->
                f.finishMySelf()
            }
            11 -> (target as DiaryArticleManagementActivity).let { f ->
                val result: ValidationResult = f.commentValidator.validateDiaryCommentCount(f.commentListEntity)
                // The comment count is validated against the current comment list. When the result
                // is not clear, its message is shown in a dialog and the register screen is not
                // opened.
                if (!result.isClear) {
                    DialogOkFragment.newInstance(f.getString(R.string.input_error_title), result.resultMessage, false)
                        .show(f.fragmentManager, "DiaryArticleManagementActivity")
                } else {
                    val articleId = f.articleId
                    val intent = Intent(f, DiaryArticleCommentRegisterActivity::class.java)
                    // Only the article id is passed on. The register screen's result returns
                    // through resultLauncher.
                    intent.putExtra("intent_key_article_id", articleId)
                    f.resultLauncher.launch(intent)
                }
            }
            12 -> (target as DiaryListActivity).let { f ->
                f.state.loadFirstPage(f)
            }
            13 -> (target as MemoEditListActivity).let { f ->
                f.activityResultLauncher.launch(Intent(f, MemoTextEditActivity::class.java))
            }
            14 -> (target as MemoTextEditActivity).let { f ->
                f.saveMemo(false)
                // skipAutoSave is set only after saveMemo(false) returns.
                f.skipAutoSave = true
                // The value -1 is Activity.RESULT_OK, so the caller sees a successful result, for
                // example MemoEditListActivity when it started this editor in kind 13.
                f.setResult(-1)
                f.finish()
            }
            15 -> (target as MyProfileActivity).let { f ->
                val manager = f.getSystemService("input_method") as InputMethodManager
                // Hides the soft keyboard before validating, using the scroll view's window token.
                manager.hideSoftInputFromWindow(f.binding.scrollView.windowToken, 0)
                val integer = f.resources.getInteger(R.integer.profile_user_name_length)
                // The user name is checked against a length range from 1 up to the
                // profile_user_name_length resource. On failure, a dialog is built from both
                // bounds, for example 1 and 20 when that limit is 20, and no request is sent.
                if (!ValidateUtils.validateLength(f.binding.userNameEdit.text.toString(), 1, integer)) {
                    DialogOkFragment.newInstance("", f.getString(R.string.profile_user_name_length_error, 1, integer), false)
                        .show(f.fragmentManager, "MyProfileActivity")
                } else {
                    val progress: ProgressBarMaskedBinding? = f.binding.progressBarMasked
                    val layout: RelativeLayout? = progress?.progressbar
                    // progressBarMasked may be null here. In that case no progress bar is shown,
                    // but the update request is still sent.
                    layout?.visibility = View.VISIBLE
                    val params = ProfileUpdateRequestParams(f)
                    params.p_name = f.binding.userNameEdit.text.toString()
                    params.comment = f.binding.bodyText.text.toString()
                    // The profile image goes out as the Base64 string held by the activity at
                    // click time.
                    params.prof_image = f.profileImageBase64
                    params.web_site_url = f.binding.webSiteUrlEdit.text.toString()
                    // The request queue comes from the shared RequestQueueManager instance, not
                    // from a field of the activity.
                    val model = ProfileUpdateModel(f, jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager.getInstance().getRequestQueue(f), "MyProfileActivity")
                    f.controller.setModel(model, params)
                    f.controller.execute()
                }
            }
            16 -> (target as NovelManageUserRegistrationActivity).let { f ->
                f.startActivity(
                    SimpleWebViewActivity.createIntent(
                        f,
                        ApiUtils.getApiUrl("api/pages/pointTermsOfService/"),
                        f.getString(R.string.score_policy_txt)
                    )
                )
            }
            17 -> (target as SettingsChaptersActivity).let { f ->
                f.openNewChapter()
            }
            18 -> (target as StoryImageManagementActivity).let { f ->
                f.reloadList()
            }
            else -> (target as BlockTextEditFragment).let { f ->
                f.apply {
                    binding.textEditProgress.progressbar.visibility = View.VISIBLE
                    // savedVisitedLabel is cleared and visited is set on every click, whichever
                    // keyboard branch follows.
                    savedVisitedLabel = ""
                    binding.textEditInsertStoryImageBtn.isEnabled = false
                    mEditFooter.visibility = View.GONE
                    visited = true
                    // When the keyboard is open, this click only hides it and does not show the
                    // story image list. The list is shown directly only when no keyboard is
                    // visible.
                    if (mRootView.isShownKeyBoard()) {
                        KeyBoardUtils.hideSoftKeyBoard(activity)
                    } else {
                        showStoryImageList()
                    }
                }
            }
        }
    }

}
