/*
 * Inflates the item_header row and keeps its title TextView, so the setters can change that one
 * line's text, whether given as a string or a string resource, and its colour.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

/**
 * Header row of a list: one line telling where things stand, such as an entry in progress.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public ProgressViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // only supplies the layout parameters.
        super(layoutInflater.inflate(R.layout.item_header, viewGroup, false));
        this.titleView = (TextView) this.itemView.findViewById(R.id.item_title);
    }

    public void setHeaderText(String text) {
        titleView.setText(text);
    }

    public void setHeaderTextResource(int resId) {
        titleView.setText(resId);
    }

    /**
     * colorResId is a colour resource id; it is resolved to a colour through the row's own
     * context.
     */
    public void setHeaderTextColor(int colorResId) {
        titleView.setTextColor(ResourcesUtils.getColor(itemView.getContext(), colorResId));
    }
}
