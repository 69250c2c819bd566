/*
 * Holds one topics list row inflated from list_row_topics. On each bind it fills the row's title
 * and time, shows or hides the unread marker, and attaches the position and click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.R;

public class TopicViewHolder
extends RecyclerView.ViewHolder {
    public TopicViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved.
        super(inflater.inflate(R.layout.list_row_topics, parent, false));
    }

    public void bind(int position, String title, String time, boolean isYetRead, View.OnClickListener listener) {
        ((TextView)this.itemView.findViewById(R.id.topics_text)).setText(title);
        ((TextView)this.itemView.findViewById(R.id.topics_up_time)).setText(time);
        View yetRead = this.itemView.findViewById(R.id.topics_yet_read);
        // Both visibility states are set on every bind because holders are recycled. A row last
        // bound as unread would otherwise keep its marker.
        if (!isYetRead) {
            yetRead.setVisibility(View.GONE);
        } else {
            yetRead.setVisibility(View.VISIBLE);
        }
        // The position is stored as an Integer tag, so the listener can read which row was clicked
        // from the view it receives.
        this.itemView.setTag(Integer.valueOf(position));
        this.itemView.setOnClickListener(listener);
    }
}
