/*
 * A form fragment for a novel's details: four single-choice fields (category, volume, progress,
 * rating), a comment-acceptance checkbox and a cover image. onCreate builds the model and the
 * choice arrays and reads the cover URL, onCreateView inflates the binding, and onActivityCreated
 * notifies the host, wires the clicks, fills the buttons from the model's indices and picks the
 * cover. Tapping the cover either opens a source dialog or goes straight to the camera. Capturing
 * and cropping may first ask for WRITE_EXTERNAL_STORAGE through the two launchers. The
 * captured-image URI, the deleted-image flag and the comment flag live in the model's preferences,
 * which several methods read and write.
 */
package unnamed

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import com.android.volley.toolbox.ImageLoader
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.exceptions.PermissionDeniedException
import jp.co.cyvalia.commonlibrary.extensions.hasSelfPermissions
import jp.co.cyvalia.commonlibrary.extensions.shouldShowRequestPermission
import jp.co.cyvalia.commonlibrary.fragments.camera.CaptureImageFragment
import jp.co.cyvalia.commonlibrary.fragments.camera.ImageTypes
import jp.co.cyvalia.commonlibrary.fragments.dialogs.RuntimePermissionAlertDialogFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkCancelFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportSingleChoiceDialogFragment
import jp.co.cyvalia.commonlibrary.models.data.NovelsComplete
import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume
import jp.co.cyvalia.commonlibrary.models.data.Rating
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils
import jp.co.cyvalia.commonlibrary.utils.CameraUtils
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys
import java.io.IOException

/**
 * The host activity must implement OnNovelInformationListener, because onAttach casts the context
 * to it and throws if that fails.
 */
