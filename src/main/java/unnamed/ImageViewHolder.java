/*
 * RecyclerView view holder whose item view is inflated from item_image, and which keeps a
 * DraweeImageLoader built from the inflater's context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public DraweeImageLoader imageLoader;

    public ImageViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        super(inflater.inflate(R.layout.item_image, parent, false));
        final Context context = inflater.getContext();
        imageLoader = new DraweeImageLoader(context);
    }
}
