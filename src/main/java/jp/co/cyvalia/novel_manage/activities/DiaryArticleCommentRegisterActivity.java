/*
 * Lets the signed-in user write one comment on a diary article and post it. onCreate reads the
 * article id from the intent or the saved state and shows the user's avatar and name. It also
 * installs a TextEditFragment whose edits, through afterTextChanged, turn the menu's post button
 * on or off. Posting first opens an OK/Cancel confirmation. OK shows the progress container and
 * sends the text through a DiaryCommentAddModel run by a NeedsLoginModelController, and the result
 * comes back through the onEvent handlers, which either finish with RESULT_OK or show the server's
 * error messages. onResume registers the activity on EventBus, and onPause unregisters it and
 * cancels requests tagged with the activity's name.
 */
package jp.co.cyvalia.novel_manage.activities;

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
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.commonlibrary.loaders.APImageLoader;
import jp.co.cyvalia.commonlibrary.models.DiaryCommentAddModel;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.DiaryCommentAddRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.KeyBoardUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

import unnamed.ActivityResultCallback2;
import unnamed.EventBusRegistrar;
import unnamed.MessageDialogFragment;
import unnamed.ToolbarActivityBinding;

/**
 * 日記コメント登録画面
 */

public class DiaryArticleCommentRegisterActivity extends AppCompatActivity implements TextWatcher, DialogOkCancelFragment.DialogOKCancellCallback, View.OnClickListener {

    public ToolbarActivityBinding binding;

    /**
     * リクエストキュー
     */
    public RequestQueue requestQueue;

    /**
     * 対象日記ID (受け取る)
     */
    public int articleId;
    /**
     * Negative on purpose: when the intent has no article id, this default fails the articleId < 0
     * check in onCreate.
     */
    private final static int DEFAULT_VALUE = Integer.MIN_VALUE;

