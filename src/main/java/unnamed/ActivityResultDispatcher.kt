/*
 * Routes activity-result and permission-result callbacks back to one of sixteen screens or
 * fragments, chosen by the integer kind fixed at construction. Each public secondary constructor
 * pairs one target type with its kind. onActivityResult casts both the stored target and the
 * incoming result to the types that kind expects, then acts on the screen. Kinds 10 and 13 expect
 * a Boolean permission grant, kind 7 ignores the result, and the rest expect an ActivityResult. A
 * dispatcher must therefore be registered with a launcher whose contract yields the matching type,
 * or a cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.activities.InquiryWebViewActivity
import jp.co.cyvalia.commonlibrary.activities.settings.PasswordReminderActivity
import jp.co.cyvalia.commonlibrary.extensions.shouldShowRequestPermission
import jp.co.cyvalia.commonlibrary.fragments.camera.CaptureImageFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.RuntimePermissionAlertDialogFragment
import jp.co.cyvalia.commonlibrary.models.TopicsModel
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils
import jp.co.cyvalia.novel_manage.activities.BaseDiaryArticleActivity
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity
import jp.co.cyvalia.novel_manage.activities.DiaryListActivity
import jp.co.cyvalia.novel_manage.activities.DocumentWebViewActivity
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity
import jp.co.cyvalia.novel_manage.activities.SettingsChaptersActivity
import jp.co.cyvalia.novel_manage.activities.StoryImageManagementActivity
import jp.co.cyvalia.novel_manage.activities.setting.SettingsMenuChildActivity
import jp.co.cyvalia.novel_manage.fragments.contents.BlockTextEditFragment
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import org.apache.commons.lang3.StringUtils

/**
 * Callback that forwards activity and permission results to the screen it was created for. Generic
 * so that the Java callers' raw `new ActivityResultDispatcher(this)` fits either launcher contract.
 */
