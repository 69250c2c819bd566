/*
 * Shows the author's novels from a ContentsListEntity, one row per entry of content_info_list,
 * each row inflated as a ListItemContentsListBinding. Binding a row loads the cover through a
 * DraweeImageLoader and fills in the title, the category and the publication state. Tapping the
 * row starts ContentsManagementActivity for that novel through the activity's managementLauncher.
 * The adapter keeps the entity it was given and does not copy it.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;

import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity;
import jp.co.cyvalia.novel_manage.models.entities.ContentInfo;
import jp.co.cyvalia.novel_manage.models.entities.ContentsListEntity;

/**
 * 作品一覧: one row per novel with its cover, title, category and publication state. A row opens
 * the novel's management screen.
 */
public class ContentsListAdapter extends RecyclerView.Adapter<ContentsListAdapter.ContentsViewHolder> {

    public final ContentsListActivity activity;
    public final ContentsListEntity contentsList;
    public final DraweeImageLoader imageLoader;

    public ContentsListAdapter(ContentsListActivity activity, ContentsListEntity contentsList) {
        this.activity = activity;
        this.contentsList = contentsList;
        // One loader is made per adapter and is shared by every row.
        this.imageLoader = new DraweeImageLoader(activity);
    }

    @Override
    public int getItemCount() {
        // No header or footer rows, so an empty list shows nothing.
        return contentsList.content_info_list.size();
    }

    @Override
    public ContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemContentsListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_contents_list, parent, false);
        return new ContentsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentsViewHolder holder, int position) {
        ContentsListEntity.Contents contents = contentsList.content_info_list.get(position);
        // Final so the click listener below can capture it.
        final ContentInfo info = contents.content_info;

        //表紙 (無い場合はカテゴリのアイコン)
        imageLoader.load(info.cover_url, holder.binding.coverImage,
                AppInfoEntity.getCategoryThumbnails(activity).get(info.category_id),
                R.drawable.progress_circle_small, 60, 80, ScalingUtils.ScaleType.CENTER_CROP);
        holder.binding.titleText.setText(info.title);
        holder.binding.categoryText.setText(info.category_name);
        // The raw public_state is handed to the status view, which decides how to show it.
        holder.binding.statusView.setStatusCd(contents.manage_info.public_state);

        // A new listener is set on every bind, so a recycled row opens the novel it now shows, not
        // the one it showed before.
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ContentsManagementActivity.class);
                // The management screen receives the novel by its citi_cont_id under this key.
                intent.putExtra("citi_cont_id", info.citi_cont_id);
                // Started through the activity's managementLauncher instead of calling
                // startActivity directly.
                activity.managementLauncher.launch(intent);
            }
        });
    }

    public static class ContentsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so onBindViewHolder reaches the row's views without calling
         * findViewById.
         */
        public final ListItemContentsListBinding binding;

        public ContentsViewHolder(ListItemContentsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
