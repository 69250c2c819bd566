/*
 * Shows one comment received in the launching intent, lets the user write a reply, posts it, and
 * hands the posted reply back to the caller. Tapping the reply field opens TextEditActivity
 * through replyLauncher. Tapping send builds CommentReplyRequestParams from the comment id and the
 * field text, then runs CommentReplyModel through an EventBusRegistrar. The outcome arrives as a
 * success or error event on the default EventBus, which this activity is subscribed to only
 * between onResume and onPause. On success the reply entity is kept and an OK dialog is shown; its
 * positive button returns that entity as RESULT_OK and finishes.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.activities.TextEditActivity;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.entities.CommentListEntity;
import jp.co.cyvalia.novel_manage.models.entities.CommentReplyEntity;
import jp.co.cyvalia.novel_manage.models.requestParams.CommentReplyRequestParams;

import unnamed.ActivityResultCallback2;
import unnamed.CommentConstants;
import unnamed.CommentReplyBinding;
import unnamed.CommentReplyModel;
import unnamed.EventBusRegistrar;
import unnamed.MessageDialogFragment;

public class CommentReplyActivity extends AppCompatActivity
        implements View.OnClickListener, TextWatcher, DialogOkFragment.DialogOKCallback {
    public CommentReplyBinding binding;
    public MessageDialogFragment headlessFragment;
    public CommentListEntity.CommentEntity commentEntity;
    /**
     * Filled by the success event and placed in the result intent when the OK dialog is confirmed;
     * it stays null until a success event has arrived.
     */
    public CommentReplyEntity replyEntity;

    /**
     * Launches the text editor for the reply; the editor's result goes to the
     * ActivityResultCallback2 built with this activity.
     */
    public final ActivityResultLauncher<Intent> replyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback2(this)
    );

    public static final int UNSET_VALUE = 0;

    public final void hideProgressBar() {
        binding.progressLayout.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The model is created with this class's simple name. The progress bar is shown only after
        // execute, and stays visible until one of the onEvent handlers hides it.
        if (id == R.id.comment_reply_button) {
            //送信ボタンタップ時
            CommentReplyRequestParams requestParams = new CommentReplyRequestParams(this);
            requestParams.comment_id = commentEntity.comment_info.comment_id;
            requestParams.comment = binding.replyEdit.getText().toString();

            CommentReplyModel model = new CommentReplyModel(this,
                    RequestQueueManager.getInstance().getRequestQueue(this), CommentReplyActivity.class.getSimpleName());
            NeedsLoginModelController requestController = new EventBusRegistrar(this);
            requestController.setModel(model, requestParams);
            requestController.execute();

            //progress表示
            binding.progressLayout.progressbar.setVisibility(View.VISIBLE);
        } else if (id == R.id.comment_edit_button) {
            //テキストエリアタップ時
            Intent intent = TextEditActivity.createIntent(this,
                    binding.replyEdit.getText().toString(),
                    R.string.comment_reply_title, R.integer.comment_reply_max_length,
                    R.string.comment_reply_hint);
            // The editor receives the current field text, so editing continues from what is
            // already typed, together with the title, the maximum-length resource and the hint.
            replyLauncher.launch(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_reply);

        // The intent must carry a CommentEntity under this key, because comment_info is read
        // further down without a null check.
        if (getIntent() != null) {
            commentEntity = (CommentListEntity.CommentEntity) getIntent().getSerializableExtra(
                    "intent_key_comment_entity");
        }


        // Progress starts hidden and is shown only while a reply request is running.
        hideProgressBar();
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        binding.createDate.setText(commentEntity.comment_info.create_date);
        binding.posterName.setText(commentEntity.comment_info.poster_name);
        binding.comment.setText(commentEntity.comment_info.comment);
        binding.replyButton.setOnClickListener(this);

        binding.replyEdit.setOnClickListener(this);
        binding.replyEdit.addTextChangedListener(this);

        // Any MessageDialogFragment restored under the same tag is removed in the same transaction
        // before the fresh one is added, so only one instance exists after recreation.
        headlessFragment = MessageDialogFragment.newInstance();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        android.app.Fragment restored = getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        if (restored instanceof MessageDialogFragment) {
            transaction.remove(restored);
        }
        transaction.add(headlessFragment, MessageDialogFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The back key does not finish the activity directly; it is routed to the headless
        // fragment's goBack.
        headlessFragment.goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar up item goes to the same goBack as the back key, and the item still
            // falls through to the superclass.
            headlessFragment.goBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        //NOP
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any change to the text, including a deletion, sets the static flag on
        // MessageDialogFragment to true; nothing in this class resets it.
        MessageDialogFragment.sDialogShown = true;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //入力文字数の0チェック
        if (editable.length() == 0) {
            // An empty field disables sending: deleting the last character gives length 0 and
            // disables the button, and typing one character enables it again.
            binding.replyButton.setEnabled(false);
        } else {
            binding.replyButton.setEnabled(true);
        }
    }

    // region CommentReplyEvent
    public void onEvent(CommentReplyModel.CommentReplySuccessEvent event) {
        hideProgressBar();
        // The result is kept so that the OK dialog's positive button can return it to the caller.
        replyEntity = (CommentReplyEntity) event.getResults();

        String dialogTitle = "";
        String message = "感想に返信しました。";
        DialogOkFragment.newInstance(dialogTitle, message, true).show(
                getFragmentManager(), CommentReplyActivity.class.getSimpleName());
    }

    public void onEvent(CommentReplyModel.CommentReplyErrorEvent event) {
        hideProgressBar();
        String dialogTitle = "";

        // The server's error message list becomes the dialog body, and replyEntity is left as it
        // was.
        DialogOkFragment.newInstance(dialogTitle, event.getResults().body.error_message_list, false).show(
                getFragmentManager(), CommentReplyActivity.class.getSimpleName());
    }

    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment self) {
        String resultKey = CommentConstants.COMMENT_REPLY_RESULT;
        Intent intent = new Intent();
        // The entity is returned through setResult under this literal key; it is null if no
        // success event arrived before the dialog was confirmed.
        intent.putExtra("intent.key.comment.reply.result", replyEntity);
        setResult(RESULT_OK, intent);
        finish();
    }
    // endregion
}
