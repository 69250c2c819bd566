/*
 * Shows a list of TagInfo items in a RecyclerView through data-bound list_item_tag rows, each with
 * a visible delete button. The adapter reads the list it was given directly, so the caller's later
 * edits appear once the adapter is notified. When a listener is set, a delete-button click stores
 * the clicked tag on TagSettingActivity as selectedTag and shows an OK/Cancel dialog with a fixed
 * message. The activity is reached by casting the listener, so the listener must be that activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.databinding.ListItemTagBinding;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.novel_manage.activities.TagSettingActivity;

public class TagListAdapter extends RecyclerView.Adapter {
    public final ArrayList<TagInfo> tags;
    public TagClickListener listener;


    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ListItemTagBinding binding;

        public TagViewHolder(ListItemTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row root and the delete button share one onClick, which acts only for the delete
            // button's id, so a plain row click has no effect.
            binding.getRoot().setOnClickListener(this);
            binding.deleteTagButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;

            // The TagInfo comes from the clicked view's own tag rather than from the adapter
            // position. A view with no tag yields null here.
            final TagInfo tag = (TagInfo) v.getTag();
            if (v.getId() == R.id.delete_tag_button) {
                // The cast throws ClassCastException unless the listener is a TagSettingActivity.
                // TagClickListener declares no callback, so the activity field is the hand-off.
                TagSettingActivity activity = (TagSettingActivity) listener;
                activity.selectedTag = tag;
                // Shown through the activity's FragmentManager under the tag TagSettingActivity,
                // with an empty title.
                DialogOkCancelFragment.newInstance("", "\u30bf\u30b0\u3092\u524a\u9664\u3057\u307e\u3059\u304b\uff1f")
                        .show(activity.getFragmentManager(), "TagSettingActivity");
            }
        }
    }

    public interface TagClickListener {

    }

    public TagListAdapter(ArrayList<TagInfo> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        tagViewHolder.binding.setTagInfo(tags.get(position));
        // The button is made visible on every bind, so a recycled row never keeps it hidden.
        tagViewHolder.binding.deleteTagButton.setVisibility(View.VISIBLE);
        // Applies the new TagInfo immediately rather than on the next frame, so the row is
        // complete before layout.
        tagViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ListItemTagBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_tag,
                parent, false);
        return new TagListAdapter.TagViewHolder(binding);
    }
}
