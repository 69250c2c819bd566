/*
 * Creation screen for a new block. It needs no server data on start, so onContentLoaded only hides
 * the progress bar. Draft and publish send the same BlockCreateModel request, differing only in
 * open_public. On success it returns the updated work as RESULT_OK and finishes with shouldFinish
 * set, so the stored block is cleared.
 */
package jp.co.cyvalia.novel_manage.activities.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.novel_manage.activities.BlockTextEditActivity
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity
import jp.co.cyvalia.novel_manage.activities.PreviewNovelsBlockViewerActivity
import jp.co.cyvalia.novel_manage.models.entities.BlockCreateEntity
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import jp.co.cyvalia.novel_manage.models.requestParams.BlockCreateRequestParams
import unnamed.BlockCreateModel
import unnamed.EditingBlockStore

class CreateContentBlockActivity :
    AbstractContentBlockActivity() {

    override fun onContentLoaded() {
        hideProgress()
    }

    override fun startTextEditor() {
        // The editor starts from the current body; its result comes back through textEditLauncher.
        textEditLauncher.launch(BlockTextEditActivity.createIntent(this, getBlockBody(), novelContentInfo, 0))
    }

    override fun createPreviewIntent(body: String): Intent =
        PreviewNovelsBlockViewerActivity.createIntent(this, 0, getBlockTitle(), body)

    override fun saveDraft() {
        showProgress()
        controller.setModel(BlockCreateModel(this, requestQueue, TAG), createRequestParams(false))
        controller.execute()
    }

    override fun publish() {
        showProgress()
        controller.setModel(BlockCreateModel(this, requestQueue, TAG), createRequestParams(true))
        controller.execute()
    }

    override fun saveEditingBlock(info: NovelContentInfo) {
        EditingBlockStore.save(
            this,
            selectedChapterIndex,
            getBlockTitle(),
            getBlockBody(),
            info,
            0
        )
    }

    /**
     * content_block_id comes from the selected chapter and is_chapter is always false, so a plain
     * block is created under that chapter.
     */
    private fun createRequestParams(open_public: Boolean) =
        BlockCreateRequestParams(this).apply {
            novelContentInfo.citi_cont_id.let { citi_cont_id = it }
            content_block_id = chapters.getContentBlockId(selectedChapterIndex)
            getBlockTitle().let { title = it }
            is_chapter = false
            this.open_public = open_public
            getBlockBody().let { text = it }
        }

    fun onEvent(successEvent: BlockCreateModel.BlockCreateEvent) {
        val info = (successEvent.results as BlockCreateEntity).novel_content_info
        // Set before finish() because the onPause that follows reads it to clear the stored block.
        shouldFinish = true
        setResult(Activity.RESULT_OK, ContentsManagementActivity.createIntent(this, info))
        finish()
    }

    fun onEvent(failureEvent: BlockCreateModel.BlockErrorEvent) {
        // Hiding progress re-enables the menu so the user can retry.
        hideProgress()
        ApiUtils.showErrorDialog(failureEvent, fragmentManager, TAG)
    }

    companion object {
        /**
         * Lets Java callers use CreateContentBlockActivity.createIntent; the extra key must match
         * the one loadNovelContentInfo reads.
         */
        @JvmStatic
        fun createIntent(context: Context, novelContentInfo: NovelContentInfo): Intent =
            Intent(context, CreateContentBlockActivity::class.java).apply {
                putExtra("novel_content_info", novelContentInfo)
            }
    }
}
