package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves rows, their types and their views to the screen that owns the list. The notify helpers
 * take the row count as the callbacks give it at the time of the call.
 */
public class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 一覧の中身を決める画面側のコールバック
     */
    public interface ScoreTargetAdapterCallbacks {
        int getItemCount(RecyclerView.Adapter adapter);

        int getItemViewType(RecyclerView.Adapter adapter, int position);

        RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position);
    }

    public final ScoreTargetAdapterCallbacks callbacks;

    public ContentsAdapter(ScoreTargetAdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return callbacks.getItemCount(this);
    }

    @Override
    public int getItemViewType(int position) {
        return callbacks.getItemViewType(this, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return callbacks.onCreateViewHolder(this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        callbacks.onBindViewHolder(this, holder, position);
    }

    /**
     * 追加されたページを通知する. from は追加前の行数.
     */
    public void notifyItemsAppended(int from) {
        notifyItemRangeInserted(from, getItemCount() - from);
    }

    /**
     * from 以降の行が消えたことを通知する（入れ替える前に呼ぶ）.
     */
    public void notifyItemsRemovedFrom(int from) {
        notifyItemRangeRemoved(from, Math.max(getItemCount() - from, 0));
    }

    /**
     * from 以降の行が入ったことを通知する（入れ替えた後に呼ぶ）.
     */
    public void notifyItemsInsertedFrom(int from) {
        notifyItemRangeInserted(from, Math.max(getItemCount() - from, 0));
    }
}
