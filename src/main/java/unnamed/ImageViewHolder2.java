/*
 * RecyclerView holder for an item_picture row that shows a placeholder with a spinner, then loads
 * a picture by URL through the shared Volley ImageLoader. The running request is kept in the
 * ImageView's tag so a recycled holder can cancel it before loading a new URL.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;

import jp.co.cyvalia.commonlibrary.loaders.APImageLoader;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;

public class ImageViewHolder2 extends RecyclerView.ViewHolder {

    public ImageViewHolder2(final LayoutInflater inflater, final ViewGroup parent) {
        super(inflater.inflate(R.layout.item_picture, parent, false));
    }

    public void showPlaceholder() {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.picture);
        imageView.setImageResource(R.drawable.novel_list_background);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void loadImage(final Context context, final String url) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.picture);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);

        // A tag left by an earlier loadImage is that load's container; cancelling it stops an old
        // response from landing in this reused view.
        ImageLoader.ImageContainer currentRequest = (ImageLoader.ImageContainer) imageView.getTag();
        if (currentRequest != null) {
            currentRequest.cancelRequest();
        }
        ImageLoader.ImageListener listener = APImageLoader.getImageListener(imageView, progressBar, 0);
        ImageLoader imageLoader = RequestQueueManager.getInstance().getImageLoader(context);
        // Width and height are read now, so before layout they are 0; the returned container
        // becomes the new tag.
        imageView.setTag(imageLoader.get(url, listener, imageView.getWidth(), imageView.getHeight(), ImageView.ScaleType.FIT_CENTER));
    }
}
