package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chapter rows are swiped away sideways to delete them; they are not dragged.
 */
public class ItemTouchCallback extends SwipeMoveCallback {

    public ItemTouchCallback(SwipeMoveCallback.ItemTouchListener listener) {
        super(listener);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }
}
