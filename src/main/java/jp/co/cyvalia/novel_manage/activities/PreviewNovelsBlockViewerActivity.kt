/*
 * Shows one block of novel text as a read-only preview. createIntent packs the block id, title and
 * body into a serializable bean under a single extra key, and loadArguments reads that bean back.
 * init writes the body to previewBody.html in the temp directory and posts a load of that file to
 * the web view container. Settings, the episode list and block-to-block paging are all turned off,
 * so the drawer stays closed, both paging buttons are greyed out and moving to the next page
 * closes the screen.
 */
package jp.co.cyvalia.novel_manage.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.drawerlayout.widget.DrawerLayout
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import jp.co.cyvalia.commonlibrary.extensions.addFlagsForSingleton
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils
import jp.co.cyvalia.viewerlibrary.activities.BaseNovelsViewerActivity
import unnamed.LabeledCount
import unnamed.SettingsStore
import unnamed.HtmlLoadRunnable
import unnamed.FileCacheUtils
import unnamed.NovelsViewerPreviewBodyBean
import jp.co.cyvalia.novel_manage.R

class PreviewNovelsBlockViewerActivity : BaseNovelsViewerActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, contentBlockId: Int, title: String?, body: String?): Intent {
            val novelsViewerPreviewBodyBean = NovelsViewerPreviewBodyBean()
            novelsViewerPreviewBodyBean.contentBlockId = contentBlockId
            novelsViewerPreviewBodyBean.title = title
            novelsViewerPreviewBodyBean.body = body

            val intent = Intent(context, PreviewNovelsBlockViewerActivity::class.java)
            // The key must match the one read in loadArguments, or that method returns false.
            intent.putExtra("intent_key_preview_body_bean", novelsViewerPreviewBodyBean)
            intent.addFlagsForSingleton()
            return intent
        }
    }

    lateinit var novelsViewerPreviewBodyBean: NovelsViewerPreviewBodyBean

    /**
     * The bundle argument is ignored, so the bean is always re-read from the launching Intent. The
     * cast assumes the extra is a NovelsViewerPreviewBodyBean and throws for any other
     * Serializable.
     */
    override fun loadArguments(bundle: Bundle?): Boolean {
        if (!intent.hasExtra("intent_key_preview_body_bean") && intent.getSerializableExtra("intent_key_preview_body_bean") == null) {
            return false
        }
        novelsViewerPreviewBodyBean = intent.getSerializableExtra("intent_key_preview_body_bean") as NovelsViewerPreviewBodyBean
        return true
    }

    override fun isSettingsAvailable(): Boolean {
        return false
    }

    /**
     * Returns null rather than an empty list, because the preview has no episode list.
     */
    override fun loadEpisodes(): List<LabeledCount>? {
        return null
    }

    /**
     * A single block has no next page, so reaching the end closes the preview.
     */
    override fun onNextPage() {
        finish()
    }

    override fun init() {
        SettingsStore.clear(this)

        // The preview body is written to a file in the tmp directory and loaded from there
        val tmpDir = File(filesDir, "tmp")
        if (!tmpDir.exists()) {
            tmpDir.mkdir()
        }
        val s = FileCacheUtils.getTmpDirPath(this)
        // This is plain string concatenation, so the path returned by getTmpDirPath must already
        // end with a separator for the file to land inside the directory.
        val bodyFile = s + "previewBody.html"
        val bodyStr = novelsViewerPreviewBodyBean.body
        try {
            // use closes the stream even if write throws. A failed write is only logged, and init
            // goes on to load whatever file is present.
            FileOutputStream(bodyFile).use { fos ->
                fos.write(bodyStr.toByteArray(Charset.defaultCharset()))
            }
        } catch (e: Exception) {
            Log.e("y11", "saveFile\u3067\u4fdd\u5b58\u5931\u6557\uff1a" + "filename=$bodyFile")
        }

        // Rebuilds the same path as bodyFile, this time with the two-argument File constructor,
        // which inserts the separator itself.
        val previewFile = File(FileCacheUtils.getTmpDirPath(this), "previewBody.html")
        contentBlockId = novelsViewerPreviewBodyBean.contentBlockId
        // post defers the load to a later pass of the UI message queue, so it runs after the rest
        // of init has finished.
        binding.webViewContainer.post(HtmlLoadRunnable(this, previewFile))

        bindListeners()

        val title = novelsViewerPreviewBodyBean.title
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and blocks opening it by swipe, even
        // though its title is still filled in.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.rightPanel.titleText.text = title

        val disabledFgColor = ResourcesUtils.getColor(applicationContext, R.color.viewer_paging_disabled_text)

        // Both paging controls are disabled and given the disabled arrow images and text colour,
        // since a preview has no neighbouring blocks.
        val b = binding.leftPanel
        b.movePrevBlockBtn.isEnabled = false
        b.prevArrowImage.setImageResource(R.drawable.ic_chevron_left_disable)
        b.prevText.setTextColor(disabledFgColor)

        b.moveNextBlockBtn.isEnabled = false
        b.nextArrowImage.setImageResource(R.drawable.ic_chevron_right_disable)
        b.nextText.setTextColor(disabledFgColor)

        // Marking the block as both the first and the last episode leaves the container nothing
        // before or after it.
        binding.webViewContainer.setIsFirstEpisode(true)
        binding.webViewContainer.setIsLastEpisode(true)
    }

    /**
     * Left empty because there is only one block, so no other block is ever loaded.
     */
    override fun loadBlock(index: Int) {}
}
