/*
 * Shows the logged-in user's memos, read from the local SQLite store, in a RecyclerView and tracks
 * which are checked. onCreateView inflates the layout, sets up the list and calls reload. reload
 * queries all memos for the user's citi_id, closes the database, installs a fresh MemoListAdapter
 * and shows the no-data text when the list is empty. getDeleteCheckStatus reads the adapter's
 * memoChoices so the host can decide about deleting. A tap launches the editor through the host
 * activity's launcher, and onUpdateTitle toggles one choice and redraws.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.helper.MemoSQLiteOpenHelper;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.Memo;
import jp.co.cyvalia.commonlibrary.views.listeners.MemoListTapListener;
import jp.co.cyvalia.novel_manage.activities.MemoEditListActivity;
import jp.co.cyvalia.novel_manage.activities.MemoTextEditActivity;
import jp.co.cyvalia.novel_manage.models.data.MemoListDeleteCheckStatus;
import jp.co.cyvalia.novel_manage.models.entities.MemoChoice;

/**
 * The memos of the logged-in author kept on the device, newest first. A memo opens in the editor;
 * checked memos can be deleted from the menu.
 */
public class MemoListFragment extends Fragment implements MemoListTapListener.OnMemoListTapListener {
    public static final String TAG = MemoListFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView; reload and getDeleteCheckStatus dereference it, so they need the
     * view created first.
     */
    public AbstractContentListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memo_list, container, false);
        binding.memoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.memoList.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
        binding.noDataText.setText(R.string.memo_no_data);
        // Filling the list here shows the memos as soon as the view exists.
        reload();
        return binding.getRoot();
    }

    public void reload() {
        // Opens a new helper for each reload and asks only for read access.
        SQLiteDatabase database = new MemoSQLiteOpenHelper(requireContext().getApplicationContext()).getReadableDatabase();
        ArrayList<Memo> memos;
        try {
            // The finally block closes the database even when the login lookup or the query
            // throws; the exception then reaches the caller and the adapter is left unchanged.
            memos = MemoSQLiteOpenHelper.findMemoAll(database, (long) LoginModel.getLoginEntity(requireContext()).body.citi_id);
        } finally {
            database.close();
        }
        // Each reload makes a new adapter, so later status checks see the choices of this adapter,
        // built from the list just read.
        binding.memoList.setAdapter(new MemoListAdapter(requireActivity(), memos, this));
        // An empty list shows the no-data text and otherwise removes it from the layout.
        binding.noDataText.setVisibility(memos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public MemoListDeleteCheckStatus getDeleteCheckStatus() {
        // The cast expects the MemoListAdapter that reload installed.
        ArrayList<MemoChoice> choices = ((MemoListAdapter) binding.memoList.getAdapter()).memoChoices;
        // An empty list is NO_ITEM before any check is looked at. For example, three choices with
        // the second checked return CHECKED at the second; three unchecked fall through to
        // NO_CHECKED.
        if (choices.isEmpty()) {
            return MemoListDeleteCheckStatus.NO_ITEM;
        }
        for (MemoChoice choice : choices) {
            if (choice.isChecked) {
                return MemoListDeleteCheckStatus.CHECKED;
            }
        }
        return MemoListDeleteCheckStatus.NO_CHECKED;
    }

    /**
     * Opens the memo in the editor, which saves over it; the list is read again when it saves.
     */
    @Override
    public void onMemoListTap(Memo memo) {
        Intent intent = new Intent(getActivity(), MemoTextEditActivity.class);
        // The editor receives the memo's current text as its starting text.
        intent.putExtra("first_insert_text", memo.memoText);
        // The id is widened to long, so it is stored as a long extra and must be read back with
        // getLongExtra.
        intent.putExtra("memo_id", (long) memo.memoId);
        ((MemoEditListActivity) requireActivity()).activityResultLauncher.launch(intent);
    }

    /**
     * A long press checks or unchecks the memo, as its check box does.
     */
    @Override
    public void onUpdateTitle(MemoChoice memoChoice) {
        // Flips the state stored in the choice itself, which getDeleteCheckStatus later reads.
        memoChoice.isChecked = !memoChoice.isChecked;
        // Redraws every row so the check box shows the new state.
        binding.memoList.getAdapter().notifyDataSetChanged();
    }
}
