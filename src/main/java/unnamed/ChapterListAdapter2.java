/*
 * Feeds a RecyclerView with the chapters of one novel, taken from the NovelContentInfo given to
 * the constructor, and shows a single no-data row when there are none. getItemCount and
 * getItemViewType agree on that case: an empty list yields one item of type 1, otherwise every
 * chapter row is type 0. Tapping a chapter row starts NewChapterActivity through the owning
 * SettingsChaptersActivity's launcher, carrying the chapter's block id and the content info.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.NewChapterActivity;
import jp.co.cyvalia.novel_manage.activities.SettingsChaptersActivity;
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks;
import jp.co.cyvalia.novel_manage.models.entities.Chapters;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

public class ChapterListAdapter2 extends RecyclerView.Adapter
{

    public Context context;
    public NovelContentInfo contentInfo;
    public Chapters chapters;

    public ChapterListAdapter2(Context context, NovelContentInfo info)
    {
        this.context = context;
        this.contentInfo = info;
        // info and its chapter_info_list must be non-null, or construction fails with
        // NullPointerException.
        this.chapters = info.chapter_info_list.createChapters();
    }

    @Override
    public int getItemCount()
    {
        // Example: zero chapters give a count of 1 for the placeholder row, while three chapters
        // give 3.
        return this.chapters.size() == 0 ? 1 : this.chapters.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The type ignores position: with no chapters the lone row is type 1, otherwise every row
        // is type 0, matching the branches in onCreateViewHolder.
        return this.chapters.isEmpty() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        if (viewHolder instanceof ChapterListAdapter.ChapterViewHolder)
        {
            ChapterListAdapter.ChapterViewHolder chapterListAdapterViewHolder = (ChapterListAdapter.ChapterViewHolder)viewHolder;
            // The position can index chapters directly because type 0 rows appear only when the
            // list is non-empty, and then the count equals its size.
            final ChapterBlocks.Companion.Chapter chapterBlock = this.chapters.get(i);
            chapterListAdapterViewHolder.binding.titleText.setText(chapterBlock.getTitle());
            chapterListAdapterViewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view)
                {
                    Context context = ChapterListAdapter2.this.context;
                    // chapterBlock was captured when the listener was set, so the block id sent is
                    // that of the chapter bound to this row at bind time.
                    int chapterId = chapterBlock.getContentBlockId();
                    NovelContentInfo contentInfo = ChapterListAdapter2.this.contentInfo;
                    int requestNone = NewChapterActivity.REQUEST_NONE;
                    Intent intent = new Intent(context, NewChapterActivity.class);
                    intent.putExtra("content_block_id", chapterId);
                    intent.putExtra("novel_content_info", contentInfo);
                    ((SettingsChaptersActivity)ChapterListAdapter2.this.context).managementLauncher.launch(intent);
                }
            });
        }
        else if (viewHolder instanceof NodataTextViewHolder)
        {
            // string resource shown when there are no chapters
            ((NodataTextViewHolder)viewHolder).setText(R.string.chapter_nodata);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        RecyclerView.ViewHolder chapterListAdapterViewHolder;
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (i == 0)
        {
            // layout resource of a chapter row
            ListItemContentsChapterBinding binding = (ListItemContentsChapterBinding)DataBindingUtil.inflate(layoutInflater, R.layout.list_item_contents_chapter, viewGroup, false);
            binding.getRoot().setBackground(null);
            Drawable drawable = ResourcesUtils.getDrawable(context, R.drawable.selector_list);
            // mutate gives this row's selector its own drawable state, so a pressed or selected
            // state on one row does not show on other rows that use the same drawable.
            drawable.mutate();
            binding.getRoot().setBackground(drawable);
            chapterListAdapterViewHolder = new ChapterListAdapter.ChapterViewHolder(binding);
        }
        else if (i != 1)
        {
            // getItemViewType returns only 0 or 1, so the adapter's own types never reach this
            // null branch.
            chapterListAdapterViewHolder = null;
        }
        else
        {
            chapterListAdapterViewHolder = new NodataTextViewHolder(layoutInflater, viewGroup);
        }
        return chapterListAdapterViewHolder;
    }
}
