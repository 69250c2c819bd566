/*
 * Holds one work's cover data as parsed from a JSON response, including its chapter tree: each
 * Contents wraps a ChapterInfo whose content_block_info_list holds Block entries. The methods walk
 * chapter_info_list and each chapter's block list to find the bookmarked, latest or requested
 * block, or to flatten the tree into ChapterItem lists in which a titled chapter becomes a Chapter
 * header followed by its Block rows. updateNovelsChapter reads expanded state from a previously
 * built list, so a redrawn index keeps open chapters open. DiffUtilCallback compares two whole
 * entities as one-item lists, field by field, to decide whether a view must rebind.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.cyvalia.commonlibrary.models.content.configs.ContentRegiStatus;

@SuppressWarnings("UnusedDeclaration")
public class ContentCoverEntity extends VolleyResultEntity implements Serializable, Cloneable {
    @SuppressWarnings("unused")
    public static final String TAG = "ContentCoverEntity";

    public String title;
    public String point;
    public String category_name;
    public String cover_url;
    public String content_abstract;
    public String update_text;
    public String open_date;
    public int category_id;
    public String cont_url;
    public String comment;
    public String complete;
    public String cont_amount;
    public String amount_unit;
    public String r_sitei;
    public String last_update_time;
    public String first_completed;
    public String favorite_total;
    /**
     * Boxed, so it can be null, unlike the primitive flags around it.
     */
    public Boolean favorite;
    public comment_summary_info comment_summary_info;
    public boolean next_page;
    public String volume;
    public boolean rbook_flag;
    public boolean rental;

    /**
     * Site code that isInside compares with the code of ContentRegiStatus.CYVALIA.
     */
    public int content_regi_site;
    /**
     * May be null; existsTag treats null and empty the same.
     */
    public ArrayList<TagInfo> tag_info_list;
    public user_info user_info;
    /**
     * Most methods below dereference this list and each chapter's block list without a null check,
     * so both must be set before they are called. List order is the order of index entries.
     */
    public List<Contents> chapter_info_list;         // 連載
    /**
     * Null means no official manga, which is what existOfficialManga tests.
     */
    public @SerializedName("manga_sele_id") Integer mangaSeleId;
    /**
     * Identity key: DiffUtilCallback treats two entities as the same item only when this matches.
     */
    public @SerializedName("citi_cont_id") String citiContId;
    public VoteInfo vote_info;
    public String rental_term;
    public String rental_desc;

    public static class user_info implements Serializable {
        public int citi_id;
        public String p_name;
        public String diary_count;
    }

    public static class comment_summary_info implements Serializable {
        public boolean use_comment_flag;
        public int comment_count;
    }

    public static class Contents implements Serializable{
        public ChapterInfo chapter_info;

        /**
         * A null title marks a chapter without its own heading; the list builders then emit its
         * blocks with no Chapter header before them.
         */
        public static class ChapterInfo implements Serializable{
            /**
             * Copied into the Chapter header, where it serves as the header's id in
             * getContentBlockId and isExpandedChapter.
             */
            public int content_block_id;
            public String title;
            public boolean rental;
            public String book_cover_url;
            @SerializedName("book_abstract") public String bookAbstract;
            @SerializedName("chapter_id") public int chapterId;
            /**
             * Typed as Block, the subclass that implements ChapterItem, so these lists can be
             * added straight into the index lists.
             */
            public List<Block> content_block_info_list;

            public static class ContentsBlock implements Serializable {
                public BookMarkInfo book_mark_info;
                public ContentBlockInfo content_block_info;

                public static class BookMarkInfo implements Serializable{
                    public boolean on_off;
                }

                public static class ContentBlockInfo implements Serializable{
                    public String title;
                    public int i_price;
                    public long i_expire_time;
                    /**
                     * Boxed; bookmarkedContentBlockId and getContentsBlockById unbox it into int
                     * comparisons, while updateContentBlockInfo compares it with equals.
                     */
                    public Integer content_block_id;
                    public Integer update_timestamp;
                    public String update_date;
                    public Integer page_start_status;
                    public String base_page_url;
                    public Integer total_page_count;
                    public boolean rental;

                    /**
                     * True only for a positive expiry time; 0 or a negative value reads as not
                     * renting.
                     */
                    public boolean isRenting() {
                        return this.i_expire_time > 0L;
                    }
                }
            }
        }
    }

    public static class VoteInfo implements Serializable{
        public int cont_prize_regi_id;
        public boolean already_voted;
        public String title;
        public String rank;
    }

    /**
     * 公式マンガが存在するか
     * @return true : 存在する false : 存在しない
     */
    public boolean existOfficialManga() {
        return mangaSeleId != null;
    }

    /**
     * 先頭の章にタイトルがない（章立てがない）か調べる
     * @return true : タイトルなし false : タイトルあり
     */
    public boolean existsNoChapterBlock(){
        // Looks only at the first chapter and needs a non-empty list; an empty one makes get(0)
        // throw IndexOutOfBoundsException.
        return chapter_info_list.get(0).chapter_info.title == null;
    }

    /**
     * BookMark済のコンテンツブロックがあるか
     * @return true : BookMark false : No BookMark
     */
    public boolean isBookmarked() {
        // A bookmarked block whose id is 0 also yields false here, because 0 doubles as the "none"
        // value.
        return bookmarkedContentBlockId() != 0;
    }

    /**
     * BookMark済のコンテンツブロック ID
     * BookMark済のものがない場合は 0
     * @return content block Id
     */
    public int bookmarkedContentBlockId() {
        // Stays 0 when no block has its bookmark switched on.
        int contentBlockId = 0;
        chapterList : for (Contents chapter : chapter_info_list) {
            for (Block block : chapter.chapter_info.content_block_info_list) {
                boolean status = block.book_mark_info.on_off;
                if (status) {
                    contentBlockId = block.content_block_info.content_block_id;
                    // The labelled break leaves both loops, so the first bookmarked block in
                    // chapter and block order wins, even if later blocks are also bookmarked.
                    break chapterList;
                }
            }
        }
        return contentBlockId;
    }

    /**
     * 最新のコンテンツブロックIDを取得。
     * @return コンテンツブロックID
     */
    public int getLatestContentsBlockId() {
        // Takes the last block of the last chapter; an empty chapter list or an empty last chapter
        // makes get(size - 1) throw IndexOutOfBoundsException.
        Contents chapter = chapter_info_list.get(chapter_info_list.size() - 1);
        int size = chapter.chapter_info.content_block_info_list.size();
        Block contentsBlock = chapter.chapter_info.content_block_info_list.get(size - 1);
        return contentsBlock.getContentBlockId();
    }

    /**
     * インデックス用リストの全項目数（章タイトルを含む）を取得
     * @return 全項目数
     */
    public int getAllBlockCount() {
        // Builds the full list only to count it. For example, a titled chapter with 2 blocks
        // followed by an untitled one with 3 gives 1 + 2 + 3 = 6.
        return createChapterListForIndex().size();
    }

    /**
     * インデックス用のタイトルリストを作成
     * @return タイトルリスト
     */
    public List<ChapterItem> createChapterListForIndex() {
        List<ChapterItem> chapterList = new ArrayList<>();
        // タイトルをセット
        for (Contents info : chapter_info_list) {
            Contents.ChapterInfo chapterInfo = info.chapter_info;
            // Untitled chapters get no header row, so their blocks follow the previous chapter's
            // rows directly.
            if (chapterInfo.title != null) {
                Chapter chapter = new Chapter();
                chapter.content_block_id = chapterInfo.content_block_id;
                chapter.title = chapterInfo.title;
                chapter.rental = chapterInfo.rental;
                // Assigns the same list object, so the header and the chapter share one block
                // list.
                chapter.content_block_info_list = chapterInfo.content_block_info_list;
                chapterList.add(chapter);
            }
            // Every block is listed here, rental or not, unlike in the two builders below.
            chapterList.addAll(chapterInfo.content_block_info_list);
        }
        return chapterList;
    }

    /**
     * indexのレイアウト再描画後の状態を確保するために現在のイベントを継承する
     * @param chapterList 再描画前のデータ
     * @return 中身をアップデートされたデータ
     */
    public List<ChapterItem> updateNovelsChapter(List<ChapterItem> chapterList) {
        List<ChapterItem> newChapterList = new ArrayList<>();

        for (Contents info : chapter_info_list) {
            Contents.ChapterInfo chapterInfo = info.chapter_info;
            // Expanded state is looked up by the chapter's content_block_id in the list as it was
            // before the redraw.
            boolean isExpanded = isExpandedChapter(chapterInfo.content_block_id, chapterList);
            if (chapterInfo.title != null) {
                Chapter chapter = new Chapter();
                chapter.content_block_id = chapterInfo.content_block_id;
                chapter.title = chapterInfo.title;
                chapter.rental = chapterInfo.rental;
                chapter.content_block_info_list = chapterInfo.content_block_info_list;
                chapter.isExpanded = isExpanded;
                newChapterList.add(chapter);
            }
            // Blocks are hidden only for a rental chapter that was collapsed. A non-rental chapter
            // always shows its blocks, and a rental chapter shows them once expanded.
            if (!(chapterInfo.rental && !isExpanded)) {
                newChapterList.addAll(chapterInfo.content_block_info_list);
            }
        }

        return newChapterList;
    }

    /**
     * 表紙用の章リストを作成（レンタル章の話は含めない）
     * @return 章リスト
     */
    public List<ChapterItem> createNovelsChapterListForCover() {
        // タイトルをセット
        List<ChapterItem> chapterList = new ArrayList<>();
        for (Contents info : chapter_info_list) {
            Contents.ChapterInfo chapterInfo = info.chapter_info;
            if (chapterInfo.title != null) {
                Chapter chapter = new Chapter();
                chapter.content_block_id = chapterInfo.content_block_id;
                chapter.title = chapterInfo.title;
                chapter.rental = chapterInfo.rental;
                chapter.content_block_info_list = chapterInfo.content_block_info_list;
                chapterList.add(chapter);
            }
            // Rental chapters contribute at most their header, so their episodes stay off the
            // cover; non-rental chapters list all their blocks.
            if (!chapterInfo.rental) {
                chapterList.addAll(chapterInfo.content_block_info_list);
            }
        }

        return chapterList;
    }

    /**
     * 現在開かれているなのかどうか判断する
     * @param contentBlockId コンテンツブロックID
     * @param chapterList 章リスト
     * @return true : 開いているチャプター false : 閉まっているチャプター
     */
    private boolean isExpandedChapter(int contentBlockId, List<ChapterItem> chapterList) {
        // Matches any item, header or block, whose id equals the given one; true as soon as one of
        // them reports expanded.
        for (ChapterItem item : chapterList) {
            if (item.getContentBlockId() == contentBlockId) {
                if (item.isExpanded()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 目次タブに表示するためのタイトルインデックスを計算する
     * @return ポジション
     */
    public int getChapterListIndexByContentBlockId(int contentBlockId){
        for(int chapterIndex = 0; chapterIndex < chapter_info_list.size(); chapterIndex++){
            Contents chapter = chapter_info_list.get(chapterIndex);
            for(Block block : chapter.chapter_info.content_block_info_list){
                if(block.getContentBlockId() == contentBlockId){
                    // When the first chapter has no title, later chapter positions shift down by
                    // one, so a block found in chapter 2 returns 1 while a match in chapter 0
                    // returns 0. existsNoChapterBlock is reached only after a match, so the list
                    // is non-empty there.
                    return existsNoChapterBlock() && chapterIndex != 0 ? chapterIndex - 1 : chapterIndex;
                }
            }
        }

        // A block id that is not found also returns 0, the same position as the first chapter.
        return 0;
    }

    /**
     * 目次からコンテンツブロックIDで検索し対象を見つける
     * @param contentBlockId コンテントブロックID
     * @return 該当するブロック（ない場合は null）
     */
    public Block getContentsBlockById(int contentBlockId) {
        for (Contents chapter : chapter_info_list) {
            for (Block block : chapter.chapter_info.content_block_info_list) {
                // Returns the first block with a matching id, scanning chapters and blocks in list
                // order.
                if (block.content_block_info.content_block_id == contentBlockId) {
                    return block;
                }
            }
        }
        return null;
    }

    /**
     * ChapterとBlockで共用
     */
    public interface ChapterItem {
        String getTitle();
        Boolean isExpanded();
        int getContentBlockId();
        List<Block> getContentBlockList();
        boolean isRental();
    }

    /**
     * Header row built by the list methods from a titled ChapterInfo.
     */
    public static class Chapter implements Serializable,ChapterItem{
        public int content_block_id;
        public String title;
        /**
         * False unless set by updateNovelsChapter from the earlier list.
         */
        public boolean isExpanded;
        public boolean rental;
        public List<Block> content_block_info_list;

        @Override
        public int getContentBlockId() {
            return content_block_id;
        }

        @Override
        public List<Block> getContentBlockList() {
            return content_block_info_list;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public Boolean isExpanded() {
            return isExpanded;
        }

        @Override
        public boolean isRental() {
            return rental;
        }
    }

    /**
     * 目次の各章コンテンツブロックに対してBookMark・コンテントブロック情報が付加されている
     */
    @SuppressWarnings("WeakerAccess")
    public static class Block extends Contents.ChapterInfo.ContentsBlock implements ChapterItem{
        public boolean isExpanded;

        @Override
        public int getContentBlockId() {
            // Unboxes the Integer id, so a block without an id throws NullPointerException here.
            return content_block_info.content_block_id;
        }

        @Override
        public String getTitle() {
            return content_block_info.title;
        }

        @Override
        public Boolean isExpanded() {
            return isExpanded;
        }

        @Override
        public boolean isRental() {
            return content_block_info.rental;
        }

        @Override
        public List<Block> getContentBlockList() {
            // A block has no children; callers must expect null here.
            return null;
        }
    }


    public boolean existsTag() {
        // False for a null list and for an empty one.
        return tag_info_list != null && tag_info_list.size() > 0;
    }

    public boolean isExistEpisode() {
        // Requires chapter_info_list to be non-null.
        return chapter_info_list.size() > 0;
    }

    public boolean isInside() {
        // True only when content_regi_site equals the code of ContentRegiStatus.CYVALIA.
        return content_regi_site == ContentRegiStatus.CYVALIA.getCode();
    }

    public void updateContentBlockInfo(Contents.ChapterInfo.ContentsBlock.ContentBlockInfo blockInfo) {
        for (Contents chapter : chapter_info_list) {
            for (Block block : chapter.chapter_info.content_block_info_list) {
                // Matches through Integer.equals on the boxed ids and replaces the whole
                // ContentBlockInfo object in the block.
                if (block.content_block_info.content_block_id.equals(blockInfo.content_block_id)) {
                    block.content_block_info = blockInfo;
                    // This break ends only the inner loop, so the remaining chapters are still
                    // scanned.
                    break;
                }
            }
        }
    }

    /**
     * Lets DiffUtil compare two snapshots of one entity, with each snapshot treated as a list
     * holding a single item.
     */
    public static class DiffUtilCallback extends DiffUtil.Callback {

        private final ContentCoverEntity oldItem;
        private final ContentCoverEntity newItem;

        public DiffUtilCallback(ContentCoverEntity oldItem, ContentCoverEntity newItem) {
            this.oldItem = oldItem;
            this.newItem = newItem;
        }

        @Override
        public int getOldListSize() {
            // Both sizes are 1, so DiffUtil only ever asks about position 0 of each side.
            return 1;
        }

        @Override
        public int getNewListSize() {
            return 1;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two null snapshots count as the same item; exactly one null counts as different.
            if (oldItem == null && newItem == null) {
                return true;
            } else if (oldItem == null || newItem == null) {
                return false;
            }
            // Uses Objects.equals, so two null ids also count as the same item.
            return Objects.equals(oldItem.citiContId, newItem.citiContId);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItem == null && newItem == null) {
                return true;
            } else if (oldItem == null || newItem == null) {
                return false;
            }
            if (!Objects.equals(oldItem.citiContId, newItem.citiContId)) {
                return false;
            }
            if (!Objects.equals(oldItem.title, newItem.title)) {
                return false;
            }
            if (!Objects.equals(oldItem.point, newItem.point)) {
                return false;
            }
            if (!Objects.equals(oldItem.category_name, newItem.category_name)) {
                return false;
            }
            if (!Objects.equals(oldItem.cover_url, newItem.cover_url)) {
                return false;
            }
            if (!Objects.equals(oldItem.content_abstract, newItem.content_abstract)) {
                return false;
            }
            if (!Objects.equals(oldItem.update_text, newItem.update_text)) {
                return false;
            }
            if (!Objects.equals(oldItem.open_date, newItem.open_date)) {
                return false;
            }
            if (oldItem.category_id != newItem.category_id) {
                return false;
            }
            if (oldItem.content_regi_site != newItem.content_regi_site) {
                return false;
            }
            if (!Objects.equals(oldItem.cont_url, newItem.cont_url)) {
                return false;
            }
            if (!Objects.equals(oldItem.comment, newItem.comment)) {
                return false;
            }
            if (!Objects.equals(oldItem.complete, newItem.complete)) {
                return false;
            }
            if (!Objects.equals(oldItem.volume, newItem.volume)) {
                return false;
            }
            if (!Objects.equals(oldItem.r_sitei, newItem.r_sitei)) {
                return false;
            }
            if (oldItem.favorite != newItem.favorite) {
                return false;
            }
            if (!Objects.equals(oldItem.cont_amount, newItem.cont_amount)) {
                return false;
            }
            if (!Objects.equals(oldItem.amount_unit, newItem.amount_unit)) {
                return false;
            }
            if (!Objects.equals(oldItem.favorite_total, newItem.favorite_total)) {
                return false;
            }
            if (!Objects.equals(oldItem.last_update_time, newItem.last_update_time)) {
                return false;
            }
            if (oldItem.rbook_flag != newItem.rbook_flag) {
                return false;
            }
            if (oldItem.rental != newItem.rental) {
                return false;
            }
            if (!Objects.equals(oldItem.rental_term, newItem.rental_term)) {
                return false;
            }

            if (!Objects.equals(oldItem.rental_desc, newItem.rental_desc)) {
                return false;
            }
            if (!Objects.equals(oldItem.first_completed, newItem.first_completed)) {
                return false;
            }
            if (!Objects.equals(oldItem.mangaSeleId, newItem.mangaSeleId)) {
                return false;
            }
            // Entered only if at least one side has user_info, so the null checks below then mean
            // one side is missing it.
            if (oldItem.user_info != null || newItem.user_info != null) {
                if (oldItem.user_info == null) {
                    return false;
                }
                if (newItem.user_info == null) {
                    return false;
                }
                if (!Objects.equals(oldItem.user_info.p_name, newItem.user_info.p_name)) {
                    return false;
                }
                if (oldItem.user_info.citi_id != newItem.user_info.citi_id) {
                    return false;
                }
                if (!Objects.equals(oldItem.user_info.diary_count, newItem.user_info.diary_count)) {
                    return false;
                }
            }
            if (oldItem.next_page != newItem.next_page) {
                return false;
            }
            if (oldItem.vote_info != null || newItem.vote_info != null) {
                if (oldItem.vote_info == null) {
                    return false;
                }
                if (newItem.vote_info == null) {
                    return false;
                }
                if (oldItem.vote_info.cont_prize_regi_id != newItem.vote_info.cont_prize_regi_id) {
                    return false;
                }
                if (oldItem.vote_info.already_voted != newItem.vote_info.already_voted) {
                    return false;
                }
                if (!Objects.equals(oldItem.vote_info.title, newItem.vote_info.title)) {
                    return false;
                }
                if (!Objects.equals(oldItem.vote_info.rank, newItem.vote_info.rank)) {
                    return false;
                }
            }
            // List.equals compares the chapter lists element by element with each element's
            // equals.
            if (!Objects.equals(oldItem.chapter_info_list, newItem.chapter_info_list)) {
                return false;
            }

            if (oldItem.comment_summary_info != null || newItem.comment_summary_info != null) {
                if (oldItem.comment_summary_info == null) {
                    return false;
                }
                if (newItem.comment_summary_info == null) {
                    return false;
                }
                if (oldItem.comment_summary_info.use_comment_flag != newItem.comment_summary_info.use_comment_flag) {
                    return false;
                }
                if (oldItem.comment_summary_info.comment_count != newItem.comment_summary_info.comment_count) {
                    return false;
                }
            }

            // Compared last; a null list equals only another null list.
            if (!Objects.equals(oldItem.tag_info_list, newItem.tag_info_list)) {
                return false;
            }

            return true;
        }
    }

    @NonNull
    @Override
    public ContentCoverEntity clone() throws CloneNotSupportedException {
        // Narrows the superclass clone result to this type, so callers need no cast.
        return (ContentCoverEntity) super.clone();
    }
}
