/*
 * Shows a novel's comments in three tabs of a view pager, one CommentListFragment per status, and
 * lets the user open the reply screen for a comment or delete a reply. The work ID read in
 * onCreate is passed to every tab's fragment. A reply comes back through replyLauncher, and a
 * deletion goes through a confirmation dialog, a request model and EventBus events. Both paths end
 * in updateComment, which patches the same comment in every list fragment that already holds data.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.CommentStatus;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.CommentListEntity;
import jp.co.cyvalia.novel_manage.models.entities.CommentReplyEntity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.novel_manage.models.requestParams.ReplyDeleteRequestParams;

import unnamed.CommentConstants;
import unnamed.CommentListFragment;
import unnamed.CommentReplyDeleteModel;
import unnamed.EventBusRegistrar;
import unnamed.TutorialHelper;
import unnamed.ViewPagerRetryBinding;

/**
 * 感想管理画面. 承認済み・非承認・承認待ちの感想一覧をタブで切り替える.
 * 一覧の行から返信画面を開き、返信を削除する.
 */
public class CommentManageActivity extends AppCompatActivity implements DialogOkCancelFragment.DialogOKCancellCallback {

    /**
     * タブの並び（一覧の状態、タブ名、空のときの文言）
     */
    private static final CommentStatus[] TAB_STATUSES = {CommentStatus.APPROVED, CommentStatus.REJECTED, CommentStatus.PENDING};
    /**
     * Indexed by tab position in step with TAB_STATUSES and TAB_NODATA_TEXTS, so the three arrays
     * must keep the same length and order; getCount takes the length from TAB_STATUSES alone.
     */
    private static final int[] TAB_TITLES = {R.string.comment_tab_approved, R.string.comment_tab_rejected, R.string.comment_tab_pending};
    private static final int[] TAB_NODATA_TEXTS = {R.string.comment_nodata_approved, R.string.comment_nodata_rejected, R.string.comment_nodata_pending};

    public ViewPagerRetryBinding binding;
    /**
     * The novel's content ID; onCreate guarantees it is zero or more before any tab is built.
     */
    public int citiContId;

    /**
     * 返信画面の結果: 返信された感想を一覧に反映する
     */
    public final ActivityResultLauncher<Intent> replyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled reply screen, or one that returns no Intent, leaves the lists
                    // untouched; with RESULT_OK the extra is read as a CommentReplyEntity without
                    // a null check.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        CommentReplyEntity entity = (CommentReplyEntity) result.getData()
                                .getSerializableExtra(CommentConstants.COMMENT_REPLY_RESULT);
                        updateComment(entity.update_comment_info);
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_manage);

        // 作品管理のメニューからは作品情報、ディープリンクからは作品IDが渡される
        NovelContentInfo info = (NovelContentInfo) getIntent().getSerializableExtra("intent_key_novel_content_info");
        // Integer.MIN_VALUE marks a missing ID, so the check below rejects it along with any
        // negative ID taken from the NovelContentInfo.
        citiContId = info != null ? info.citi_cont_id : getIntent().getIntExtra("intent_key_citi_cont_id", Integer.MIN_VALUE);
        // The screen cannot work without a content ID, so it fails at once rather than opening
        // empty tabs.
        if (citiContId < 0) {
            throw new IllegalArgumentException("citi_cont_idがパラメータに必要");
        }

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.itemRetryButton.getRoot().setVisibility(View.GONE);

        // FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet, so
        // each fragment gets its arguments once, from the position's status.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                CommentListFragment fragment = new CommentListFragment();
                // The first argument joins the class name and the status code, giving each of the
                // three tabs its own key.
                fragment.setArguments(CommentListFragment.newArguments(
                        CommentListFragment.class.getSimpleName() + TAB_STATUSES[position].getCode(),
                        TAB_STATUSES[position], TAB_NODATA_TEXTS[position], citiContId));
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }

            @Override
            public int getCount() {
                return TAB_STATUSES.length;
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setAutoTabMode(binding.appBar);

        TutorialHelper.showTutorialOnce(this, (FrameLayout) binding.getRoot(), TutorialType.COMMENT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, returning to whatever opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps a second onResume from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the activity receives no delete results, so no dialog or toast is shown
        // over another screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 感想への返信画面を開く.
     */
    public final void startReply(CommentListEntity.CommentEntity comment) {
        Intent intent = new Intent(this, CommentReplyActivity.class);
        intent.putExtra("intent_key_comment_entity", comment);
        replyLauncher.launch(intent);
    }

    /**
     * 返信削除の確認ダイアログを表示する.
     *
     * @param commentId 返信された感想のID
     */
    public final void confirmReplyDelete(int commentId) {
        DialogFragment dialog = DialogOkCancelFragment.newInstance("", getString(R.string.comment_reply_delete_confirm));
        // The comment ID rides in the dialog's own arguments, so it is still there when the
        // positive-button callback gets the fragment back.
        dialog.getArguments().putInt("bundle_key_reply_comment_id", commentId);
        dialog.show(getFragmentManager(), "confirm_reply_delete");
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked(DialogOkCancelFragment fragment) {
        // The tag set in confirmReplyDelete is how this callback tells the delete dialog from any
        // other OK/Cancel dialog.
        if ("confirm_reply_delete".equals(fragment.getTag())) {
            ReplyDeleteRequestParams params = new ReplyDeleteRequestParams(this);
            params.comment_id = fragment.getArguments().getInt("bundle_key_reply_comment_id");
            // The outcome comes back as a CommentReplyDeleteEvent or a
            // CommentReplyDeleteErrorEvent, handled by the two onEvent methods below.
            CommentReplyDeleteModel model = new CommentReplyDeleteModel(this,
                    RequestQueueManager.getInstance().getRequestQueue(this), "CommentManageActivity");
            EventBusRegistrar controller = new EventBusRegistrar(this);
            controller.setCallerForReRegisterEventBus(this);
            controller.setModel(model, params);
            controller.execute();
        }
    }

    /**
     * Cancelling the delete needs no work; the dialog simply closes.
     */
    @Override
    public void onOkCancelDialogNegativeButtonClicked(DialogOkCancelFragment fragment) {
    }

    @SuppressWarnings("unused")
    public void onEvent(CommentReplyDeleteModel.CommentReplyDeleteEvent event) {
        // The server's updated comment replaces the old one in the lists before the user is told
        // the reply is gone.
        updateComment(((CommentReplyEntity) event.getResults()).update_comment_info);
        Toast.makeText(this, R.string.comment_reply_deleted, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    public void onEvent(CommentReplyDeleteModel.CommentReplyDeleteErrorEvent event) {
        // The error messages from the response body are shown as they are, in a single OK dialog.
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, false)
                .show(getFragmentManager(), "CommentManageActivity");
    }

    /**
     * 読み込み済みの一覧にある同じ感想を差し替えて表示し直す.
     */
    public final void updateComment(CommentListEntity.CommentEntity.CommentInfo info) {
        // The pager keeps only some tab fragments alive, so only those can be patched here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // A fragment whose commentList is still null has loaded nothing, so there is nothing
            // in it to replace.
            if (fragment instanceof CommentListFragment && ((CommentListFragment) fragment).commentList != null) {
                CommentListFragment list = (CommentListFragment) fragment;
                list.commentList.update(info);
                // The view may already be destroyed while the fragment and its data remain, so the
                // adapter refresh is skipped then.
                if (list.recyclerView != null) {
                    list.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
