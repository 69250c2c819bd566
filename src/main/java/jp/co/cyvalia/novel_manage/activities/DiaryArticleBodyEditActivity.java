/*
 * Lets the user edit the body text of a diary article in a text edit fragment and hands the text
 * back as the result. onCreate reuses the fragment restored after recreation, or else creates one
 * seeded with the incoming text, a hint, a maximum length from resources and extra functions
 * turned off. finishMySelf returns RESULT_OK with the fragment's current text under
 * "bundle_key_body_text".
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.commonlibrary.utils.KeyBoardUtils;
import jp.co.cyvalia.novel_manage.R;

import unnamed.ClickListener;
import unnamed.DiaryArticleBodyEditBinding;
import unnamed.DiaryBodyTextEditFragment;

public class DiaryArticleBodyEditActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    public DiaryArticleBodyEditBinding binding;

    public TextEditFragment textFragment;

    /**
     * Leaving by back also goes through here, so every exit counts as a save with the current
     * text.
     */
    public final void finishMySelf() {
        Intent intent = new Intent()
                .putExtra("bundle_key_body_text", textFragment.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
        KeyBoardUtils.hideSoftKeyBoard(this);
    }

    @Override
    public void onBackPressed() {
        finishMySelf();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_body_edit);

        // When the intent lacks the extra, getStringExtra gives null, and that null becomes the
        // fragment's first text.
        String bundleKeyBodyText = (getIntent() != null)
                ? getIntent().getStringExtra("bundle_key_body_text")
                : "";
        int insertTextMaxSize = getResources().getInteger(R.integer.text_count_max_diary_article);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up rather than added a second time.
        if (savedInstanceState != null) {
            textFragment = (TextEditFragment) fragmentManager.findFragmentById(R.id.diaryBodyTextFragment);
        }
        if (textFragment == null) {
            textFragment = new DiaryBodyTextEditFragment();
            Bundle args = new Bundle();
            args.putString("first_log_text", bundleKeyBodyText);
            args.putInt("bundle_key_hint_resource", R.string.body_text_hint);
            // The maximum length comes from the integer resource text_count_max_diary_article.
            args.putInt("insert_text_max_size", insertTextMaxSize);
            args.putBoolean("bundle_key_enable_functions", false);
            textFragment.setArguments(args);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.diaryBodyTextFragment, textFragment);
            transaction.commit();
        }

        setSupportActionBar(binding.toolbar);

        binding.doneButton.setOnClickListener(new ClickListener(this));
    }
}
