package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {

    public TextView titleView;

    public ItemViewHolder2(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Passing false leaves attaching the item view to the RecyclerView.
        super(layoutInflater.inflate(2131492975, viewGroup, false));
        this.titleView = (TextView) this.itemView.findViewById(R.id.item_title);
    }
}