    /**
     * Assigned in onCreateOptionsMenu just before saveButton, so a non-null menu is what
     * setSubmitEnabled uses to tell that saveButton exists.
     */
    public Menu menu;
    public View saveButton;
    /**
     * 戻るキーを一回クリックする時を受け取る警告ハンドラ
     */
    public MessageDialogFragment exitHandler;

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity starts; it is launched by the NeedsLoginEvent handler.
     */
    public final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback2(this)
    );

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sets the shared static flag on MessageDialogFragment on every edit, before the length is
        // checked.
        MessageDialogFragment.sDialogShown = true;
        // The fragment is found by tag because after recreation it is restored by the fragment
        // manager, not created again in onCreate.
        final TextEditFragment textEditFragment = (TextEditFragment) getSupportFragmentManager().findFragmentByTag(TextEditFragment.TAG);

        final int textLength = textEditFragment.getText().length();

        // Any text enables posting and empty text disables it: deleting the last character, for
        // example, leaves length 0 and greys out the button.
        setSubmitEnabled(textLength != 0);
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked(final DialogOkCancelFragment dialog) {
        // Shows the progress container that onCreate hid; hideProgress hides it again when either
        // result event arrives.
        binding.container.setVisibility(View.VISIBLE);

        // Disabled while the request runs so a second tap cannot send the same comment twice;
        // hideProgress turns it back on.
        setSubmitEnabled(false);

        final DiaryCommentAddRequestParams requestParams = new DiaryCommentAddRequestParams(this);
        requestParams.article_id = articleId;
        final TextEditFragment textEditFragment = (TextEditFragment) getSupportFragmentManager().findFragmentByTag(TextEditFragment.TAG);
        requestParams.body = textEditFragment.getText();
        // This tag is the one onPause passes to requestQueue.cancelAll, so leaving the screen
        // cancels this request.
        final DiaryCommentAddModel model = new DiaryCommentAddModel(this, requestQueue, "DiaryArticleCommentRegisterActivity");
        NeedsLoginModelController controller = new EventBusRegistrar(this);
        // The controller is given the activity, then the model and parameters, and only then
        // executed.
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, requestParams);
        controller.execute();
    }

    @Override
    public void onOkCancelDialogNegativeButtonClicked(final DialogOkCancelFragment dialog) {

    }

    /**
     * 投稿確認ダイアログを表示する
     */
    public final void onPostButtonClicked() {
        String title = ResourcesUtils.getString(getApplicationContext(), R.string.input_field_confirm_title);
        String message = ResourcesUtils.getString(getApplicationContext(), R.string.diary_comment_post_confirm);
        DialogOkCancelFragment dialog = DialogOkCancelFragment.newInstance(title, message);
        // Shown on the framework fragment manager; OK comes back to
        // onOkCancelDialogPositiveButtonClicked, Cancel does nothing.
        dialog.show(getFragmentManager(), "DiaryArticleCommentRegisterActivity");
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hideSoftKeyBoard(this);
        // super.onBackPressed is not called, so whether and how the screen closes is left to
        // exitHandler.
        exitHandler.goBack();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.post_button) {
            onPostButtonClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diary_article_comment_register);

        if (getIntent() != null) {
            // A missing extra yields DEFAULT_VALUE, which the check below rejects.
            articleId = getIntent().getIntExtra("intent_key_article_id", DEFAULT_VALUE);
        }

        // A saved id takes priority over the intent, so the id written in onSaveInstanceState
        // survives recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("intent_key_article_id")) {
            articleId = savedInstanceState.getInt("intent_key_article_id");
        }

        // Any negative id, including DEFAULT_VALUE, stops creation with an exception.
        if (articleId < 0) {
            throw new IllegalArgumentException("article_idが必要。");
        }

        final RequestQueueManager manager = RequestQueueManager.getInstance();
        requestQueue = manager.getRequestQueue(this);

        // The progress container starts hidden and only appears while a post is in flight.
        binding.container.setVisibility(View.GONE);

        KeyBoardUtils.showSoftKeyBoard(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LoginEntity loginData = LoginModel.getLoginEntity(this);

        ImageLoader.ImageListener imageListener = APImageLoader.getImageListener(binding.imageView, binding.progressBar, 0);
        // Fetches the profile image through Volley's ImageLoader at most 420 by 420 pixels; the
        // listener fills imageView and drives progressBar.
        RequestQueueManager.getInstance().getImageLoader(DiaryArticleCommentRegisterActivity.this).get(
                loginData.body.profile_img_url,
                imageListener,
                420,
                420
        );

        binding.textView.setText(loginData.body.p_name);

        // Only on first creation: after recreation the fragment manager restores the fragment with
        // its text, and adding another would put a duplicate in the container.
        if (savedInstanceState == null) {
            TextEditFragment textEditFragment = TextEditFragment.newInstance(
                    "",
                    R.string.diary_comment_hint,
                    getResources().getInteger(R.integer.diary_comment_max_length),
                    false
            );

            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.text_edit_container, textEditFragment, TextEditFragment.TAG);
            fragmentTransaction.commit();
        }

        // A fresh exit handler is made on every creation; any instance restored under the same tag
        // is removed below, so exactly one is attached and exitHandler refers to it.
        exitHandler = MessageDialogFragment.newInstance();

        android.app.FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
        android.app.Fragment restored = getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        if (restored instanceof MessageDialogFragment) {
            fragmentTransaction2.remove(restored);
        }
        fragmentTransaction2.add(exitHandler, MessageDialogFragment.TAG);
        fragmentTransaction2.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_diary_comment_register, menu);

        MenuItem item = menu.findItem(R.id.action_post_comment);
        // The post button is the menu item's action view, so its taps reach onClick rather than
        // onOptionsItemSelected.
        saveButton = MenuItemCompat.getActionView(item).findViewById(R.id.post_button);
        saveButton.setOnClickListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_post_comment) {
            onPostButtonClicked();
            return true;
        } else if (id == android.R.id.home) {
            KeyBoardUtils.hideSoftKeyBoard(this);
            exitHandler.goBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering first and then cancelling means a response that lands while paused is not
        // delivered to this screen; Volley does not call back for cancelled requests.
        EventBus.getDefault().unregister(this);
        requestQueue.cancelAll("DiaryArticleCommentRegisterActivity");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice, which greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by the saved-state branch in onCreate.
        outState.putInt("intent_key_article_id", articleId);
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryCommentAddModel.SuccessEvent event) {
        hideProgress();
        // RESULT_OK tells the launching screen that a comment was added.
        setResult(RESULT_OK);
        finish();
    }
    @SuppressWarnings("unused")
    public void onEvent(DiaryCommentAddModel.FailureEvent event) {
        hideProgress();

        // Shows the server's error messages and leaves the screen open with the text intact, so
        // the user can retry.
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, false).show(getFragmentManager(), "DiaryArticleCommentRegisterActivity");
    }

    public final void hideProgress() {
        KeyBoardUtils.hideSoftKeyBoard(this);
        binding.container.setVisibility(View.GONE);
        // Posting is re-enabled after either result, whatever the current text length.
        setSubmitEnabled(true);
    }

    @SuppressWarnings("unused")
    public void onEvent(NeedsLoginModelController.NeedsLoginEvent event) {
        // Opens the login screen through loginLauncher; its result goes to
        // ActivityResultCallback2.
        loginLauncher.launch(event.loginIntent);
    }

    public final void setSubmitEnabled(final boolean isEnabled) {
        // afterTextChanged and hideProgress can run before the options menu exists, in which case
        // there is no button to change yet.
        if (menu == null) {
            return;
        }
        saveButton.setEnabled(isEnabled);
    }
}
