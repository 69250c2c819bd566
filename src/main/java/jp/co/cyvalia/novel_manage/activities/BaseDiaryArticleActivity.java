/*
 * Base class for screens that write a diary article. onCreate inflates the shared layout and sets
 * up the toolbar, the body field that reacts to taps instead of focus, the comment switch, and a
 * MessageDialogFragment that handles leaving the screen. onPostCreate attaches the change watchers
 * only after subclass setup, so values filled in then do not count as edits. post checks the title
 * length and then the body length, shows the progress view and calls requestApi.
 * handleFailureEvent and EditState.onSaved hide the progress again, and RegistrationState.close
 * closes the screen. The activity is registered on the EventBus only between onResume and onPause.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils;
import jp.co.cyvalia.novel_manage.R;

import unnamed.ActivityResultDispatcher;
import unnamed.ClickListener;
import unnamed.DiaryCheckedListener;
import unnamed.InputFieldsBinding;
import unnamed.MessageDialogFragment;
import unnamed.ViewClickDispatcher;

/**
 * 日記記事の作成・編集画面の基底.
 * タイトル、本文（タップで本文編集画面を開く）、コメント受付のスイッチを入力し、メニューの投稿で
 * 長さを確かめてから requestApi を呼ぶ。成功したサブクラスは RESULT_OK で閉じる。
 */
public abstract class BaseDiaryArticleActivity extends AppCompatActivity implements TextWatcher {

    public InputFieldsBinding binding;
    /**
     * Taken from the shared RequestQueueManager instance in onCreate, for requestApi
     * implementations to queue their requests on.
     */
    public RequestQueue requestQueue;
    /**
     * 戻る操作を受け、編集中なら破棄の確認を出す
     */
    public MessageDialogFragment exitHandler;
    /**
     * Starts as NOT_REGISTERED; its close decides whether the caller receives RESULT_OK.
     */
    public RegistrationState registrationState = RegistrationState.NOT_REGISTERED;
    /**
     * Starts as EDITING; EditState.onSaved returns SAVED, which can be stored here.
     */
    public EditState editState = EditState.EDITING;

    /**
     * 本文編集画面の結果は ActivityResultDispatcher が本文欄に入れる
     */
    public final ActivityResultLauncher<Intent> bodyEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this)
    );

    /**
     * 画面タイトル
     */
    public abstract String getScreenTitle();

    /**
     * 入力内容でAPIを呼ぶ
     */
    public abstract void requestApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_diary_article);
        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);

        binding.toolbar.setTitle(getScreenTitle());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The progress view starts hidden; post is what shows it.
        hideProgress();

        binding.titleInput.setHint(R.string.diary_title_field_name);
        binding.bodyInput.setHint(R.string.body_text_hint);
        // 本文は別画面で編集する
        binding.bodyInput.setFocusable(false);
        // The body field is not focusable, so a tap raises no keyboard and goes to ClickListener
        // instead.
        binding.bodyInput.setOnClickListener(new ClickListener(this));
        binding.switchView.setOnClickListener(new ViewClickDispatcher(this));

        exitHandler = MessageDialogFragment.newInstance();
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // A new handler is made on each onCreate. A MessageDialogFragment restored under the same
        // tag after recreation is removed in the same transaction, so only one is attached and
        // exitHandler refers to it.
        android.app.Fragment restored = getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        if (restored instanceof MessageDialogFragment) {
            transaction.remove(restored);
        }
        // commit only schedules the transaction, so the handler is attached once the pending
        // transaction has run, not at this line.
        transaction.add(exitHandler, MessageDialogFragment.TAG).commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // サブクラスが初期値を入れた後から、入力の変更を見る
        binding.titleInput.addTextChangedListener(this);
        binding.bodyInput.addTextChangedListener(this);
        binding.switchView.setOnCheckedChangeListener(new DiaryCheckedListener(this));
        // The label is set once from the current state, because a checked state set before this
        // point did not pass through the listener added just above.
        binding.switchView.setText(binding.switchView.isChecked()
                ? R.string.diary_allow_comment_on : R.string.diary_allow_comment_off);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diary_article, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post_article) {
            post();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The Up button takes the same exit path as the back key, so it also asks before
            // discarding edits.
            exitHandler.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exitHandler.goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so events posted while the screen is in the background are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * タイトルと本文の長さを確かめて投稿する. 外れていれば入力エラーのダイアログを出す.
     */
    public final void post() {
        String message = null;
        // The title is checked before the body, so when both are out of range only the title
        // message is shown; the message names the range from 1 to the resource maximum.
        int titleMax = getResources().getInteger(R.integer.diary_article_title_max_length);
        int bodyMax = getResources().getInteger(R.integer.text_count_max_diary_article);
        if (!ValidateUtils.validateLength(binding.titleInput.getText().toString(), 1, titleMax)) {
            message = getString(R.string.input_error_length, getString(R.string.diary_title_field_name), 1, titleMax);
        } else if (!ValidateUtils.validateLength(binding.bodyInput.getText().toString(), 1, bodyMax)) {
            message = getString(R.string.input_error_length, getString(R.string.diary_body_field_name), 1, bodyMax);
        }
        if (message != null) {
            DialogOkFragment.newInstance(getString(R.string.input_error_title), message, false)
                    .show(getFragmentManager(), "BaseDiaryArticleActivity");
            return;
        }
        // Shown before requestApi so the request runs under the progress view; hideProgress in
        // handleFailureEvent or EditState.onSaved removes it.
        binding.descriptionBinding.progressView.setVisibility(View.VISIBLE);
        requestApi();
    }

    public final void hideProgress() {
        binding.descriptionBinding.progressView.setVisibility(View.GONE);
    }

    /**
     * API失敗: サーバのメッセージを表示する
     */
    public void handleFailureEvent(VolleyApiAccessErrorEvent event) {
        hideProgress();
        // The dialog has an empty title and shows the server's error_message_list as its message.
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, false)
                .show(getFragmentManager(), "BaseDiaryArticleActivity");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 編集があれば、戻るときに破棄の確認を出す
        MessageDialogFragment.sDialogShown = true;
    }

    /**
     * 閉じ方: 登録済みなら呼び出し元に RESULT_OK を返す
     */
    public enum RegistrationState {
        /**
         * REGISTERED also sets RESULT_OK before finishing, so the caller's result handler sees
         * success; NOT_REGISTERED finishes without setting a result.
         */
        REGISTERED {
            @Override
            public void close(Activity activity) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        },
        NOT_REGISTERED {
            @Override
            public void close(Activity activity) {
                activity.finish();
            }
        };

        public abstract void close(Activity activity);
    }

    /**
     * 編集状態: 保存されたら破棄の確認は要らない
     */
    public enum EditState {
        EDITING,
        SAVED;

        /**
         * Hides the progress view and clears the discard flag that afterTextChanged set, so a
         * later back press no longer asks; it returns SAVED whatever the current state is. The
         * flag is a static on MessageDialogFragment, so every reader shares it.
         */
        public EditState onSaved(BaseDiaryArticleActivity activity) {
            activity.hideProgress();
            MessageDialogFragment.sDialogShown = false;
            return SAVED;
        }
    }
}