public class ActivityResultDispatcher<T> private constructor(
    @JvmField public val kind: Int,
    @JvmField public val target: Any,
) : ActivityResultCallback<T> {
    /**
     * Branches on kind alone; the else branch serves kind 15 from the BaseSettingsFragment
     * constructor, and would also catch any other value.
     */
    override fun onActivityResult(res: T) {
        when (kind) {
            // Hands the result to handleViewerResult whatever its result code.
            0 -> InquiryWebViewActivity.handleViewerResult(target as InquiryWebViewActivity, res as ActivityResult)
            // Only RESULT_OK closes the reminder screen; cancel or any custom code leaves it open.
            1 -> if ((res as ActivityResult).resultCode == Activity.RESULT_OK) {
                (target as PasswordReminderActivity).finish()
            }
            2 -> (target as CaptureImageFragment).onCropResult(res as ActivityResult)
            3 -> {
                val activity = target as BaseDiaryArticleActivity
                val result = res as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val bodyEdit = activity.binding.bodyInput
                    // A RESULT_OK result must carry an Intent here, because the !! throws
                    // NullPointerException when data is null.
                    val stringExtra = result.data!!.getStringExtra("bundle_key_body_text")
                    // StringUtils.isEmpty is true for both null and "", so a missing extra and an
                    // empty one both clear the body field.
                    bodyEdit.setText(if (StringUtils.isEmpty(stringExtra)) "" else stringExtra)
                }
            }
            4 -> {
                val activity = target as ContentsListActivity
                val result = res as ActivityResult
                // Only RESULT_OK shows the saved toast and calls requestApi; every other code is
                // ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    Toast.makeText(activity, activity.getString(R.string.result_saved), Toast.LENGTH_SHORT).show()
                    activity.requestApi()
                }
            }
            5 -> {
                val activity = target as DiaryArticleManagementActivity
                val result = res as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The state is set before loadComments(0), so the reload from the first page sees
                    // REGISTERED.
                    activity.registrationState = DiaryArticleManagementActivity.ArticleRegistrationState.REGISTERED
                    activity.loadComments(0)
                    activity.showSnackBar(R.string.diary_comment_posted)
                }
            }
            6 -> {
                val activity = target as DiaryListActivity
                val result = res as ActivityResult
                val resultCode = result.resultCode
                // Code 2 is a custom result beyond RESULT_OK (-1), RESULT_CANCELED (0) and
                // RESULT_FIRST_USER (1). Both branches reload the first page, and only code 2 adds
                // the deleted snackbar.
                if (resultCode == Activity.RESULT_OK) {
                    activity.state.loadFirstPage(activity)
                } else if (resultCode == 2) {
                    activity.state.loadFirstPage(activity)
                    SnackBarUtils.newSnackBarWithDismissBtn(activity.binding.coordinatorLayout, R.string.diary_article_deleted, 0).show()
                }
            }
            // Finishes on any result, so the returned code and data are never read.
            7 -> (target as DocumentWebViewActivity).finish()
            8 -> {
                val activity = target as MyProfileActivity
                val result = res as ActivityResult
                // Only RESULT_CANCELED closes the profile screen; RESULT_OK and custom codes keep
                // it open.
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.finish()
                }
            }
            9 -> {
                val activity = target as SettingsChaptersActivity
                val result = res as ActivityResult
                val resultCode = result.resultCode
                val data = result.data
                // RESULT_OK marks updated and shows a toast, while code 2 marks edited silently;
                // both replace novelContentInfo from the returned Intent and rebuild the views.
                if (resultCode == Activity.RESULT_OK) {
                    activity.updated = true
                    Toast.makeText(activity, activity.getString(R.string.toast_saved), Toast.LENGTH_SHORT).show()
                    // The !! requires RESULT_OK to carry data, while the nullable cast lets a
                    // missing extra become null.
                    activity.novelContentInfo = data!!.getSerializableExtra("novel_content_info") as NovelContentInfo?
                    activity.initViews()
                } else if (resultCode == 2 && data != null) {
                    activity.edited = true
                    activity.novelContentInfo = data.getSerializableExtra("novel_content_info") as NovelContentInfo?
                    activity.initViews()
                }
                // Runs for every result code, cancel included, so the submit state is recomputed
                // even when nothing changed.
                activity.updateSubmitEnabled()
            }
            10 -> {
                val activity = target as StoryImageManagementActivity
                val granted = res as Boolean
                if (granted) {
                    activity.startCapture()
                } else if (activity.shouldShowRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Toast.makeText(
                        activity,
                        activity.getString(
                            R.string.encourage_permission,
                            "\u633f\u7d75\u753b\u50cf",
                            activity.getString(R.string.storage_access_permission),
                        ),
                        Toast.LENGTH_LONG,
                    ).show()
                } else {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(
                        RuntimePermissionAlertDialogFragment.newInstance(activity, R.string.storage_access_permission),
                        RuntimePermissionAlertDialogFragment.TAG,
                    )
                    // commitAllowingStateLoss avoids the IllegalStateException that commit throws
                    // after the host has saved its state, at the cost of the dialog possibly being
                    // lost on restore.
                    transaction.commitAllowingStateLoss()
                }
            }
            11 -> {
                val activity = target as SettingsMenuChildActivity
                val result = res as ActivityResult
                val resultCode = result.resultCode
                // RESULT_OK opens the account menu fragment, RESULT_CANCELED closes the screen,
                // and any other code does nothing.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        activity.finish()
                    }
                } else {
                    // R.string.settings_action_account
                    val string = activity.getString(R.string.settings_action_account)
                    activity.showMenuFragment(string)
                }
            }
            12 -> {
                val fragment = target as BlockTextEditFragment
                val result = res as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reveals the image list, reloads its contents and sets isImageInserted, all
                    // only on RESULT_OK.
                    fragment.binding.storyImageList.visibility = View.VISIBLE
                    fragment.storyImageLoader.reload()
                    fragment.isImageInserted = true
                }
            }
            13 -> {
                val fragment = target as NovelInformationFragment
                val granted = res as Boolean
                // The Boolean is the permission grant: true captures the cover, false shows the
                // storage hint.
                if (granted) {
                    fragment.captureCover()
                } else {
                    fragment.showStoragePermissionHint()
                }
            }
            14 -> {
                val fragment = target as TopicsListFragment
                val result = res as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The -1 default makes a result without a position skip the whole update;
                    // otherwise position indexes topicsEntity.topicsList.
                    val position = result.data!!.getIntExtra("position", -1)
                    if (position >= 0) {
                        val no = fragment.topicsEntity.topicsList[position].topix_info.no
                        // The topic's no is stored as a string in the read set, then the whole
                        // entity is saved, the listener is told, and only that one row is rebound.
                        TopicsModel.saveHasReadTopics(SharedPrefsKeys.Topics::class.java, fragment.context, no.toString())
                        TopicsModel.saveTopicsInfoToPrefs(
                            SharedPrefsKeys.Topics::class.java,
                            fragment.activity,
                            fragment.topicsEntity,
                        )
                        fragment.listener.onTopicsChanged()
                        fragment.recyclerView.adapter!!.notifyItemChanged(position)
                    }
                }
            }
            else -> {
                val fragment = target as BaseSettingsFragment
                val result = res as ActivityResult
                // Only code 2 shows the logout snackbar; requireView throws IllegalStateException
                // if the fragment's view does not exist.
                if (result.resultCode == 2) {
                    val view = fragment.requireView()
                    SnackBarUtils.newSnackBarWithDismissBtn(view, R.string.logout_message).show()
                }
            }
        }
    }

    /**
     * Kind numbers do not follow declaration order; the number passed here, not the constructor's
     * position, picks the branch in onActivityResult.
     */
    public constructor(target: BlockTextEditFragment) : this(12, target)

    public constructor(target: InquiryWebViewActivity) : this(0, target)

    public constructor(target: PasswordReminderActivity) : this(1, target)

    public constructor(target: CaptureImageFragment) : this(2, target)

    public constructor(target: BaseDiaryArticleActivity) : this(3, target)

    public constructor(target: ContentsListActivity) : this(4, target)

    public constructor(target: DiaryArticleManagementActivity) : this(5, target)

    public constructor(target: DiaryListActivity) : this(6, target)

    public constructor(target: DocumentWebViewActivity) : this(7, target)

    public constructor(target: MyProfileActivity) : this(8, target)

    public constructor(target: SettingsChaptersActivity) : this(9, target)

    /**
     * Kind 10 reads its result as a Boolean, so it fits only a permission-request launcher.
     */
    public constructor(target: StoryImageManagementActivity) : this(10, target)

    public constructor(target: SettingsMenuChildActivity) : this(11, target)

    public constructor(target: TopicsListFragment) : this(14, target)

    /**
     * Kind 15 has no branch of its own and is handled by the else branch.
     */
    public constructor(target: BaseSettingsFragment) : this(15, target)

    /**
     * Like kind 10, kind 13 reads its result as a Boolean permission grant.
     */
    public constructor(target: NovelInformationFragment) : this(13, target)
}
