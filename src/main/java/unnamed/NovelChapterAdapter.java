/*
 * Binds rows of a RecyclerView for one novel: a header with its cover, title and subtitle, chapter
 * title rows, and block rows whose publication state can be switched. onCreateViewHolder inflates
 * the publication-settings layout for view type 2 and leaves every other type to
 * ChapterListAdapter. onBindViewHolder picks a branch by the holder's class and passes any other
 * holder to the superclass. Chapter and block rows read chapterBlocks at position - 1, so adapter
 * position 1 shows element 0. A click on a block row changes the BlockInfo object in that shared
 * list in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.utils.DateUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

public class NovelChapterAdapter extends ChapterListAdapter {

    public DraweeImageLoader imageLoader2;
    public final Context context2;
    /**
     * Taken from the Context in the constructor. It receives a call for each click on a block that
     * is not yet published.
     */
    public ChapterPublishListener chapterClickListener;


    public interface ChapterPublishListener {

        void onPublishRequested(ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo blockInfo, ChapterViewHolder holder);

    }


    /**
     * The cast throws ClassCastException unless the Context implements ChapterPublishListener.
     * chapterBlocks is assigned after super returns, so it replaces whatever it held at that point
     * with the list built from info.chapter_info_list.
     */
    public NovelChapterAdapter(Context context, NovelContentInfo info) {
        super(context, info);
        this.chapterClickListener = (ChapterPublishListener) context;
        this.imageLoader2 = new DraweeImageLoader(context);
        context2 = context;
        this.chapterBlocks = info.chapter_info_list.createChapterBlocksExceptEmptyBlockChapter();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NovelInfoViewHolder) {
            NovelInfoViewHolder novelInfoHolder = (NovelInfoViewHolder) holder;
            final NovelContentInfo novelContentInfo = this.novelContentInfo;

            CategoryThumbnail thumbnail = AppInfoEntity.getCategoryThumbnails(context2).get(novelContentInfo.category_id);

            imageLoader2.load(novelContentInfo.cover_url,
                    novelInfoHolder.binding.avatarView,
                    thumbnail,
                    R.drawable.progress_circle_small,
                    176,
                    250,
                    ScalingUtils.ScaleType.CENTER_CROP);

            novelInfoHolder.binding.labelText.setText(novelContentInfo.title);

            String subtitle = 	StringUtils.concatWithSlash(getSubtitleParts());

            novelInfoHolder.binding.titleText.setText(subtitle);

            novelInfoHolder.binding.pointsContainer.setVisibility(View.GONE);

            novelInfoHolder.binding.toolbarBinding.getRoot().setVisibility(View.GONE);

            return;
        }
        // Inside this class the bare name ChapterViewHolder means the nested class below, which
        // hides the inherited one. The superclass holder is therefore named in full here and
        // tested before the block holder.
        if (holder instanceof ChapterListAdapter.ChapterViewHolder) {
            ChapterListAdapter.ChapterViewHolder chapterHolder = (ChapterListAdapter.ChapterViewHolder) holder;
            // The cast requires that a row with this holder has a Chapter at position - 1; any
            // other element type throws ClassCastException.
            ChapterBlocks.Companion.Chapter item = (ChapterBlocks.Companion.Chapter) chapterBlocks.get(position - 1);

            chapterHolder.binding.titleText.setText(item.getTitle());
            // The listener and drawable background are cleared before the chapter colour is set,
            // so a reused row keeps no click handler or background from an earlier bind.
            chapterHolder.binding.itemLayout.setOnClickListener(null);
            chapterHolder.binding.itemLayout.setBackground(null);
            chapterHolder.binding.itemLayout.setBackgroundColor(ResourcesUtils.getColor(context2, R.color.chapterBackground));

            return;
        }
        if (holder instanceof ChapterViewHolder) {
            final ChapterViewHolder blockHolder = (ChapterViewHolder) holder;

            // The same position - 1 offset as above; here the element must be a BlockInfo or the
            // cast throws.
            final ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo block = (ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo) chapterBlocks.get(position - 1);

            blockHolder.binding.publishStatus.setText(block.title);

            // A reserved block shows its reservation_time converted by DateUtils; any other state
            // shows the update_date string as stored.
            blockHolder.binding.nextPublishTime.setText(
                    block.public_state == PublicationStatus.RESERVED.statusCd ?
                            DateUtils.convertUnixTimeStampToString(block.reservation_time) :
                            block.update_date);

            blockHolder.binding.publicationStatusSwitch.setStatusCd(block.public_state);

            // The listener keeps the block and holder of this bind. A public_state other than the
            // three checked below makes a click do nothing.
            blockHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unpublished block asks the listener to publish it; a published or reserved one is unpublished
                    if (block.public_state == PublicationStatus.NOT_PUBLISHED.statusCd) {
                        // The adapter leaves the block unchanged on this path. The listener gets
                        // the holder, so it can update the row itself.
                        chapterClickListener.onPublishRequested(block, blockHolder);
                    } else if (block.public_state == PublicationStatus.PUBLISHED.statusCd ||
                            block.public_state == PublicationStatus.RESERVED.statusCd) {
                        // The block object is changed in place. The new state lives in the shared
                        // list and is seen by every later bind and by whatever reads
                        // MessageDialogFragment.sDialogShown.
                        MessageDialogFragment.sDialogShown = true;
                        block.public_state = PublicationStatus.NOT_PUBLISHED.statusCd;
                        block.update_date = "";
                        block.reservation_time = null;

                        // The switch shows the new state at once, and notifyDataSetChanged then
                        // rebinds every row from the changed objects.
                        blockHolder.binding.publicationStatusSwitch.setStatusCd(block.public_state);
                        notifyDataSetChanged();
                    }
                }
            });
            return;
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only view type 2 is inflated here, and onBindViewHolder treats the element at position -
        // 1 of such a row as a BlockInfo.
        switch (viewType) {
            case 2:
                PublicationStatusBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.list_item_contents_block_publication_settings, parent, false);

                return new ChapterViewHolder(binding);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holds the binding of one publication-settings row. Its name hides
     * ChapterListAdapter.ChapterViewHolder throughout this class.
     */
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {

        public PublicationStatusBindingBase binding;

        public ChapterViewHolder(PublicationStatusBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
