/*
 * Edits one existing content block. loadNovelContentInfo reads the block id from the intent, finds
 * that block's BlockInfo in novelContentInfo and selects its chapter. onContentLoaded then fetches
 * the block body from the server. Saving a draft and publishing both go through saveBlockInfo,
 * which writes the edited title and chapter into selectedBlockInfo and sends the whole chapter
 * list plus the new text with BlockEditApiModel. Replies arrive in the onEvent handlers: on
 * success the updated NovelContentInfo is returned to the caller, and on failure a publish that
 * flipped the state is rolled back.
 */
package jp.co.cyvalia.novel_manage.activities.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SingleChoiceDialogNoRadioFragment
import jp.co.cyvalia.commonlibrary.models.ContentBlockInfoModel
import jp.co.cyvalia.commonlibrary.models.entities.ContentBlockInfoEntity
import jp.co.cyvalia.commonlibrary.models.requestParams.ContentBlockInfoRequestParams
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.novel_manage.activities.BlockTextEditActivity
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity
import jp.co.cyvalia.novel_manage.activities.PreviewNovelsBlockViewerActivity
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus
import jp.co.cyvalia.novel_manage.models.data.SaveContentsBlockDialog
import jp.co.cyvalia.novel_manage.models.entities.BlockEditEntity
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import jp.co.cyvalia.novel_manage.models.requestParams.BlockEditRequestPrams
import unnamed.BlockEditApiModel
import unnamed.EditingBlockStore
import unnamed.PositiveClickListener