class NovelInformationFragment : BaseFragment(),
    CaptureImageFragment.OnCaptureImageFragmentInteractionListener,
    SupportDialogOkCancelFragment.DialogOKCancellCallback, ImageSourceDialogFragment.Listener,
    View.OnClickListener {

    companion object {
        /**
         * Used as the tag both for dialogs shown by this fragment and for the crop call in
         * cropCoverImage.
         */
        val TAG: String = NovelInformationFragment::class.java.simpleName
    }

    /**
     * The host gets onInitialized at the start of onActivityCreated, before any field is filled,
     * and gets onSubmit only after onSubmitClicked finds all four choices set.
     */
    interface OnNovelInformationListener {
        /**
         * フラグメント初期化完了時に呼ばれる
         */
        fun onInitialized()

        /**
         * 必須項目がすべて入力されている場合に呼ばれる
         */
        fun onSubmit()
    }

    /**
     * カテゴリのリスト
     */
    lateinit var mCategoryItems: Array<String>

    /**
     * 長編・短編のリスト
     */
    lateinit var mVolumeItems: Array<String>

    /**
     * 執筆状況のリスト
     */
    lateinit var mProgressItems: Array<String>

    /**
     * R指定のリスト
     */
    lateinit var mRatingItems: Array<String>

    /**
     * このフラグメントを使用するアクティビティが必ず実装する必要があるリスナー
     */
    lateinit var mListener: OnNovelInformationListener
    /**
     * Created in onCreate and read by nearly every method. Each index is null until the user picks
     * a value.
     */
    lateinit var novelsInformationModel: NovelsInformationModel
    /**
     * Assigned in onCreateView, so views can only be touched from onActivityCreated onward.
     */
    lateinit var binding: NovelsInformationBinding
    /**
     * Comes from the "bundle_key_cover_url" argument. A null or empty value means there is no
     * server cover, both in hasCoverImage and in onActivityCreated.
     */
    var coverUrl: String? = null

    // 表紙画像のフラグメントを開くにあたって、まず、SDカードへの読み込み・書き込み権限が必要
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultDispatcher(this)
    )

    // 画像のトリミングを行うにあたって、まず、SDカードへの読み込み・書き込み権限が必要
    val cropPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultCallback2(this)
    )

    /**
     * 端末に保存されているクロップ前の表紙画像を選択した時に呼び出される
     */
    override fun onCropCoverSelected() {
        cropCoverImage()
    }

    /**
     * カメラでの表紙画像を撮影する事を選択した時に呼び出される
     */
    override fun onCaptureCoverSelected() {
        captureCover()
    }

    /**
     * 必須項目の入力をチェックし、すべて入力されていればリスナーに通知する
     */
    override fun onSubmitClicked() {
        // Gets one message per missing choice, in the order category, volume, progress, rating.
        // For example, with only volume and rating unset, the dialog shows two lines.
        val list: MutableList<String> = mutableListOf()

        // 必須項目の入力チェック
        if (novelsInformationModel.categoryIndex == null) {
            list.add(getString(R.string.input_error_no_chosen_item, "カテゴリ"))
        }

        if (novelsInformationModel.volumeIndex == null) {
            list.add(getString(R.string.input_error_no_chosen_item, "長編・短編"))
        }

        if (novelsInformationModel.progressIndex == null) {
            list.add(getString(R.string.input_error_no_chosen_item, "執筆状態"))
        }

        if (novelsInformationModel.ratingIndex == null) {
            list.add(getString(R.string.input_error_no_chosen_item, "R指定"))
        }

        // どれか一つでも必須項目が入力されていなければメッセージを表示して終了
        if (list.size > 0) {
            val title = getString(R.string.input_error_dialog_title)
            // All missing fields are reported together in a single OK dialog instead of stopping
            // at the first one.
            SupportDialogOkFragment.newInstance(title, list.toTypedArray(), false)
                    .show(requireFragmentManager(), TAG)
            return
        }

        // HINT: すべての必須項目が入力された場合はリスナーに通知する
        mListener.onSubmit()
    }

    /**
     * カメラで表紙画像を撮影する
     */
    fun captureCover() {
        // SDカードへのアクセス権限が無い場合
        if (!requireContext().hasSelfPermissions(WRITE_EXTERNAL_STORAGE)) {
            // Without the permission, this call only launches the request and does not open the
            // camera.
            storagePermissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
            return
        }

        // The capture fragment runs under the child fragment manager, and the picture comes back
        // through onCaptureImage.
        CaptureImageFragment.newInstance(ImageTypes.CONTENTS_COVER)
            .captureImage(childFragmentManager, CaptureImageFragment.TAG)
    }

    /**
     * 画像をトリミングする。端末内画像・カメラで直接撮影した画像を問わずトリミング可能。
     */
    fun cropCoverImage() {
        val captureImageFragment = CaptureImageFragment.newInstance(ImageTypes.CONTENTS_COVER)
        // カメラで画像を撮影した後の処理である場合
        if (novelsInformationModel.isCapturedImage) {
            // A camera capture already has a stored URI, so it is cropped directly without saving
            // the displayed bitmap again.
            captureImageFragment.cropImage(
                childFragmentManager, TAG,
                CameraUtils.parseUri(novelsInformationModel.capturedImageUri())
            )
            return
        }

        // Otherwise the cover currently shown is written to the device to get a URI for cropping.
        // If saving throws PermissionDeniedException, the permission is requested instead and no
        // crop starts.
        try {
            // 表示中の表紙画像を端末に保存してからトリミングする
            val saveUri = CameraUtils.saveBitmap(
                activity,
                (binding.coverImage.drawable as BitmapDrawable).bitmap
            )
            captureImageFragment.cropImage(childFragmentManager, TAG, saveUri)
        } catch (e: PermissionDeniedException) {
            // 保存する権限が無い場合は権限を要求する
            cropPermissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * カテゴリを取得する
     */
    fun getCategoryName(index: Int?): String {
        // A null index gives an empty label. A non-null index must be a valid position in
        // mCategoryItems.
        return if (index == null) "" else mCategoryItems[index]
    }

    /**
     * カテゴリアイコンの画像を取得する
     * @param index カテゴリのインデックス
     */
    fun getCoverDrawable(index: Int?): Drawable = if (index == null)
        /**
         * With no category chosen, the placeholder cover is returned.
         */
        ResourcesUtils.getDrawable(requireContext(), R.drawable.cover_no_image)
    else with(requireContext()) {
        // The index picks a category info by position, and its categoryId keys the thumbnail
        // lookup. For example, index 2 takes the third category's id and returns that id's
        // thumbnail as a Drawable.
        AppInfoEntity.getAppInfoEntity(this).novelCategoryInfo.novelCategoryInfos[index]
            .categoryId().let {
                AppInfoEntity.getCategoryThumbnails(this)[it]
            }.toDrawable(context)
    }

    /**
     * 執筆状況を取得する
     */
    fun getProgressName(index: Int?): String {
        return if (index == null) "" else mProgressItems[index]
    }

    /**
     * 表紙画像が表示可能状態かどうかを取得
     */
    fun hasCoverImage(): Boolean {
        // The checks run in priority order. A captured image always counts. Otherwise a server URL
        // is required, and even then the cover counts only if it was not marked deleted. Example:
        // no capture, URL present, deleted flag true gives false.
        if (novelsInformationModel.isCapturedImage) return true

        if (coverUrl.isNullOrEmpty()) return false

        return !novelsInformationModel.isImageDeleted
    }

    /**
     * 長編・短編を取得する
     */
    fun getVolumeName(index: Int?): String {
        return if (index == null) "" else mVolumeItems[index]
    }

    /**
     * Rを取得する
     */
    fun getRatingName(index: Int?): String {
        return if (index == null) "" else mRatingItems[index]
    }

    /**
     * The order matters. The listener runs first, then the click wiring, then the fields are
     * filled from the model. The cover is chosen as captured image, else server image, else
     * category icon, and each branch returns early.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mListener.onInitialized()

        // イベントリスナーの設定
        binding.categoryButton.setOnClickListener(this)
        binding.volumeButton.setOnClickListener(this)
        binding.progressButton.setOnClickListener(this)
        binding.ratingButton.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
        binding.coverButton.setOnClickListener(this)

        // コメントを不許可にすることができる
        binding.acceptCommentCheckBox
            .setOnCheckedChangeListener(CommentAcceptListener(this))

        // 表紙画像以外の項目を設定する
        binding.categoryButton.text = getCategoryName(novelsInformationModel.categoryIndex)
        binding.volumeButton.text = getVolumeName(novelsInformationModel.volumeIndex)
        binding.progressButton.text = getProgressName(novelsInformationModel.progressIndex)
        binding.ratingButton.text = getRatingName(novelsInformationModel.ratingIndex)
        // When the preference was never written, comments default to accepted.
        binding.acceptCommentCheckBox.isChecked = novelsInformationModel.getPreferences()
            .getBoolean(SharedPrefsKeys.NovelsInformation.IS_ACCEPT_COMMENT.code, true)

        // カメラで撮影した画像が存在する場合
        if (novelsInformationModel.isCapturedImage) {
            // The captured image takes priority over any server cover, so the return below skips
            // the URL load.
            val bitmap = BitmapUtils.getBitmapFromUri(
                requireContext(),
                CameraUtils.parseUri(novelsInformationModel.capturedImageUri())
            )

            // HINT: カメラで撮影した画像が存在する場合はそれを設定する
            binding.coverImage.setImageBitmap(bitmap)
            return
        }

        // サーバーに保存された表紙画像がある場合
        if (!coverUrl.isNullOrEmpty() && !novelsInformationModel.isImageDeleted) {
            // Passing 0 for both resource ids means Volley leaves the view unchanged while loading
            // and on error.
            val imageListener = ImageLoader.getImageListener(binding.coverImage, 0, 0)

            // 250 and 350 are the maximum width and height the loaded bitmap is decoded to.
            RequestQueueManager.getInstance().getImageLoader(requireContext())
                    .get(coverUrl, imageListener, 250, 350)
            return
        }

        // 指定されたカテゴリ別のアイコンを表紙画像とする
        // HINT: 表紙に設定していた画像を消した場合は"カテゴリ別のアイコン"を設定する
        binding.coverImage.setImageDrawable(getCoverDrawable(novelsInformationModel.categoryIndex))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The ClassCastException is rethrown with a message naming the context, so attaching
            // to a host without the listener fails at once.
            mListener = context as OnNovelInformationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context は OnNewNovelInformationFragmentListenerを実装する必要があります。")
        }

    }

    override fun onCaptureImage(uri: Uri) {
        var bitmap: Bitmap?

        try {
            // カメラで撮影した画像をBitmapとして取得する
            bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
        } catch (e: IOException) {
            // A failed read is logged; the cover, the stored URI and the deleted flag stay as they
            // were.
            e.printStackTrace()
            bitmap = null
            return
        }

        // 表紙画像を設定する
        binding.coverImage.setImageBitmap(bitmap)
        // The URI is kept in the model, and the deleted flag is cleared below, so the new photo
        // counts as the current cover.
        novelsInformationModel.setCapturedImageUri(uri.toString())
        novelsInformationModel.getPreferences().edit() {
            putBoolean(SharedPrefsKeys.NovelsInformation.IS_DELETED_IMAGE.code, false)
        }

        MessageDialogFragment.sDialogShown = true
    }

    /**
     * イベントをクリックしたものに応じて分別する
     */
    override fun onClick(view: View) {
        // Each choice button opens a single-choice dialog that preselects the current index, or 0
        // when none is set. The dialog's listener gets this fragment, the dialog and a fixed
        // number: 3 for category, 1 for volume, 0 for progress and 2 for rating.
        when (view.id) {
            R.id.novels_information_category_button -> {
                val dialog = SupportSingleChoiceDialogFragment.newInstance(
                    "",
                    mCategoryItems,
                    novelsInformationModel.categoryIndex
                        ?: 0
                )

                // カテゴリを選択した場合
                dialog.setOnSingleChoiceClickListener(
                    SingleChoiceListener(
                        this,
                        dialog,
                        3
                    )
                )
                dialog.show(requireFragmentManager(), TAG)
            }

            R.id.novels_information_volume_button -> {
                val dialog = SupportSingleChoiceDialogFragment.newInstance(
                    "", mVolumeItems, novelsInformationModel.volumeIndex ?: 0
                )

                // 長編・短編を選択した場合
                dialog.setOnSingleChoiceClickListener(
                    SingleChoiceListener(
                        this, dialog, 1
                    )
                )
                dialog.show(requireFragmentManager(), TAG)
            }

            R.id.novels_information_progress_button -> {
                // 執筆状態を選択した場合
                val dialog = SupportSingleChoiceDialogFragment.newInstance(
                    "", mProgressItems, novelsInformationModel.progressIndex
                        ?: 0
                )
                dialog.setOnSingleChoiceClickListener(
                    SingleChoiceListener(
                        this, dialog, 0
                    )
                )
                dialog.show(requireFragmentManager(), TAG)
            }

            R.id.novels_information_rating_button ->                 // R指定を選択した場合
                SupportSingleChoiceDialogFragment.newInstance(
                    "", mRatingItems, novelsInformationModel.ratingIndex ?: 0
                ).apply {
                    setOnSingleChoiceClickListener(
                        SingleChoiceListener(
                            this@NovelInformationFragment, this,
                            2
                        )
                    )
                }.show(requireFragmentManager(), TAG)

            // If a cover is already shown, the user picks a source in ImageSourceDialogFragment,
            // with this fragment set as its target (request code 0). If not, the camera opens
            // directly.
            R.id.novels_information_cover_button, R.id.novels_information_cover_image ->                 // 表紙画像を設定済みの場合
                if (hasCoverImage()) {
                    ImageSourceDialogFragment().apply {
                        setTargetFragment(this@NovelInformationFragment, 0)
                    }.show(requireFragmentManager(), CaptureImageFragment.TAG)
                } else {
                    captureCover()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is created here, before onActivityCreated and the click handlers read it.
        novelsInformationModel = NovelsInformationModel(requireContext())
        setHasOptionsMenu(true)

        // The key must match the one the caller used when building the arguments. A missing key
        // leaves coverUrl null.
        coverUrl = arguments?.getString("bundle_key_cover_url")

        val appInfoEntity = AppInfoEntity.getAppInfoEntity(requireContext())

        // 各ダイアログに表示する為の項目を取得する
        mCategoryItems = appInfoEntity.novelCategoryInfo.novelCategoryInfos.categoryNames.toTypedArray()
        mVolumeItems = NovelsVolume.getNames().toTypedArray()
        mProgressItems = NovelsComplete.getNames().toTypedArray()
        mRatingItems = Rating.getNames().toTypedArray()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_novel_information, container, false)

        return binding.root
    }

    /**
     * Confirming deletion removes any temporary captured URI and records the image as deleted, in
     * two separate preference edits. The cover then falls back to a placeholder or the category
     * icon.
     */
    override fun onOkCancelDialogPositiveButtonClicked(dialog: SupportDialogOkCancelFragment) {
        // もし、カメラで撮影した画像がある場合は保存されているtemporary画像のURIを消す
        novelsInformationModel.getPreferences().edit {
            remove(SharedPrefsKeys.NovelsInformation.CAPTURED_IMAGE_URI.code)
        }

        // 画像を削除済みとして記録する
        novelsInformationModel.getPreferences().edit {
            putBoolean(SharedPrefsKeys.NovelsInformation.IS_DELETED_IMAGE.code, true)
        }

        // カテゴリが未選択の場合
        if (novelsInformationModel.categoryIndex == null) {
            // This gives the same image getCoverDrawable would return for a null index.
            binding.coverImage.setImageResource(R.drawable.cover_no_image)
        } else {
            // 選択済みのカテゴリから"カテゴリアイコン"を取得する
            binding.coverImage.setImageDrawable(getCoverDrawable(novelsInformationModel.categoryIndex))
        }

        MessageDialogFragment.sDialogShown = true
    }

    override fun onOkCancelDialogNegativeButtonClicked(dialog: SupportDialogOkCancelFragment) {
        // 何もしない
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 戻るボタンが押された場合
        if (item.itemId == android.R.id.home) {
            // The home button pops this fragment's back stack entry and consumes the event by
            // returning true.
            requireFragmentManager().popBackStack()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * ストレージへのアクセス権限の許可を促す
     */
    fun showStoragePermissionHint() {
        // When the system says a rationale should be shown, only a long toast explains the need.
        // Otherwise a permission alert dialog is added. commitAllowingStateLoss lets that
        // transaction run even after the state has been saved.
        if (requireActivity().shouldShowRequestPermission(WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(
                requireContext(),
                getString(
                    R.string.encourage_permission, "表紙画像", getString(R.string.storage_access_permission)
                ),
                Toast.LENGTH_LONG
            ).show()
        } else {
            requireFragmentManager().beginTransaction()
                .add(
                    RuntimePermissionAlertDialogFragment
                        .newInstance(requireContext(), R.string.storage_access_permission),
                    RuntimePermissionAlertDialogFragment.TAG
                )
                .commitAllowingStateLoss()
        }
    }
}
