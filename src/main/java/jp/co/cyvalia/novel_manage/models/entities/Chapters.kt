/*
 * Keeps the titled chapters of a ChapterInfoList as an index-addressed list of Chapter headings.
 * The editor variant puts an extra entry with content block id 0 at position 0, labelled by
 * R.string.input_no_settings. Because getContentBlockId turns id 0 into null, that entry reads as
 * having no id.
 */
package jp.co.cyvalia.novel_manage.models.entities

import android.content.Context
import java.util.Collections
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks.Companion.Chapter

class Chapters(private val chapters: MutableList<Chapter>) {

    companion object {

        private fun createChapterList(chapterInfoList: ChapterInfoList): MutableList<Chapter> {
            return chapterInfoList.map { contents: ChapterInfoList.ChapterInfoContents ->
                var chapter: Chapter? = null
                // Untitled chapters are skipped, so indexes here need not line up with
                // ChapterInfoList positions.
                if (contents.chapter_info.title != null) {
                    chapter = Chapter(contents.chapter_info.content_block_id.toInt(), contents.chapter_info.title)
                }
                chapter
            }.filterNotNull().toMutableList()
        }

        @JvmStatic
        fun newInstance(chapterInfoList: ChapterInfoList): Chapters {
            return Chapters(createChapterList(chapterInfoList))
        }

        fun newInstanceForEditor(context: Context, chapterInfoList: ChapterInfoList): Chapters {
            val list = createChapterList(chapterInfoList)
            list.add(0, Chapter(0, ResourcesUtils.getString(context, R.string.input_no_settings)))
            return Chapters(list)
        }
    }

    fun get(index: Int): Chapter {
        return chapters[index]
    }

    fun isEmpty(): Boolean {
        return chapters.isEmpty()
    }

    fun size(): Int {
        return chapters.size
    }

    fun swap(currentIndex: Int, newIndex: Int) {
        Collections.swap(chapters, currentIndex, newIndex)
    }

    /**
     * Returns a copy, so changing it does not change this object.
     */
    fun getList(): List<Chapter> {
        return chapters.toList()
    }

    fun remove(index: Int): Chapter {
        return chapters.removeAt(index)
    }

    /**
     * The argument order is chapter first, then index; index may equal size() to append.
     */
    fun add(chapter: Chapter, index: Int) {
        chapters.add(index, chapter)
    }

    /**
     * A real chapter whose id is 0 also yields null.
     */
    fun getContentBlockId(index: Int): Int? {
        return if (chapters[index].contentBlockId == 0) null else chapters[index].contentBlockId
    }

    fun getTitle(index: Int): String {
        return chapters[index].title
    }
}
