/*
 * Feeds a RecyclerView for one novel's management screen. The first row is a header with the cover
 * and summary. After it come the chapters and content blocks in the order of the ChapterBlocks
 * list built once in the constructor, or a single no-data row when that list is empty.
 * getItemCount and getItemViewType map positions to four view types, onCreateViewHolder inflates
 * one holder class per type, and onBindViewHolder fills each holder by testing its class. A tap
 * launches an activity through launchers on ContentsManagementActivity, so the context must be
 * that activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.data.NovelsComplete;
import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume;
import jp.co.cyvalia.commonlibrary.models.data.Rating;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.utils.DateUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity;
import jp.co.cyvalia.novel_manage.activities.NewChapterActivity;
import jp.co.cyvalia.novel_manage.activities.content.EditContentBlockActivity;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

public class ChapterListAdapter extends RecyclerView.Adapter {

    public Context context;
    public NovelContentInfo novelContentInfo;

    /**
     * Built once from info.chapter_info_list. Every position after the header reads from this list
     * at index position - 1.
     */
    public ChapterBlocks chapterBlocks;

    public DraweeImageLoader imageLoader;

    public ChapterListAdapter(Context context, NovelContentInfo info){
        this.context = context;

        this.novelContentInfo = info;

        chapterBlocks = info.chapter_info_list.createChapterBlocks();
        imageLoader = new DraweeImageLoader(context);
    }

    /**
     * Returns three parts (category, progress and volume names), or four when r_sitei differs from
     * the NO_RATING id, with the rating name last. For example, a rated novel reads
     * category/progress/volume/rating once the parts are joined with slashes.
     */
    public String[] getSubtitleParts() {
        String[] parts;
        if (this.novelContentInfo.r_sitei == Rating.NO_RATING.getId()) {
            parts = new String[3];
        } else {
            parts = new String[4];
            parts[3] = Rating.getNameByCd(novelContentInfo.r_sitei);
        }
        parts[0] = novelContentInfo.category_name;
        parts[1] = NovelsComplete.getNameByCd(novelContentInfo.progress);
        parts[2] = NovelsVolume.getNameByCd(novelContentInfo.volume);
        return parts;
    }

    @Override
    public int getItemCount() {
        // An empty list still needs two rows, the header and the no-data row. Otherwise the count
        // is the header plus one row per block, so five blocks give six items.
        if (chapterBlocks.isEmpty()) {
            return 2;
        }
        return 1 + chapterBlocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0: novel info header
        if (position == 0) {
            return 0;
        }

        // 3: no data
        if (chapterBlocks.isEmpty()) {
            return 3;
        }

        // Position 0 is the header, so the block index is one less than the position.
        ChapterBlocks.Companion.ChapterBlock block = chapterBlocks.get(position - 1);
        if (block instanceof ChapterBlocks.Companion.Chapter) {
            // 1: chapter
            return 1;
        } else if (block instanceof ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo) {
            // 2: content block
            return 2;
        }

        // A block that is neither a Chapter nor a BlockInfo has no view type, so it throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("不正なポジション。");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branching on the holder's class matches branching on view type, because
        // onCreateViewHolder creates exactly one holder class for each type.
        if(holder instanceof NovelInfoViewHolder){

            NovelInfoViewHolder novelInfoViewHolder = (NovelInfoViewHolder)holder;

            //表紙
            CategoryThumbnail categoryThumbnail = AppInfoEntity.getCategoryThumbnails(context).get(novelContentInfo.category_id);
            // The cover is loaded from cover_url, together with the thumbnail that AppInfoEntity
            // holds for the novel's category_id.
            imageLoader.load(novelContentInfo.cover_url, novelInfoViewHolder.binding.avatarView, categoryThumbnail, R.drawable.progress_circle_small, 90, 128, ScalingUtils.ScaleType.CENTER_CROP);

            //作品情報
            novelInfoViewHolder.binding.labelText.setText(novelContentInfo.title);

            String subtitle;
            String[] titleParts = getSubtitleParts();
            subtitle = StringUtils.concatWithSlash(titleParts);
            novelInfoViewHolder.binding.titleText.setText(subtitle);

            // The points container and toolbar are hidden in this header, which leaves only the
            // cover, title and subtitle.
            novelInfoViewHolder.binding.pointsContainer.setVisibility(View.GONE);
            novelInfoViewHolder.binding.toolbarBinding.getRoot().setVisibility(View.GONE);

        }else if(holder instanceof ChapterViewHolder){

            ChapterViewHolder chapterViewHolder = (ChapterViewHolder)holder;

            // This cast relies on getItemViewType having returned 1 for this position, which it
            // does only for Chapter blocks.
            ChapterBlocks.Companion.Chapter chapter = (ChapterBlocks.Companion.Chapter)chapterBlocks.get(position - 1);

            chapterViewHolder.binding.titleText.setText(chapter.getTitle());

            // Each bind replaces the recycled holder's old listener, so a click always uses the
            // chapter now shown. On click, context is cast to ContentsManagementActivity, and
            // NewChapterActivity receives the chapter's content block id and the whole novel info.
            chapterViewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, NewChapterActivity.class);
                    intent.putExtra("content_block_id", chapter.getContentBlockId());
                    intent.putExtra("novel_content_info", novelContentInfo);
                    ((ContentsManagementActivity)context).extraLauncher.launch(intent);
                }
            });

        }else if(holder instanceof ChapterInfoViewHolder){

            ChapterInfoViewHolder chapterInfoViewHolder = (ChapterInfoViewHolder)holder;
            final ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo blockInfo = (ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo)chapterBlocks.get(position - 1);

            chapterInfoViewHolder.binding.statusView.setStatusCd(blockInfo.public_state);

            chapterInfoViewHolder.binding.titleText.setText(blockInfo.title);

            // Reserved blocks show their reservation time converted from a Unix timestamp; every
            // other state shows update_date as given.
            if (blockInfo.public_state == PublicationStatus.RESERVED.statusCd) {

                chapterInfoViewHolder.binding.dateText.setText(DateUtils.convertUnixTimeStampToString(blockInfo.reservation_time));
            } else {
                chapterInfoViewHolder.binding.dateText.setText(blockInfo.update_date);
            }
            // The word_count resource serves as a format string, with charCount filled in.
            chapterInfoViewHolder.binding.charCountText.setText(String.format(ResourcesUtils.getString(context, R.string.word_count), blockInfo.charCount));

            // Visibility is set in both branches because a recycled holder may still be showing
            // the bookmark row from an earlier block.
            if (blockInfo.existBookmarkCount()) {
                chapterInfoViewHolder.binding.bookmarkLayout.setVisibility(View.VISIBLE);
                chapterInfoViewHolder.binding.bookmarkCountText.setText(blockInfo.bookmark_count);
            } else {
                chapterInfoViewHolder.binding.bookmarkLayout.setVisibility(View.GONE);
            }

            chapterInfoViewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The intent comes from EditContentBlockActivity.createIntent with the novel
                    // info and the block's content_block_id. It is launched through
                    // editBlockLauncher, not the extraLauncher used for chapters.
                    Intent intent = EditContentBlockActivity.createIntent(context, novelContentInfo, blockInfo.content_block_id);
                    ((ContentsManagementActivity)context).editBlockLauncher.launch(intent);
                }
            });

        }else if(holder instanceof NodataTextViewHolder){

             NodataTextViewHolder nodataTextViewHolder = (NodataTextViewHolder)holder;
             nodataTextViewHolder.setText(R.string.nodata_text);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This stays null only for a type outside 0 to 3, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            ProfileStatsBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_contents_management_header, parent, false);
            viewHolder = new NovelInfoViewHolder(binding);
        }else if (viewType == 1) {
            ListItemContentsChapterBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_contents_chapter, parent, false);
            viewHolder = new ChapterViewHolder(binding);
        }
        else if (viewType == 2) {
            ListItemContentsBlockBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_contents_block, parent, false);
            viewHolder = new ChapterInfoViewHolder(binding);
        }
        else if (viewType == 3) {
            viewHolder = new NodataTextViewHolder(layoutInflater, parent);
        }

        return viewHolder;
    }

    /**
     * Each holder keeps its binding, so onBindViewHolder reaches child views directly.
     */
    public static class NovelInfoViewHolder extends RecyclerView.ViewHolder{

        public final ProfileStatsBinding binding;

        public NovelInfoViewHolder(ProfileStatsBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder{

        public final ListItemContentsChapterBinding binding;

        public ChapterViewHolder(ListItemContentsChapterBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public static class ChapterInfoViewHolder extends RecyclerView.ViewHolder {

            public final ListItemContentsBlockBinding binding;

            public ChapterInfoViewHolder(ListItemContentsBlockBinding binding) {
                super(binding.getRoot());

                this.binding = binding;

            }
    }

}
