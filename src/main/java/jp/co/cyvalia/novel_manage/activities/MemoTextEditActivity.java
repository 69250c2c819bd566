/*
 * Editor for one memo, either a new one or an existing one identified by intent extras, stored in
 * SQLite through MemoSQLiteOpenHelper. The text lives in a TextEditFragment. onSaveText enables
 * the button only while the text is non-empty. When the screen pauses with edited text, onPause
 * inserts a temporary copy and stores its row id in preferences, and the next onResume deletes
 * that row and clears the key. Leaving by Back or Up asks before discarding edits, and every
 * intentional exit sets skipAutoSave so onPause stores nothing.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.commonlibrary.helper.MemoSQLiteOpenHelper;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.Memo;
import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;

import unnamed.BaseContentBinding;
import unnamed.ClickListener;
import jp.co.cyvalia.novel_manage.R;

public class MemoTextEditActivity extends AppCompatActivity
        implements DialogOkCancelFragment.APDialogOKCancellCallback, TextEditFragment.OnSaveTextListener {

    public static final int REQUEST_NONE = 0;
    public BaseContentBinding binding;
    /**
     * Set to -1 for a new memo; it is used only when updating an existing memo.
     */
    public long memoId;
    public boolean isEditingExistingMemo;
    /**
     * Must be set before finishing; onPause reads it to skip the temporary copy.
     */
    public boolean skipAutoSave = false;
    public TextEditFragment textEditFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_memo_edit);

        Intent intent = getIntent();
        String secondWriteFirstLogText = "";
        // Both extras are required. With only one of them, the screen opens as a new memo and any
        // text in the intent is ignored.
        if (intent.hasExtra("first_insert_text") && intent.hasExtra("memo_id")) {
            secondWriteFirstLogText = intent.getStringExtra("first_insert_text");
            memoId = intent.getLongExtra("memo_id", -1);
            isEditingExistingMemo = true;
        } else {
            memoId = -1;
            isEditingExistingMemo = false;
        }

        Bundle arguments = new Bundle();
        arguments.putString("first_log_text", secondWriteFirstLogText);
        // The text limit comes from the max_text_size integer resource and is handed to the
        // fragment through its arguments.
        arguments.putInt("insert_text_max_size", ResourcesUtils.getInt(this, R.integer.max_text_size));
        textEditFragment = new TextEditFragment();
        textEditFragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the restored fragment keeps the typed text, so it is reused and becomes
        // textEditFragment; otherwise the new one is shown.
        TextEditFragment restoredFragment = (TextEditFragment) fragmentManager.findFragmentById(R.id.memo_edit_container);
        if (restoredFragment != null) {
            textEditFragment = restoredFragment;
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.memo_edit_container, textEditFragment);
            fragmentTransaction.commit();
        }

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.button.setOnClickListener(new ClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        long temporarilyMemoId = PreferenceUtils.loadLong(this,
                SharedPrefsKeys.Memo.TEMPORARILY_SAVED_MEMO_ID.getCode());
        // A stored id other than -1 is a temporary copy left by an earlier onPause.
        if (temporarilyMemoId != -1) {
            MemoSQLiteOpenHelper helper = new MemoSQLiteOpenHelper(this);
            SQLiteDatabase database = helper.getWritableDatabase();
            Long[] removingMemoChoiceIdArray = { temporarilyMemoId };
            try {
                // Only the temporary copy is deleted; the memo being edited is a different row.
                MemoSQLiteOpenHelper.delete(database, removingMemoChoiceIdArray);
            } finally {
                database.close();
            }
            // The key is cleared so the same row is not deleted again on the next resume.
            PreferenceUtils.remove(this, SharedPrefsKeys.Memo.TEMPORARILY_SAVED_MEMO_ID.getCode());
        }
    }

    @Override
    public void onBackPressed() {
        // When the discard dialog is shown the activity stays open; confirming it later sets
        // skipAutoSave and finishes.
        if (!showUnsavedDialogIfEdited()) {
            // Set before super.onBackPressed, which finishes the activity, so the following
            // onPause sees it.
            skipAutoSave = true;
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!showUnsavedDialogIfEdited()) {
                skipAutoSave = true;
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (!skipAutoSave) {
            // Auto-save only for edited, non-empty text. Insert mode is forced only for this call,
            // so the auto-saved copy never overwrites the existing memo.
            if (textEditFragment.isEdited() && !textEditFragment.getText().isEmpty()) {
                // ドキュメントを自動保存
                boolean wasEditingExistingMemo = isEditingExistingMemo;
                isEditingExistingMemo = false;
                saveMemo(true);
                // Example: editing memo 5 sets the flag true → false, inserts a new row, then sets
                // it back to true; memo 5 itself is left unchanged.
                isEditingExistingMemo = wasEditingExistingMemo;
            }
        }
        super.onPause();
    }

    /**
     * Updates the row with memoId when editing an existing memo, otherwise inserts a new row.
     * saveAsAutoSave matters only for an insert, where it stores the new row id for deletion on
     * the next onResume. The database is closed in finally on both paths.
     */
    public final void saveMemo(boolean saveAsAutoSave) {
        MemoSQLiteOpenHelper helper = new MemoSQLiteOpenHelper(getApplicationContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            if (isEditingExistingMemo) {
                Memo memo = new Memo();
                memo.memoText = textEditFragment.getText();
                memo.memoId = memoId;
                // Reads the login entity's body and casts citi_id to long, so a login entity must
                // be stored when saving.
                memo.userId = (long) LoginModel.getLoginEntity(getApplicationContext()).body.citi_id;
                MemoSQLiteOpenHelper.update(database, memo);
            } else {
                Memo memo = new Memo();
                memo.memoText = textEditFragment.getText();
                memo.userId = (long) LoginModel.getLoginEntity(getApplicationContext()).body.citi_id;
                long rowId = MemoSQLiteOpenHelper.insert(database, memo);
                if (saveAsAutoSave) {
                    PreferenceUtils.saveLong(MemoTextEditActivity.this,
                            SharedPrefsKeys.Memo.TEMPORARILY_SAVED_MEMO_ID.getCode(), rowId);
                }
            }
        } finally {
            database.close();
        }
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked() {
        // Skips the temporary copy so the discarded text is not written on the way out.
        skipAutoSave = true;
        finish();
    }

    @Override
    public void onOkCancelDialogNegativeButtonClicked() {
    }

    public final boolean showUnsavedDialogIfEdited() {
        // Returns true when the dialog is shown, telling the caller not to leave yet.
        if (textEditFragment.isEdited()) {
            DialogOkCancelFragment dialog = DialogOkCancelFragment.newInstance(
                    "", getString(R.string.confirm_discard_changes));
            dialog.show(getFragmentManager(), "MemoTextEditActivity");
            return true;
        }
        return false;
    }

    @Override
    public void onSaveText(String text) {
        // Only empty text disables the button; any character enables it.
        if (text.length() == 0) {
            binding.button.setEnabled(false);
        } else {
            binding.button.setEnabled(true);
        }
    }

}
