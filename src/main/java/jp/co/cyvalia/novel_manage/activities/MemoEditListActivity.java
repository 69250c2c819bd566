/*
 * Lists memos inside the side-menu layout and deletes the ones the user checks. The binding is
 * inflated before super.onCreate because the overridden getters, which read it, are there for the
 * base class. A MemoListFragment is placed in the container, and the memo tutorial is shown once
 * with the drawer locked closed until the tutorial is dismissed. The delete menu item chooses a
 * dialog from the fragment's check status. Confirming it deletes the checked memos from SQLite and
 * reloads the fragment.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.R;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.helper.MemoSQLiteOpenHelper;
import jp.co.cyvalia.novel_manage.models.data.MemoListDeleteCheckStatus;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.MemoChoice;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import unnamed.ActivityBindingBase;
import unnamed.ActivityResultHandler;
import unnamed.ClickListener;
import unnamed.MemoListAdapter;
import unnamed.MemoListFragment;
import unnamed.TutorialHelper;

public class MemoEditListActivity extends AbstractSideMenuActivity
        implements DialogOkCancelFragment.APDialogOKCancellCallback, TutorialView.DismissListener {

    public static final int REQUEST_NONE = 0;
    public MemoListFragment memoListFragment;
    public ActivityBindingBase binding;

    /**
     * Registered at construction, before the activity is started, as registerForActivityResult
     * requires.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultHandler(this));

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    public ListView getListView() {
        return binding.listLayout.listView;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onDismiss() {
        // Undoes the LOCK_MODE_LOCKED_CLOSED set in onCreate when the tutorial was shown.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onBackPressed() {
        // While the tutorial is on screen, Back is swallowed, so it cannot close the activity
        // behind the tutorial.
        if (TutorialHelper.isTutorialShowing(binding.tutorialContainer)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, since the getters above return views from this binding.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_memo_edit_list, null, false);
        super.onCreate(savedInstanceState);

        // A new fragment is created on every onCreate and replaces whatever occupies
        // fragment_container under MemoListFragment.TAG.
        memoListFragment = new MemoListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, memoListFragment,
                MemoListFragment.TAG);
        fragmentTransaction.commit();

        // The drawer is locked only when showTutorialOnce returns true, and onDismiss unlocks it
        // again.
        if (TutorialHelper.showTutorialOnce(this, binding.tutorialContainer, TutorialType.MEMO)) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        binding.addButton.setOnClickListener(new ClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_memo_edit_list, menu);
        return true;
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked() {
        // Checked state is read from the adapter's memoChoices, so the fragment's list view and
        // adapter must already exist.
        final ArrayList<MemoChoice> memoChoiceList =
                ((MemoListAdapter) memoListFragment.binding.memoList.getAdapter()).memoChoices;
        final ArrayList<Long> removingMemoChoiceIds = new ArrayList<>();
        for (final MemoChoice memoChoice : memoChoiceList) {
            if (memoChoice.isChecked) {
                removingMemoChoiceIds.add(memoChoice.memo.memoId);
            }
        }
        // With nothing checked, no database is opened and the list is not reloaded.
        if (removingMemoChoiceIds.size() > 0) {
            final MemoSQLiteOpenHelper helper =
                    new MemoSQLiteOpenHelper(memoListFragment.getActivity().getApplicationContext());
            final SQLiteDatabase database = helper.getWritableDatabase();
            final Long[] removingMemoChoiceIdArray =
                    removingMemoChoiceIds.toArray(new Long[removingMemoChoiceIds.size()]);
            // The finally block closes the database even if delete throws.
            try {
                MemoSQLiteOpenHelper.delete(database, removingMemoChoiceIdArray);
            } finally {
                database.close();
            }
            // Reloading after the delete makes the removed rows disappear from the list.
            memoListFragment.reload();
        }
    }

    @Override
    public void onOkCancelDialogNegativeButtonClicked() {
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home is consumed here without any action, and super is not called for it.
            return true;
        } else if (itemId == R.id.action_delete_memo) {
            // Status CHECKED asks for confirmation, and the positive answer arrives in
            // onOkCancelDialogPositiveButtonClicked. NO_CHECKED and NO_ITEM only show a message.
            // Any other status shows nothing, but the item is still consumed.
            if (memoListFragment.getDeleteCheckStatus() == MemoListDeleteCheckStatus.CHECKED) {
                DialogOkCancelFragment dialog = DialogOkCancelFragment.newInstance(
                        "", getString(R.string.memo_delete_confirm));
                dialog.show(getFragmentManager(), "MemoEditListActivity");
            } else if (memoListFragment.getDeleteCheckStatus() == MemoListDeleteCheckStatus.NO_CHECKED) {
                DialogOkFragment dialog = DialogOkFragment.newInstance(
                        "", getString(R.string.memo_select_to_delete), false);
                dialog.show(getFragmentManager(), "MemoEditListActivity");
            } else if (memoListFragment.getDeleteCheckStatus() == MemoListDeleteCheckStatus.NO_ITEM) {
                DialogOkFragment dialog = DialogOkFragment.newInstance(
                        "", getString(R.string.memo_no_data), false);
                dialog.show(getFragmentManager(), "MemoEditListActivity");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
