/*
 * Limits item moves in a chapter list: rows may be dragged up or down but never swiped. The novel
 * info row and the no-data row cannot move at all.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;

public class DragDisabledCallback extends SwipeMoveCallback {
    public DragDisabledCallback(SwipeMoveCallback.ItemTouchListener listener) {
        super(listener);
    }

    public boolean isDragDisabled(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof ChapterListAdapter.NovelInfoViewHolder
                || viewHolder instanceof NodataTextViewHolder;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 turns off both drag and swipe for this row.
        if (isDragDisabled(viewHolder)) return 0;
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }
}
