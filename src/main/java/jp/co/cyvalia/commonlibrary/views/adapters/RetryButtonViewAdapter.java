/*
 * Shows one row that holds an error message and a retry button. setButtonHidden and
 * setErrorMessages only store values. They take effect the next time onBindViewHolder runs, so
 * callers must trigger a rebind after changing them.
 */
package jp.co.cyvalia.commonlibrary.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.views.viewholders.RetryButtonViewHolder;

public class RetryButtonViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private View.OnClickListener mListener;
    private String[] mErrorMessages;
    private boolean mButtonHidden = false;

    public RetryButtonViewAdapter(Context context, View.OnClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetryButtonViewHolder viewHolder = (RetryButtonViewHolder) holder;
        // The click listener is attached only when the button is shown.
        if (mButtonHidden) {
            viewHolder.hideButton();
        } else {
            viewHolder.setOnClickListener(mListener);
        }
        // A null array leaves the text as the layout or an earlier bind set it.
        if (mErrorMessages != null) {
            viewHolder.setText(mErrorMessages);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RetryButtonViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, whether or not messages were set.
        return 1;
    }

    /**
     * ボタンが非表示やクリック無効のときはtrue
     */
    public void setButtonHidden(boolean buttonHidden) {
        mButtonHidden = buttonHidden;
    }

    public void setErrorMessages(String[] errorMessages) {
        mErrorMessages = errorMessages;
    }
}
