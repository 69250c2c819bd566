/*
 * Flattens a ChapterInfoList into one ordered list of Chapter headings and their blocks, so items
 * can be moved and removed by index, and rebuilds the nested list from that order. Each block
 * belongs to the nearest Chapter before it, so swap, remove and removeNotContain regroup blocks
 * implicitly. toChapterInfoList reads that grouping back.
 */
package jp.co.cyvalia.novel_manage.models.entities

import java.io.Serializable
import java.util.Collections
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks.Companion.Chapter
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks.Companion.ChapterBlock

class ChapterBlocks(private val chapterBlocks: MutableList<ChapterBlock>) {

    companion object {

        interface ChapterBlock

        data class Chapter(val contentBlockId: Int, val title: String): Serializable, ChapterBlock {

            /**
             * This overload compares only contentBlockId; calls typed as Any, such as
             * List.contains, use the data-class equality, which also compares title.
             */
            fun equals(chapter: Chapter): Boolean {
                return chapter.contentBlockId == contentBlockId
            }
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(chapterInfoList: ChapterInfoList, isFiltered: Boolean = false): ChapterBlocks {
            val list: MutableList<ChapterBlock> = ArrayList()
            for (contents: ChapterInfoList.ChapterInfoContents in chapterInfoList) {
                val chapterInfo = contents.chapter_info
                // With isFiltered, a chapter without blocks is dropped whole, heading included.
                if (isFiltered && chapterInfo.block_info_list.isEmpty()) continue
                // A chapter without a title adds no heading, so its blocks end up grouped with the
                // preceding chapter, or with the leading untitled group.
                if (chapterInfo.title != null) {
                    list.add(Chapter(chapterInfo.content_block_id.toInt(), chapterInfo.title))
                }
                for (blockContents: ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents in chapterInfo.block_info_list) {
                    list.add(blockContents.block_info)
                }
            }
            return ChapterBlocks(list)
        }
    }

    fun get(index: Int): ChapterBlock {
        return chapterBlocks[index]
    }

    fun isEmpty(): Boolean {
        return chapterBlocks.isEmpty()
    }

    fun swap(currentIndex: Int, newIndex: Int) {
        Collections.swap(chapterBlocks, currentIndex, newIndex)
    }

    fun size(): Int {
        return chapterBlocks.size
    }

    fun removeNotContain(chapters: List<Chapter>) {
        val it: MutableIterator<ChapterBlock> = chapterBlocks.iterator()
        while (it.hasNext()) {
            val chapterBlock: ChapterBlock = it.next()
            if (chapterBlock is Chapter) {
                // Matches by data-class equality, so a heading survives only if a Chapter with the
                // same id and title is in chapters; blocks are never removed.
                if (!chapters.contains(chapterBlock)) {
                    it.remove()
                }
            }
        }
    }

    /**
     * Example: for [C0, b, b, C3, b], index 4 gives 3 and index 3 gives 0. A result of -1 means no
     * heading comes before the index, and a negative index is returned unchanged.
     */
    fun previousChapterIndex(index: Int): Int {
        return if (index < 0) index
        else chapterBlocks.take(index).indexOfLast { it is Chapter }
    }

    /**
     * Example: with the same list, index 0 gives 3, but index 3 finds no later heading and returns
     * lastIndex 4, not -1; an empty list returns -1.
     */
    fun nextChapterIndex(index: Int): Int {
        for ((i, chapterBlock: ChapterBlock) in chapterBlocks.withIndex()) {
            if (i <= index) continue
            if (chapterBlock is Chapter) {
                return i
            }
        }
        return chapterBlocks.lastIndex
    }

    fun firstChapterIndex(): Int {
        return chapterBlocks.indexOfFirst { it is Chapter }
    }

    fun remove(index: Int): ChapterBlock {
        return chapterBlocks.removeAt(index)
    }

    fun toChapterInfoList(): ChapterInfoList {
        val chapterInfoList = ChapterInfoList()
        // The first group has no id or title and collects the blocks before every Chapter; it is
        // added even when empty.
        var chapterInfoContents = ChapterInfoList.ChapterInfoContents()
        chapterInfoContents.chapter_info = ChapterInfoList.ChapterInfoContents.ChapterInfo()
        chapterInfoContents.chapter_info.block_info_list = ArrayList()
        for (chapterBlock: ChapterBlock in chapterBlocks) {
            if (chapterBlock is ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo) {
                val blockInfoContents = ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents()
                blockInfoContents.block_info = chapterBlock
                chapterInfoContents.chapter_info.block_info_list.add(blockInfoContents)
            } else {
                // Reaching a Chapter closes the current group. Example: [b1, C(5,"A"), b2] yields
                // an untitled group holding b1, then a group with id 5 and title A holding b2.
                chapterInfoList.add(chapterInfoContents)
                if (chapterBlock is Chapter) {
                    chapterInfoContents = ChapterInfoList.ChapterInfoContents()
                    chapterInfoContents.chapter_info = ChapterInfoList.ChapterInfoContents.ChapterInfo()
                    chapterInfoContents.chapter_info.content_block_id = chapterBlock.contentBlockId
                    chapterInfoContents.chapter_info.title = chapterBlock.title
                    chapterInfoContents.chapter_info.block_info_list = ArrayList()
                }
            }
        }
        chapterInfoList.add(chapterInfoContents)

        return chapterInfoList
    }
}
