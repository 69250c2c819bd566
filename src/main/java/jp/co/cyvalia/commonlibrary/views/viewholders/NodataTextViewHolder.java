/*
 * Row shown when a list has no data. After its first layout it grows to fill the space below it in
 * the parent, with a floor of 300dp. The listener removes itself after one pass, so the height is
 * set only once.
 */
package jp.co.cyvalia.commonlibrary.views.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.R;

public class NodataTextViewHolder extends RecyclerView.ViewHolder {

    public  NodataTextViewHolder(LayoutInflater inflater, final ViewGroup root) {
        super(inflater.inflate(R.layout.item_nodata_text, root, false));

        itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float deviceDensity = itemView.getContext().getResources().getDisplayMetrics().density;
                // Space left below the row. For example, a parent of 1200px with the row top at
                // 200px gives 1000px, which beats the 600px floor at density 2. With the top at
                // 800px, 400px falls below the floor, so 600px is used.
                int fallbackHeight = root.getHeight() - itemView.getTop();
                int targetHeight = Math.max(fallbackHeight, (int) (deviceDensity * 300));
                ViewGroup layout = (ViewGroup) itemView;
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                params.height = targetHeight;
                layout.setLayoutParams(params);

                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * R.id.textview is looked up again on each call, because the holder keeps no reference to it.
     */
    public void setText(int stringResId) {
        ((TextView)itemView.findViewById(R.id.textview)).setText(stringResId);
    }

    public void setText(CharSequence charSequence) {
        ((TextView) itemView.findViewById(R.id.textview)).setText(charSequence);
    }
}