public class EditContentBlockActivity :
        AbstractContentBlockActivity(),
        DialogOkFragment.APDialogOKCallback {
    /**
     * Id of the block being edited. It stays 0 until loadNovelContentInfo reads it from the
     * intent, so the fetch in onContentLoaded relies on that having run first.
     */
    private var contentBlockId = 0
    /**
     * This object sits inside novelContentInfo's chapter list, so edits to it change the list that
     * saveBlockInfo sends.
     */
    private lateinit var selectedBlockInfo: BlockInfo
    /**
     * True only while a save started by publish has turned the block from NOT_PUBLISHED to
     * PUBLISHED, so the error handler knows to undo that change.
     */
    private var publishedOnSave = false

    override fun onContentLoaded() {
        // 本文部分の内容取得
        val params = ContentBlockInfoRequestParams(this)
        params.content_block_id = contentBlockId
        params.edit = true

        controller.apply {
            setModel(
                    ContentBlockInfoModel(this@EditContentBlockActivity, requestQueue, "AbstractContentBlockActivity"),
                    params)
            // The reply arrives in onEvent(ContentBlockInfoModel.SuccessEvent) or
            // onEvent(ContentBlockInfoModel.FailureEvent).
            execute()
        }
    }

    override fun loadNovelContentInfo() {
        super.loadNovelContentInfo()

        //選択したブロックのID
        contentBlockId = intent.getIntExtra("selected_content_block_id", Int.MIN_VALUE)
        // Int.MIN_VALUE stands for a missing extra, so an intent without the id fails here instead
        // of editing a wrong block.
        if (contentBlockId == Int.MIN_VALUE) throw IllegalArgumentException("contentBlockIdが必要です")

        selectedBlockInfo = novelContentInfo.chapter_info_list.getBlockInfo(contentBlockId)

        val chapterContentBlockId = selectedBlockInfo.chapterContentBlockId
        if (chapterContentBlockId != null) {
            // If no chapter matches, indexOfFirst gives -1. If the block has no chapter id,
            // selectedChapterIndex keeps its previous value.
            selectedChapterIndex = chapters.getList().indexOfFirst { it.contentBlockId == chapterContentBlockId.toInt() }
        }
    }

    // region AbstractContentBlockActivity

    override fun saveDraft() {
        saveBlockInfo()
    }

    override fun publish() {
        // Only unpublished blocks are switched to published; a block that is already published is
        // saved with its state unchanged.
        if (selectedBlockInfo.public_state == PublicationStatus.NOT_PUBLISHED.statusCd) {
            // 非公開の場合は公開にする
            selectedBlockInfo.public_state = PublicationStatus.PUBLISHED.statusCd
            publishedOnSave = true
        }
        saveBlockInfo()
    }

    override fun saveEditingBlock(entity: NovelContentInfo) {
        EditingBlockStore.save(
                this,
                selectedChapterIndex,
                getBlockTitle(),
                getBlockBody(),
                entity,
                contentBlockId
        )
    }

    override fun createPreviewIntent(tempDataId: String): Intent {
        return PreviewNovelsBlockViewerActivity.createIntent(
                this,
                contentBlockId,
                getBlockTitle(),
                tempDataId
        )
    }

    override fun startTextEditor() {
        val intent = BlockTextEditActivity.createIntent(
                this,
                getBlockBody(),
                novelContentInfo,
                contentBlockId
        )
        textEditLauncher.launch(intent)
    }

    override fun showPublicationDialog() {
        // An unpublished block uses the parent's dialog. Any other state gets a choice list of
        // SaveContentsBlockDialog texts, and PositiveClickListener handles the choice.
        if (selectedBlockInfo.public_state == PublicationStatus.NOT_PUBLISHED.statusCd) {
            super.showPublicationDialog()
        } else {
            val dialog = SingleChoiceDialogNoRadioFragment.newInstance("",
                    SaveContentsBlockDialog.getTextStrings(this))
            dialog.setOnSingleChoiceClickListener(PositiveClickListener(this))
            dialog.setOnCancelListener(this)
            dialog.show(fragmentManager, "AbstractContentBlockActivity")
        }

    }


    // endregion

    private fun saveBlockInfo() {
        // The progress indicator is hidden by the error handler; on success the screen finishes
        // instead.
        showProgress()

        selectedBlockInfo.apply {
            title = getBlockTitle()

            // Example: a block moved from the chapter at index 0 to the one at index 2 gets the
            // new chapter id, and reorderBlockInfo repositions it in the list.
            if (chapterContentBlockId != chapters.getContentBlockId(selectedChapterIndex)) {
                // 章IDが更新されたため、BlockInfoの順番を変更する必要がある
                chapterContentBlockId = chapters.getContentBlockId(selectedChapterIndex)
                novelContentInfo.chapter_info_list.reorderBlockInfo(this)
            }
        }

        val params = BlockEditRequestPrams(this)
        params.citi_cont_id = novelContentInfo.citi_cont_id
        // The full chapter list is sent, so the title, chapter and public_state written to
        // selectedBlockInfo travel with it.
        params.chapter_info_list = novelContentInfo.chapter_info_list

        val updateTextInfo = BlockEditRequestPrams.UpdateTextInfo()
        // The body text is sent separately, keyed by this block's id.
        updateTextInfo.content_block_id = contentBlockId
        updateTextInfo.text = getBlockBody()
        params.update_text_info = updateTextInfo

        controller.apply {
            setModel(BlockEditApiModel(this@EditContentBlockActivity, requestQueue, "AbstractContentBlockActivity"),
                    params)
            execute()
        }
    }


    fun onEvent(successEvent: ContentBlockInfoModel.SuccessEvent) {
        val results = successEvent.results as ContentBlockInfoEntity
        // The title comes from the local BlockInfo and only the body comes from the server reply.
        binding.blockTitleEdit.setText(selectedBlockInfo.title)
        setBlockBody(results.content_block_info.content_text)

        hideProgress()
    }

    fun onEvent(failureEvent: ContentBlockInfoModel.FailureEvent) {
        //todo エラーメッセージ
        DialogOkFragment.newInstance("", failureEvent.results.body.error_message_list, true)
                .show(fragmentManager, "AbstractContentBlockActivity")
    }

    fun onEvent(successEvent: BlockEditApiModel.BlockEditEvent) {
        val results = successEvent.results as BlockEditEntity

        shouldFinish = true
        // The server's updated NovelContentInfo is handed back to the caller with RESULT_OK.
        val resultIntent = ContentsManagementActivity.createIntent(
                this@EditContentBlockActivity,
                results.novel_content_info)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun onEvent(failureEvent: BlockEditApiModel.BlockEditErrorEvent) {
        hideProgress()
        // This undoes the state change made in publish, so a retry starts from the unpublished
        // state again.
        if (publishedOnSave) {
            selectedBlockInfo.public_state = PublicationStatus.NOT_PUBLISHED.statusCd
            publishedOnSave = false
        }

        ApiUtils.showErrorDialog(failureEvent, fragmentManager, "AbstractContentBlockActivity")
    }

    override fun onOkDialogPositiveButtonClicked() {
        // ゴリ押しで閉じる
        shouldFinish = true
        finish()
    }

    companion object {
        /**
         * @param novelContentInfo 章・ブロックの情報はこのインスタンスの物が使用される
         * @param selectedContentBlockId 表示するBlockの情報をNInfoの章一覧から取得し表示
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                novelContentInfo: NovelContentInfo,
                selectedContentBlockId: Int
        ): Intent {
            // These extra keys must match the key read in loadNovelContentInfo.
            return Intent(context, EditContentBlockActivity::class.java).apply {
                putExtra("novel_content_info", novelContentInfo)
                putExtra("selected_content_block_id", selectedContentBlockId)
            }
        }
    }
}
