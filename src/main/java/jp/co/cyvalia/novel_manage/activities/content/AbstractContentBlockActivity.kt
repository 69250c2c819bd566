/*
 * Base screen for creating or editing one block of a work. It loads the work from the intent, then
 * either restores an unsaved block from the "editing.block" preferences or calls the subclass's
 * onContentLoaded. The save menu checks title and body lengths before offering publish choices.
 * Preview sends a PreviewBodyModel request through controller, and the reply arrives as an
 * EventBus onEvent call. Events are only delivered between onResume and onPause, and onPause
 * cancels requests tagged TAG and stores the current block. shouldFinish decides whether that
 * stored block is then cleared, so it must be set before finish().
 */
package jp.co.cyvalia.novel_manage.activities.content

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import java.util.regex.Pattern
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SingleChoiceDialogFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SingleChoiceDialogNoRadioFragment
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.KeyBoardUtils
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult
import jp.co.cyvalia.novel_manage.R
import jp.co.cyvalia.novel_manage.models.data.SaveContentsBlockSelectPublicationDialog
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys
import jp.co.cyvalia.novel_manage.models.entities.Chapters
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import jp.co.cyvalia.novel_manage.models.entities.PreviewBodyEntity
import jp.co.cyvalia.novel_manage.models.requestParams.PreviewBodyRequestParams
import org.apache.commons.lang3.StringUtils
import unnamed.ActivityResultCallback2
import unnamed.BaseDataBinding
import unnamed.BlockBodyTextWatcher
import unnamed.BlockTextValidator
import unnamed.BlockTitleTextWatcher
import unnamed.ChapterChoiceClickListener
import unnamed.ClickDispatcher
import unnamed.EditingBlockStore
import unnamed.EventBusRegistrar
import unnamed.MessageDialogFragment
import unnamed.PreviewBodyModel
import unnamed.SaveButtonClickListener

/**
 * 作品のブロックの作成、編集に共通する部分のアクティビティです
 */
