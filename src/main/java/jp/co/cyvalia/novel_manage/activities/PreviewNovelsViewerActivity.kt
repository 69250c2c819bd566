/*
 * Previews a whole novel in the shared viewer by flattening its chapters and blocks into one
 * episode list. loadArguments takes the starting block id and the NovelContentInfo from the
 * saved-state bundle when both keys are present, and otherwise from the launching Intent.
 * onSaveInstanceState writes those same two keys, so a recreated activity restores them without
 * needing the Intent.
 */
package jp.co.cyvalia.novel_manage.activities

import android.os.Bundle
import java.util.ArrayList
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo
import jp.co.cyvalia.viewerlibrary.activities.BaseNovelsViewerActivity
import unnamed.LabeledCount

class PreviewNovelsViewerActivity : BaseNovelsViewerActivity() {
    /**
     * Set only by loadArguments. loadEpisodes reads it, so loadArguments must run first or the
     * lateinit access throws.
     */
    lateinit var novelContentInfo: NovelContentInfo

    override fun loadArguments(bundle: Bundle?): Boolean {
        // The bundle is used only if it has both keys. With just one of them, the values come from
        // the Intent instead.
        if (bundle != null && bundle.containsKey("content_block_id") && bundle.containsKey("content_info")) {
            // Int.MIN_VALUE is the fallback used when no block id is stored.
            contentBlockId = bundle.getInt("content_block_id", Int.MIN_VALUE)
            novelContentInfo = bundle.getSerializable("content_info") as NovelContentInfo
            return true
        }
        if (!intent.hasExtra("content_block_id") && intent.getIntExtra("content_block_id", Int.MIN_VALUE) == Int.MIN_VALUE) {
            return false
        }
        if (!intent.hasExtra("content_info") && intent.getSerializableExtra("content_info") == null) {
            return false
        }
        contentBlockId = intent.getIntExtra("content_block_id", Int.MIN_VALUE)
        novelContentInfo = intent.getSerializableExtra("content_info") as NovelContentInfo
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("content_block_id", contentBlockId)
        outState.putSerializable("content_info", novelContentInfo)
    }

    override fun isSettingsAvailable(): Boolean {
        return false
    }

    override fun loadEpisodes(): List<LabeledCount> {
        val episodeList = ArrayList<LabeledCount>()

        // With no Intent, the method returns an empty list.
        if (intent == null) {
            return episodeList
        }

        val contentInfo = novelContentInfo
        val chapters = contentInfo.chapter_info_list
        for (chapterInfo in chapters) {
            val info = chapterInfo.chapter_info
            val title = info.title ?: ""

            val blocks = info.block_info_list
            for (block in blocks) {
                val blockInfo = block.block_info
                // Each block becomes one entry, in chapter order and then block order, labelled
                // with its chapter title (empty when null) and its own title. For example,
                // chapters of three and two blocks give five entries, and the first three share
                // chapter one's title.
                episodeList.add(LabeledCount(blockInfo.content_block_id, title, blockInfo.title))
            }
        }

        return episodeList
    }
}
