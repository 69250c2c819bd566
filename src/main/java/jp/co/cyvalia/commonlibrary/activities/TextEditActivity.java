/*
 * Screen for editing one string. createIntent packs the text and title, hint and max-length
 * resource ids. onCreate reads them, resolves the max length, and hosts a TextEditFragment in
 * list_container under a toolbar titled from the resource. Both the save button and Back return
 * the fragment's current text with RESULT_OK under INTENT_KEY_RESULT_EDIT_TEXT.
 */
package jp.co.cyvalia.commonlibrary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.databinding.ActivityTextEditBinding;
import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

import unnamed.ClickListener;

public class TextEditActivity extends AppCompatActivity {

    public static final String TAG = TextEditActivity.class.getSimpleName();
    /**
     * Public so the caller can read the edited text from the result intent.
     */
    public static final String INTENT_KEY_RESULT_EDIT_TEXT = "intent_key_result_edit_text";

    private static final String INTENT_KEY_TEXT = "intent_key_text";
    private static final String INTENT_KEY_TITLE_RESOURCE = "intent_key_title_resource";
    private static final String INTENT_KEY_HINT_RESOURCE = "intent_key_hint_resource";
    private static final String INTENT_KEY_MAX_LENGTH_RESOURCE = "intent_key_max_length_resource";

    private TextEditFragment mTextEditFragment;

    private ActivityTextEditBinding binding;

    /**
     * The max length is passed as an integer resource id rather than a value, and onCreate
     * resolves it through ResourcesUtils.
     */
    public static Intent createIntent(Context context, String text, @StringRes int titleResourceId, @IntegerRes int maxLengthResourceId, @StringRes int hintResourceId){
        Intent intent = new Intent(context, TextEditActivity.class);
        intent.putExtra(INTENT_KEY_TEXT, text);
        intent.putExtra(INTENT_KEY_TITLE_RESOURCE, titleResourceId);
        intent.putExtra(INTENT_KEY_HINT_RESOURCE, hintResourceId);
        intent.putExtra(INTENT_KEY_MAX_LENGTH_RESOURCE, maxLengthResourceId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_edit);
        
        Intent intent = getIntent();
        // A missing text extra becomes "" so the fragment starts empty.
        String text = intent.hasExtra(INTENT_KEY_TEXT) ? intent.getStringExtra(INTENT_KEY_TEXT) : "";
        // A missing title, hint or max-length extra reads as 0.
        int titleResourceId = intent.getIntExtra(INTENT_KEY_TITLE_RESOURCE, 0);
        int maxLengthResourceId = intent.getIntExtra(INTENT_KEY_MAX_LENGTH_RESOURCE, 0);
        int maxLength = ResourcesUtils.getInt(this, maxLengthResourceId);
        mTextEditFragment = TextEditFragment.newInstance(text,
                intent.getIntExtra(INTENT_KEY_HINT_RESOURCE, 0), maxLength, false);
        
        FragmentManager fm = getSupportFragmentManager();
        // On recreation the restored fragment keeps the user's edits, so it is reused and
        // becomes mTextEditFragment; otherwise the new one built from the intent extras is shown.
        TextEditFragment restoredFragment = (TextEditFragment) fm.findFragmentById(R.id.list_container);
        if (restoredFragment != null) {
            mTextEditFragment = restoredFragment;
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.list_container, mTextEditFragment);
            ft.commit();
        }

        initViews(titleResourceId);
    }

    private void initViews(@StringRes int titleResourceId){
        // setTitle receives the raw resource id, which the toolbar resolves to a string.
        binding.toolbar.setTitle(titleResourceId);
        setSupportActionBar(binding.toolbar);
        binding.newNovelSaveBtn.setOnClickListener(new ClickListener(this));
    }

    public static void onSaveClick(TextEditActivity activity, View view) {
        activity.handleSaveClick(view);
    }

    private void handleSaveClick(View v) {
        finishMySelf();
    }

    /**
     * Back does not cancel: it returns RESULT_OK with the text, the same as save, so no path here
     * returns RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finishMySelf();
    }

    /**
     * Reads the text from whichever fragment instance onCreate kept, which is the restored one
     * after recreation.
     */
    private void finishMySelf() {
        Intent intent =
                new Intent().putExtra(INTENT_KEY_RESULT_EDIT_TEXT, mTextEditFragment.getText());
        setResult(RESULT_OK, intent);
        finish();

        // The keyboard is hidden from the focused view's window. When nothing has focus, the step
        // is skipped.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