abstract class AbstractContentBlockActivity :
    AppCompatActivity(),
    DialogOkCancelFragment.DialogOKCancellCallback,
    View.OnClickListener,
    DialogInterface.OnCancelListener {

    /**
     * setContentView runs on first access, so the layout is attached when onCreate first reaches
     * binding (setSupportActionBar), not at construction.
     */
    val binding: BaseDataBinding by lazy { DataBindingUtil.setContentView<BaseDataBinding>(this, R.layout.activity_new_block) }
    val controller: EventBusRegistrar by lazy {
        EventBusRegistrar(this).apply { setCallerForReRegisterEventBus(this@AbstractContentBlockActivity) }
    }
    /**
     * Built once per activity instance and added by onCreate under MessageDialogFragment.TAG;
     * onBackPressed later reads its arguments and activity.
     */
    val dialogHost: MessageDialogFragment = MessageDialogFragment.newInstance()
    val requestQueue: RequestQueue by lazy { RequestQueueManager.getInstance().getRequestQueue(this) }
    /**
     * AndroidX requires registration before the activity is started, which a field initializer
     * satisfies; results are handled by ActivityResultCallback2 with this activity.
     */
    val textEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback2(this))

    lateinit var novelContentInfo: NovelContentInfo
    lateinit var chapters: Chapters
    /**
     * Index into chapters; restored from preferences and sent as chapter_title in previews only
     * when it differs from the default.
     */
    var selectedChapterIndex = DEFAULT_CHAPTER_INDEX
    /**
     * Set when the screen is really closing, so onPause clears the stored block instead of leaving
     * it to be restored.
     */
    var shouldFinish = false

    /**
     * Requires a NovelContentInfo under "novel_content_info", as
     * CreateContentBlockActivity.createIntent supplies; the non-null cast throws when the extra is
     * missing.
     */
    open fun loadNovelContentInfo() {
        novelContentInfo = intent.getSerializableExtra("novel_content_info") as NovelContentInfo
        chapters = Chapters.newInstanceForEditor(this, novelContentInfo.chapter_info_list)
    }

    abstract fun onContentLoaded()
    abstract fun startTextEditor()
    abstract fun createPreviewIntent(body: String): Intent
    abstract fun publish()
    abstract fun saveDraft()
    abstract fun saveEditingBlock(info: NovelContentInfo)

    /**
     * Choices go to ClickDispatcher with this activity; cancelling reaches onCancel, which does
     * nothing.
     */
    open fun showPublicationDialog() {
        SingleChoiceDialogNoRadioFragment.newInstance("", SaveContentsBlockSelectPublicationDialog.getTextStrings(this)).apply {
            setOnSingleChoiceClickListener(ClickDispatcher(this@AbstractContentBlockActivity))
            setOnCancelListener(this@AbstractContentBlockActivity)
        }.show(fragmentManager, TAG)
    }

    fun requestPreview() {
        // Both title and body must be non-empty; otherwise only a prompt dialog is shown and
        // nothing is sent.
        if (!(StringUtils.isNoneEmpty(getBlockTitle()) && StringUtils.isNotEmpty(getBlockBody()))) {
            DialogOkFragment.newInstance("", "必須項目を入力してください", false)
                .show(fragmentManager, TAG)
        } else {
            val params = PreviewBodyRequestParams(this).apply {
                novelContentInfo.citi_cont_id.let { citi_cont_id = it }
                getBlockTitle().let { block_title = it }
                getBlockBody().let { body_text = it }
                if (selectedChapterIndex != DEFAULT_CHAPTER_INDEX) chapter_title = chapters.getTitle(selectedChapterIndex)
            }
            // The model is tagged TAG so onPause's cancelAll can drop it; the result comes back
            // through the onEvent overloads below.
            controller.setModel(PreviewBodyModel(this, requestQueue, TAG), params)
            controller.setCallerForReRegisterEventBus(this)
            controller.execute()
        }
    }

    fun getBlockTitle(): String = binding.blockTitleEdit.text.toString()
    fun getBlockBody(): String = binding.blockBodyEdit.text.toString()

    fun setBlockBody(text: String) {
        binding.blockBodyEdit.setText(text)
        // The count skips line breaks and half- and full-width spaces, so "a b\nc" shows 3; "\r\n"
        // is removed as one match.
        binding.bodyLengthText.setText(Pattern.compile("(\r\n|\r|\n| |　)").matcher(text).replaceAll("").length.toString())
    }

    fun hideProgress() {
        binding.progressLayout.progressbar.visibility = View.GONE
        // Rebuilds the menu so the visible progress state is picked up; onOptionsItemSelected
        // ignores items while the bar is shown.
        invalidateOptionsMenu()
    }

    fun showProgress() {
        binding.progressLayout.progressbar.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the host is simply added; after recreation the restored host under the
        // same tag is removed first, so only the new field instance remains.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().run {
                add(dialogHost, MessageDialogFragment.TAG)
                commit()
            }
        } else {
            fragmentManager.beginTransaction().run {
                (fragmentManager.findFragmentByTag(MessageDialogFragment.TAG) as? MessageDialogFragment)?.let { remove(it) }
                add(dialogHost, MessageDialogFragment.TAG)
                commit()
            }
            // The removed host's onDestroy clears sDialogShown, so it runs before a draft sets it.
            fragmentManager.executePendingTransactions()
        }
        // Must run before chapters is read below, since the chapter button title comes from it.
        loadNovelContentInfo()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Body and chapter views get no focus and send taps to onClick, so a tap opens the text
        // editor or chapter list instead of the keyboard.
        binding.blockBodyEdit.isFocusable = false
        binding.chapterButton.run {
            isFocusable = false
            text = chapters.getTitle(selectedChapterIndex)
        }
        binding.chapterButton.setOnClickListener(this)
        binding.blockBodyEdit.setOnClickListener(this)
        binding.blockBodyEdit.addTextChangedListener(BlockBodyTextWatcher())
        binding.blockTitleEdit.addTextChangedListener(BlockTitleTextWatcher())

        // Restore path: missing values fall back to chapter 0 and empty text; the store is cleared
        // so the block is restored only once, and sDialogShown makes back ask for confirmation;
        // onContentLoaded is skipped.
        if (EditingBlockStore.hasEditingBlock(this)) {
            getSharedPreferences("editing.block", Context.MODE_PRIVATE).let { selectedChapterIndex = it.getInt(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_CHAPTER_INDEX.code, DEFAULT_CHAPTER_INDEX) }
            binding.chapterButton.text = chapters.getTitle(selectedChapterIndex)
            binding.blockTitleEdit.setText(getSharedPreferences("editing.block", Context.MODE_PRIVATE).getString(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_TITLE.code, "") ?: "")
            setBlockBody(getSharedPreferences("editing.block", Context.MODE_PRIVATE).getString(SharedPrefsKeys.EditingBlock.EDITING_BLOCK_TEXT.code, "") ?: "")
            EditingBlockStore.clear(this)
            MessageDialogFragment.sDialogShown = true
            hideProgress()
        } else {
            onContentLoaded()
        }
    }

    /**
     * メニュー生成
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_block, menu)
        val item = menu.findItem(R.id.block_save)
        // Requires the menu item's action view to hold button_save; taps on it go to
        // SaveButtonClickListener with the item.
        item.actionView!!.findViewById<Button>(R.id.button_save)!!
            .setOnClickListener(SaveButtonClickListener(this, item))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * メニュー押下
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Swallows every item while a request is running, so save or preview can't be started
        // twice.
        if (binding.progressLayout.progressbar.visibility == View.VISIBLE) return true
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.preview -> {
                requestPreview()
            }
            R.id.block_save -> {
                showProgress()
                KeyBoardUtils.hideSoftKeyBoard(this)
                // Title bounds come from integer resources; failing them shows input_error_length
                // with the title label and both bounds.
                val minLength = ResourcesUtils.getInt(this, R.integer.input_length_chapter_title_min)
                val maxLength = ResourcesUtils.getInt(this, R.integer.input_length_chapter_title_max)
                if (ValidateUtils.validateLength(getBlockTitle(), minLength, maxLength)) {
                    // 本文の文字数が上限以内か確認する
                    val validator = BlockTextValidator(this)
                    val body = getBlockBody()
                    // An empty body passes here; otherwise countCharacters is compared with
                    // maxLength, so a count one above the limit fails with block_body_length_over.
                    val result: ValidationResult = if (StringUtils.isEmpty(body)) {
                        validator.result(true, "")
                    } else {
                        val length = validator.countCharacters(body)
                        val limit = validator.maxLength
                        if (length <= limit) {
                            validator.result(true)
                        } else {
                            validator.result(false, R.string.block_body_length_over, limit, validator.maxLength)
                        }
                    }
                    // Passing both checks only opens the publication choices; no request is sent
                    // at this point.
                    if (result.isClear()) {
                        hideProgress()
                        showPublicationDialog()
                    } else {
                        DialogOkFragment.newInstance(getString(R.string.validate_error_title), result.resultMessage, false)
                            .show(fragmentManager, TAG)
                        KeyBoardUtils.hideSoftKeyBoard(this)
                        hideProgress()
                    }
                } else {
                    DialogOkFragment.newInstance(
                        getString(R.string.validate_error_title),
                        getString(jp.co.cyvalia.commonlibrary.R.string.input_error_length, getString(R.string.block_title), minLength, maxLength),
                        false
                    )
                        .show(fragmentManager, TAG)
                    KeyBoardUtils.hideSoftKeyBoard(this)
                    hideProgress()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // The isRegistered checks keep register and unregister paired across repeated resume and
        // pause.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * onPause
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Drops in-flight requests tagged TAG, whose events could no longer be delivered after
        // unregistering.
        requestQueue.cancelAll(TAG)
        // The block is stored on every pause so it can be restored later; when shouldFinish is set
        // it is cleared again right away.
        saveEditingBlock(novelContentInfo)
        if (shouldFinish) EditingBlockStore.clear(this)
    }

    /**
     * Click
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_words_desc -> {
                startTextEditor()
            }
            R.id.input_search_word -> {
                // Lists chapter titles with the current index checked; ChapterChoiceClickListener
                // gets both this activity and the dialog.
                SingleChoiceDialogFragment.newInstance("", chapters.getList().map { it.title }.toTypedArray(), selectedChapterIndex).run {
                    setOnSingleChoiceClickListener(ChapterChoiceClickListener(this@AbstractContentBlockActivity, this))
                    show(this@AbstractContentBlockActivity.fragmentManager, TAG)
                }
            }
        }
    }

    override fun onOkCancelDialogPositiveButtonClicked(dialog: DialogOkCancelFragment) {
        // Confirming the discard marks the screen as finishing, so onPause clears the stored
        // block.
        shouldFinish = true
        finish()
    }

    override fun onOkCancelDialogNegativeButtonClicked(dialog: DialogOkCancelFragment) {
    }

    override fun onCancel(di: DialogInterface) {
    }

    /**
     * イベント
     */
    fun onEvent(successEvent: PreviewBodyModel.PreviewBodyEvent) {
        val entity = successEvent.results as PreviewBodyEntity
        // The preview screen gets the body text returned by the server, not the text in the field.
        startActivity(createPreviewIntent(entity.content_block_info.content_text))
    }

    /**
     * エラーイベント
     */
    fun onEvent(failureEvent: PreviewBodyModel.PreviewBodyErrorEvent) {
        DialogOkFragment.newInstance("", failureEvent.results.body.error_message_list, false)
            .show(fragmentManager, TAG)
    }

    override fun onBackPressed() {
        // With no pending confirmation the screen finishes at once and the stored block is
        // cleared; otherwise an OK/Cancel dialog uses the host's "dialogMessage" argument or
        // confirm_record_not_saved. super is not called, so back never closes the screen directly.
        val dialogShown = MessageDialogFragment.sDialogShown
        if (!dialogShown) shouldFinish = true
        dialogHost.run {
            if (!dialogShown) {
                activity!!.finish()
            } else {
                val message = arguments!!.getString("dialogMessage") ?: getString(R.string.confirm_record_not_saved)
                DialogOkCancelFragment.newInstance("", message)
                    .show(fragmentManager, MessageDialogFragment.TAG)
            }
        }
        setResult(Activity.RESULT_CANCELED)
    }

    companion object {
        const val DEFAULT_CHAPTER_INDEX = 0
        const val TAG = "AbstractContentBlockActivity"
    }
}
