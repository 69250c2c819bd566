/*
 * Lists a novel's chapters for editing. The adapter builds its own Chapters from the content info
 * and shows one title per position. A swipe removes the chapter at that position, updates the view
 * and sets the shared change flag. Moving rows is refused, so only deletions change the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.novel_manage.models.entities.Chapters;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

/**
 * The chapters of a novel, one row each; a row swiped away is deleted. deletedChapters holds the
 * chapters left, which the save sends.
 */
public class ChapterEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeMoveCallback.ItemTouchListener {

    public final Chapters deletedChapters;

    public ChapterEditAdapter(NovelContentInfo novelContentInfo) {
        deletedChapters = novelContentInfo.chapter_info_list.createChapters();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contents_chapter_edit, parent, false);
        // A row only shows a title, which is looked up on each bind, so a plain holder is enough.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.list_item_contents_chapter_edit_title))
                .setText(deletedChapters.getTitle(position));
    }

    @Override
    public int getItemCount() {
        return deletedChapters.size();
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Reordering is not supported: the list stays as it is and false is returned.
        return false;
    }

    @Override
    public void remove(int position) {
        // The entry is removed from the data before the view is notified, so getItemCount already
        // reports the smaller count.
        deletedChapters.remove(position);
        notifyItemRemoved(position);
        MessageDialogFragment.sDialogShown = true;
    }
}
