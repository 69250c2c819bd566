/*
 * Row holding an error message and a retry button, used by RetryButtonViewAdapter. The constructor
 * sizes the row to the parent's current width and height so it fills the list; a parent not yet
 * laid out reports 0. setText(String[]) joins the messages with StringUtils.concatMsgs and writes
 * them to the same text view as the other overloads.
 */
package jp.co.cyvalia.commonlibrary.views.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;

public class RetryButtonViewHolder extends RecyclerView.ViewHolder {

    public RetryButtonViewHolder(LayoutInflater inflater, ViewGroup group) {
        super(inflater.inflate(R.layout.item_retry_button, group, false));

        ViewGroup layout = (ViewGroup) itemView;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = group.getHeight();
        params.width = group.getWidth();
        layout.setLayoutParams(params);
    }

    public void hideButton() {
        ((Button) itemView.findViewById(R.id.button)).setVisibility(View.INVISIBLE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        ((Button) itemView.findViewById(R.id.button)).setOnClickListener(listener);
    }

    public void setText(int stringResId) {
        ((TextView)itemView.findViewById(R.id.textview)).setText(stringResId);
    }

    public void setText(CharSequence charSequence) {
        ((TextView)itemView.findViewById(R.id.textview)).setText(charSequence);
    }

    public void setText(String[] messages) {
        setText(StringUtils.concatMsgs(messages));
    }
}
