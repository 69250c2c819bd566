/*
 * Shows memos in a RecyclerView, each row with its text, last update date and a checkbox. setMemos
 * wraps each Memo in a MemoChoice that starts unchecked. The checked flags live in memoChoices, so
 * they outlast view recycling. Taps and long presses go to the listener, and toggling a row's
 * checkbox writes back into memoChoices.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.Memo;
import jp.co.cyvalia.commonlibrary.views.listeners.MemoListTapListener;
import jp.co.cyvalia.novel_manage.models.entities.MemoChoice;

public class MemoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MemoChoice> memoChoices;
    public MemoListTapListener.OnMemoListTapListener listener;

    public MemoListAdapter(FragmentActivity activity, ArrayList<Memo> memos, MemoListTapListener.OnMemoListTapListener listener) {
        this.context = activity;
        this.listener = listener;
        setMemos(memos);
    }

    /**
     * Replaces all rows by clearing and refilling the same list, so every choice starts unchecked
     * again. A null memos list throws in the loop.
     */
    public final void setMemos(List<Memo> memos) {
        if (memoChoices != null) {
            memoChoices.clear();
        } else {
            memoChoices = new ArrayList<>();
        }

        for (Memo memo : memos) {
            MemoChoice memoChoice = new MemoChoice();
            memoChoice.memo = memo;
            memoChoice.isChecked = false;
            memoChoices.add(memoChoice);
        }
    }

    @Override
    public int getItemCount() {
        return memoChoices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemoViewHolder memoViewHolder = (MemoViewHolder) holder;
        // The holder's adapter position is used both to look up the choice and inside the checkbox
        // listener below.
        int p = memoViewHolder.getAdapterPosition();
        memoViewHolder.binding.checkBoxTapArea.setVisibility(View.VISIBLE);
        memoViewHolder.binding.checkBoxLayout.setVisibility(View.VISIBLE);
        MemoChoice memoChoice = memoChoices.get(p);
        memoViewHolder.binding.memoText.setText(memoChoice.memo.memoText);
        memoViewHolder.binding.lastUpdateDate.setText(memoChoice.memo.lastUpdateDate);
        if (listener != null) {
            memoViewHolder.binding.memoItem.setOnClickListener(v -> listener.onMemoListTap(memoChoice.memo));
            memoViewHolder.binding.memoItem.setOnLongClickListener(v -> {
                listener.onUpdateTitle(memoChoice);
                return true;
            });
        }
        // Setting this row's listener before setChecked means restoring the state fires only this
        // row's listener, which writes back the same value, rather than the listener left from the
        // row this holder showed before.
        memoViewHolder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> memoChoices.get(p).isChecked = isChecked);
        memoViewHolder.binding.checkBox.setChecked(memoChoice.isChecked);
        // The wider tap area toggles the checkbox, which in turn runs the listener above.
        memoViewHolder.binding.checkBoxTapArea.setOnClickListener(v -> memoViewHolder.binding.checkBox.setChecked(!memoViewHolder.binding.checkBox.isChecked()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MemoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.memo_list_row, parent, false);
        return new MemoViewHolder(binding);
    }

    /**
     * Keeps one row's data binding so that onBindViewHolder can reach its views.
     */
    public static class MemoViewHolder extends RecyclerView.ViewHolder {
        public MemoItemBinding binding;
        public MemoViewHolder(MemoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
