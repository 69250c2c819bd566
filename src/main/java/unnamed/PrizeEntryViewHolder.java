/*
 * Inflates one prize-entry row and fills it from a content entity. loadThumbnail shows the cover
 * image using the category's thumbnail entry. bindPrizeEntry chooses which of the entry button,
 * the cancel button or the disabled-reason message is visible and wires the click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeEntryEntity;

public class PrizeEntryViewHolder extends RecyclerView.ViewHolder {

    public DraweeImageLoader imageLoader;

    public PrizeEntryViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, as RecyclerView requires; the parent only supplies the
        // layout params.
        super(inflater.inflate(R.layout.item_webcontprize_content, parent, false));

        Context context = inflater.getContext();
        imageLoader = new DraweeImageLoader(context);
    }

    public final void loadThumbnail(String thumbnail, int category) {
        SimpleDraweeView imageView = itemView.findViewById(R.id.cover_image);
        // The category selects a CategoryThumbnail from the app info, which goes to the loader
        // together with a progress drawable, the size 176 by 250 and center crop.
        CategoryThumbnail categoryThumbnail = AppInfoEntity.getCategoryThumbnails(imageView.getContext()).get(category);
        this.imageLoader.load(thumbnail, imageView, categoryThumbnail, R.drawable.progress_circle_small, 176, 250, ScalingUtils.ScaleType.CENTER_CROP);
    }

    public final void bindPrizeEntry(WebContPrizeEntryEntity.ContentEntity contentEntity, View.OnClickListener listener) {
        // Accepted entries show one action button: enabled entries get the cancel button, the
        // others get the entry button, and the unused button is always hidden.
        if (contentEntity.prize_entry_info.accepted) {
            Button applyButton = itemView.findViewById(R.id.entry_button);
            Button cancelButton = itemView.findViewById(R.id.cancel_button);
            Button buttonToShow;
            Button buttonToHide;
            if (contentEntity.prize_entry_info.enabled) {
                buttonToShow = cancelButton;
                buttonToHide = applyButton;
            } else {
                buttonToShow = applyButton;
                buttonToHide = cancelButton;
            }
            // Without a listener, the whole button area is hidden and the title is aligned to the
            // parent's right edge.
            if (listener != null) {
                buttonToShow.setVisibility(View.VISIBLE);
                // The entity is stored as the view tag, so the shared listener can read which row
                // was clicked.
                buttonToShow.setTag(contentEntity);
                buttonToShow.setOnClickListener(listener);
            } else {
                itemView.findViewById(R.id.entry_button_layout).setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        itemView.findViewById(R.id.content_title).getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            buttonToHide.setVisibility(View.GONE);
            View disableReasonView = itemView.findViewById(R.id.item_message);
            disableReasonView.setVisibility(View.GONE);
        } else {
            Button button3 = itemView.findViewById(R.id.entry_button);
            button3.setVisibility(View.GONE);
            Button button4 = itemView.findViewById(R.id.cancel_button);
            button4.setVisibility(View.GONE);
            // Not accepted: both buttons are hidden and the message view, which must be a Button
            // here, is shown, carrying the disabled reason as a tag keyed by its own id.
            Button reasonButton = itemView.findViewById(R.id.item_message);
            reasonButton.setVisibility(View.VISIBLE);
            reasonButton.setTag(R.id.item_message, contentEntity.prize_entry_info.reason_of_disabled);
            // Set even when listener is null, which clears any click handler left over from a
            // recycled row.
            reasonButton.setOnClickListener(listener);
        }
    }
}
