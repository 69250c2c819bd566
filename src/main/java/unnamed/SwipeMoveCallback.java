/*
 * ItemTouchHelper callback that forwards drags and swipes to an ItemTouchListener by adapter
 * position, and scrolls at a fixed speed past the list edges. Subclasses still supply the movement
 * flags.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMoveCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchListener{
        boolean moveItem(int fromPosition, int toPosition);
        void remove(int position);
    }

    public ItemTouchListener listener;

    public SwipeMoveCallback(ItemTouchListener aListener) {
        super();
        listener = aListener;
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // Each call scrolls a fixed 32 pixels in the direction of the overshoot, in place of the
        // default eased scroll; overshoots from -1 to 1 stop scrolling.
        if (viewSizeOutOfBounds > 1) return 32;
        if (viewSizeOutOfBounds < -1) return -32;
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return listener.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.remove(viewHolder.getAdapterPosition());
    }
}
