/*
 * Holds a novel's chapters, each with an ordered list of blocks, and answers lookups and in-place
 * edits on that tree. Each lookup walks the chapters in list order. Chapters whose
 * content_block_id is null (the major heading) are matched only by null-aware code, because
 * comparing a null Integer with an int would throw. getBlockInfo stamps the owning chapter id onto
 * the block it returns, and reorderBlockInfo reads that same chapterContentBlockId to decide which
 * chapter gains the block and which chapters lose it. Conversions to ChapterBlocks and Chapters go
 * through those classes' factories.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList.ChapterInfoContents.ChapterInfo;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo;

import org.apache.commons.lang3.StringUtils;

public class ChapterInfoList extends ArrayList<ChapterInfoList.ChapterInfoContents> {

    public static final String TAG = ChapterInfoList.class.getSimpleName();

    public ChapterBlocks createChapterBlocks() {
        return ChapterBlocks.newInstance(this);
    }

    /**
     * Same as createChapterBlocks, but passes true to the two-argument factory.
     */
    public ChapterBlocks createChapterBlocksExceptEmptyBlockChapter() {
        return ChapterBlocks.newInstance(this, true);
    }

    public Chapters createChapters() {
        return Chapters.newInstance(this);
    }

    /**
     * 章のLIST形式を抽出する(異なるEntity間でのLISTの互換性がないためLIST形式を作成).
     *
     * @return LIST形式の章<br>
     *         章を内包する大分類CONTENT_BLOCK_IDと章タイトルのLIST
     */
    public List<Pair<Integer, String>> extractChapterList() {
        final List<Pair<Integer, String>> chapterList = new ArrayList<>();

        for (ChapterInfoContents chapterInfoContentsEntity : this) {

            ChapterInfo chapterInfoEntity = chapterInfoContentsEntity.chapter_info;
            // Pairs keep list order; the Integer is null for a heading chapter, so callers must
            // not unbox it blindly.
            chapterList.add(Pair.create(chapterInfoEntity.content_block_id, chapterInfoEntity.title));
        }

        return chapterList;
    }

    /**
     * 章タイトルを取得する.
     *
     * @param contentBlockId 対象BLOCK CONTENT_BLOCK_ID
     */
    public String getChapterTitle(final int contentBlockId) {

        for (ChapterInfoContents chapterInfoContentsEntity : this) {

            ChapterInfo chapterInfoEntity = chapterInfoContentsEntity.chapter_info;

            Integer chapterContentBlockId = chapterInfoEntity.content_block_id;
            // The null check must come first: comparing a null Integer with the int parameter
            // unboxes it and would throw NullPointerException. The first match wins, and no match
            // returns an empty string, not null.
            if (chapterContentBlockId != null && chapterContentBlockId == contentBlockId) {

                return chapterInfoEntity.title;
            }
        }

        return "";
    }

    /**
     * BLOCK情報を取得する.
     *
     * @param contentBlockId 対象BLOCK CONTENT_BLOCK_ID
     */
    public BlockInfo getBlockInfo(int contentBlockId) {

        for (ChapterInfoContents chapterInfoContentsEntity : this) {

            ChapterInfo chapterInfoEntity = chapterInfoContentsEntity.chapter_info;

            // Searches every block of every chapter in order; each chapter's block_info_list must
            // be non-null.
            for (BlockInfoContents blockInfoContentsEntity : chapterInfoEntity.block_info_list) {

                BlockInfo blockInfoEntity = blockInfoContentsEntity.block_info;

                if (blockInfoEntity.content_block_id == contentBlockId) {

                    // Mutates the shared BlockInfo so it records its owning chapter (null under
                    // the heading); reorderBlockInfo later relies on this field.
                    blockInfoEntity.chapterContentBlockId = chapterInfoEntity.content_block_id;

                    return blockInfoEntity;
                }
            }
        }

        // No chapter holds the id, so an unknown id fails with an exception instead of returning
        // null.
        throw new IllegalArgumentException("不正なcontent_block_id：" + contentBlockId);
    }

    /**
     * 章タイトル更新を反映させる.
     *
     * @param contentBlockId 対象BLOCK CONTENT_BLOCK_ID
     * @param newChapterTitle 更新するタイトル
     */
    public void updateChapterTitle(int contentBlockId, String newChapterTitle) {

        for (ChapterInfoContents chapterInfoContentsEntity : this) {

            ChapterInfo chapterInfoEntity = chapterInfoContentsEntity.chapter_info;

            // 大見出し時はスキップ
            if (chapterInfoEntity.content_block_id == null) {
                // The comparison below unboxes content_block_id and would throw on null, so the
                // skip is required.
                continue;
            }

            // There is no break, so every chapter with that id gets the new title.
            if (chapterInfoEntity.content_block_id == contentBlockId) {

                chapterInfoEntity.title = newChapterTitle;
            }
        }
    }

    /**
     * 章内容の更新を反映させる.
     *
     * @param newBlockInfo 更新内容
     */
    public void reorderBlockInfo(BlockInfo newBlockInfo) {

        // 両方のchapterContentBlockIdが一致した章は追加対象
        // 一方のBLOCK_IDのみ一致しないものは章間の移動なので削除
        for (ChapterInfoContents chapterInfoContentsEntity : this) {

            // Example: chapters 10 [1, 2] and 20 [3], newBlockInfo id 2 with chapterContentBlockId
            // 20; chapter 10 loses block 2 and chapter 20 becomes [3, 2].
            // newBlockInfo.chapterContentBlockId must already name the destination chapter.
            ChapterInfo chapterInfoEntity = chapterInfoContentsEntity.chapter_info;

            Integer chapterContentBlockId = chapterInfoEntity.content_block_id;

            if (chapterContentBlockId == null) {

                // A heading chapter matches only a block whose chapter id is also null; otherwise
                // control falls through to removal.
                if (newBlockInfo.chapterContentBlockId == null) {
                    // nullが一致した章は追加対象
                    BlockInfoContents newBlockInfoContentsEntity = new BlockInfoContents(newBlockInfo);
                    // The block is appended at the end of the destination chapter; nothing already
                    // in that chapter is removed.
                    chapterInfoEntity.block_info_list.add(newBlockInfoContentsEntity);
                    // continue skips the removal loop, so the block just added is not deleted
                    // again.
                    continue;
                }
            } else if (chapterContentBlockId.equals(newBlockInfo.chapterContentBlockId)) {

                // 一致した章は追加対象
                BlockInfoContents newBlockInfoContentsEntity = new BlockInfoContents(newBlockInfo);
                chapterInfoEntity.block_info_list.add(newBlockInfoContentsEntity);
                continue;
            }

            // Every other chapter drops the first block with the same content_block_id; the
            // iterator lets it remove during the walk without ConcurrentModificationException.
            Iterator<BlockInfoContents> it = chapterInfoEntity.block_info_list.iterator();
            while (it.hasNext()) {
                BlockInfo blockInfoEntity = it.next().block_info;
                // 一致しない章からはBLOCKを削除
                if (newBlockInfo.content_block_id == blockInfoEntity.content_block_id) {
                    it.remove();
                    // At most one entry per chapter is removed.
                    break;
                }
            }
        }
    }

    /**
     * BLOCKの状態更新を反映させる.
     *
     * @param newChapters 章、BLOCKすべての最新状態
     */
    public ChapterInfoList updateDeletedChapters(Chapters newChapters) {

        // The current list becomes a ChapterBlocks, is pruned against newChapters.getList(), and
        // the result is whatever toChapterInfoList returns.
        ChapterBlocks apiChapterBlocks = createChapterBlocks();

        // 最新更新リストにないBLOCKは削除されているので削除する
        apiChapterBlocks.removeNotContain(newChapters.getList());

        return apiChapterBlocks.toChapterInfoList();
    }

    /**
     * 投稿済みかどうか.
     */
    public boolean isPublished() {

        // 1つでもBLOCKが公開なら投稿済み
        for (ChapterInfoContents chapterInfoContentsEntity : this) {

            ChapterInfo chapterInfoEntity = chapterInfoContentsEntity.chapter_info;

            for (BlockInfoContents blockInfoContentsEntity : chapterInfoEntity.block_info_list) {

                BlockInfo blockInfoEntity = blockInfoContentsEntity.block_info;

                // A single block with the PUBLISHED status code anywhere returns true; no chapters
                // or no blocks give false.
                if (blockInfoEntity.public_state == PublicationStatus.PUBLISHED.statusCd) {

                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public boolean isEmpty() {
        // True only for exactly one chapter with zero blocks: a list of size 0 returns false, as
        // does a list with two empty chapters. && keeps get(0) from running on an empty list.
        return size() == 1 && get(0).chapter_info.block_info_list.size() == 0;
    }

    /**
     * 章LIST.
     */
    public static class ChapterInfoContents implements Serializable {

        public ChapterInfo chapter_info;

        public static class ChapterInfo implements Serializable {

            // 大見出しはnullになる
            public Integer content_block_id;
            public String title;
            public List<BlockInfoContents> block_info_list;

            /**
             * BLOCK_LIST.
             */
            public static class BlockInfoContents implements Serializable {

                public BlockInfo block_info;

                /**
                 * Declaring the one-argument constructor below would otherwise remove the implicit
                 * no-argument one.
                 */
                public BlockInfoContents() {}

                public BlockInfoContents(BlockInfo newBlockInfo) {
                    this.block_info = newBlockInfo;
                }

                /**
                 * BLOCK情報.
                 */
                public static class BlockInfo implements Serializable, ChapterBlocks.Companion.ChapterBlock {

                    public int content_block_id;
                    public String title;

                    /**
                     * Gson maps the JSON key char_count onto this camel-case field.
                     */
                    @SerializedName("char_count")
                    public String charCount;
                    public int public_state;
                    public Long reservation_time;
                    /**
                     * getBlockInfo writes this field, and reorderBlockInfo reads it to choose the
                     * destination chapter.
                     */
                    public Integer chapterContentBlockId;// 所属する章ID
                    public String update_date;
                    public String bookmark_count;

                    public Boolean existBookmarkCount() {
                        // StringUtils.isEmpty treats null and "" alike, so both give false.
                        return !StringUtils.isEmpty(bookmark_count);
                    }
                }
            }
        }
    }
}
