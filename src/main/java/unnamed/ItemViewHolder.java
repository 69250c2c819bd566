/*
 * RecyclerView holder for a chart item. Its item view is the binding's root, and it keeps the
 * binding and a context for binding data.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ChartItemBinding binding;

    public ItemViewHolder(Context context, ChartItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
    }
}
