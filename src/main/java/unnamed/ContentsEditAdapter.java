/*
 * Lets the user reorder a novel's table of contents by dragging. The adapter turns the
 * NovelContentInfo into a ChapterBlocks list that it owns and edits in place. Every entry becomes
 * a row, and one save row is always appended at the end. Holding a chapter or episode row calls
 * the activity's onStartDrag. The touch callback then calls moveItem or remove, which change
 * chapterList first and notify the RecyclerView afterwards. The save button's listener gets the
 * activity, so the edited order lives only in chapterList until it is saved.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.novel_manage.activities.ContentsListEditActivity;
import jp.co.cyvalia.novel_manage.models.entities.ChapterBlocks;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

/**
 * The table of contents of a novel as one list, each chapter followed by its episodes; a row held
 * down is dragged to a new place, and the save button at the end sends the new order (chapterList).
 */
public class ContentsEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeMoveCallback.ItemTouchListener {

    public interface ContentsEditCallback {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    /**
     * Row types: a chapter title, an episode block, and the trailing save button.
     */
    private static final int TYPE_CHAPTER = 0;
    private static final int TYPE_BLOCK = 1;
    private static final int TYPE_SAVE = 2;

    public final ContentsListEditActivity activity;
    public final ChapterBlocks chapterList;

    public ContentsEditAdapter(ContentsListEditActivity activity, NovelContentInfo novelContentInfo) {
        this.activity = activity;
        // Built once from the chapter info; moveItem and remove change this list, not the
        // NovelContentInfo it came from.
        chapterList = novelContentInfo.chapter_info_list.createChapterBlocks();
    }

    @Override
    public int getItemCount() {
        // One extra row for the save button, so 3 entries give 4 rows with the save button at
        // position 3.
        return chapterList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last entry is the save row, so it always stays at the end.
        if (position == chapterList.size()) {
            return TYPE_SAVE;
        }
        // Any entry that is not a Chapter is treated as an episode block and is cast to BlockInfo
        // when bound.
        return chapterList.get(position) instanceof ChapterBlocks.Companion.Chapter ? TYPE_CHAPTER : TYPE_BLOCK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == TYPE_SAVE) {
            // The save button is built in code rather than inflated, and its listener is tied to
            // the activity.
            Button button = new Button(parent.getContext());
            button.setText(R.string.save);
            button.setOnClickListener(new ClickListener(activity));
            view = button;
        } else {
            view = inflater.inflate(viewType == TYPE_CHAPTER ? R.layout.list_item_contents_chapter_edit
                    : R.layout.list_item_contents_block, parent, false);
        }
        // An anonymous holder, since ViewHolder is abstract; the title views are looked up by id
        // at bind time.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) { };
        // Only chapter and episode rows start a drag when held; the save row cannot be picked up.
        if (viewType != TYPE_SAVE) {
            view.setOnLongClickListener(v -> {
                activity.onStartDrag(holder);
                // Returning true consumes the long click so no normal click follows.
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The save row needs no binding; its text was set when it was created.
        if (type == TYPE_CHAPTER) {
            ((TextView) holder.itemView.findViewById(R.id.list_item_contents_chapter_edit_title))
                    .setText(((ChapterBlocks.Companion.Chapter) chapterList.get(position)).getTitle());
        } else if (type == TYPE_BLOCK) {
            ((TextView) holder.itemView.findViewById(R.id.list_item_contents_block_title)).setText(
                    ((jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList.ChapterInfoContents.ChapterInfo.BlockInfoContents.BlockInfo)
                            chapterList.get(position)).title);
        }
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // A position at or past chapterList.size() is the save row. With 3 entries, moving 2 to 3
        // returns false, so nothing can be dragged below the save button.
        if (fromPosition >= chapterList.size() || toPosition >= chapterList.size()) {
            return false;
        }
        // The data is swapped before notifyItemMoved, so the rows shown match chapterList when the
        // list asks for them again.
        chapterList.swap(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Sets MessageDialogFragment.sDialogShown on every move that succeeds.
        MessageDialogFragment.sDialogShown = true;
        return true;
    }

    @Override
    public void remove(int position) {
        // The entry is removed before notifyItemRemoved, so getItemCount already reflects the
        // smaller list.
        chapterList.remove(position);
        notifyItemRemoved(position);
    }
}
