/*
 * Shows one diary article with its comments as a paged list and lets the user reload it, edit or
 * delete the article, post a comment and delete comments. onCreate checks the article id, sets up
 * the RecyclerView, the scroll listener and the floating button, then calls loadComments(0). Each
 * request runs through a NeedsLoginModelController, and the result comes back through an onEvent
 * handler: a list SuccessEvent installs a new adapter, and an AddListSuccessEvent appends to
 * commentListEntity. loading is true while a list request is in flight; it is cleared by each list
 * result, or by onPause when it cancels requests, after which onResume reloads if no page had
 * arrived. registrationState decides how the screen closes: NOT_REGISTERED only finishes,
 * REGISTERED also returns RESULT_OK, and deleting the article returns result code 2.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.DiaryCommentListModel;
import jp.co.cyvalia.commonlibrary.models.data.DiaryArticleCommentSortKinds;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.DiaryCommentListRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils;
import jp.co.cyvalia.commonlibrary.validators.diary.DiaryCommentValidator;
import jp.co.cyvalia.novel_manage.models.entities.DiaryCommentDeleteEntity;
import jp.co.cyvalia.novel_manage.models.requestParams.DiaryArticleDeleteRequestParams;
import jp.co.cyvalia.novel_manage.models.requestParams.DiaryCommentDeleteRequestParams;

import unnamed.ActivityResultCallback2;
import unnamed.ActivityResultDispatcher;
import unnamed.ClickListener;
import unnamed.CommentPostLongClickListener;
import unnamed.CommentScrollListener;
import unnamed.DiaryArticleCommentAdapter;
import unnamed.DiaryArticleDeleteModel;
import unnamed.DiaryCommentDeleteModel;
import unnamed.EmptyDiaryCommentListAdapter;
import unnamed.EventBusRegistrar;
import unnamed.ListScreenBinding;
import unnamed.RecyclerDividerDecoration;
import jp.co.cyvalia.novel_manage.R;

/**
 * 日記管理画面
 */
public class DiaryArticleManagementActivity extends AppCompatActivity implements DiaryArticleCommentAdapter.CommentActionListener, DialogOkCancelFragment.DialogOKCancellCallback, DialogOkFragment.DialogOKCallback {
    /**
     * リクエストキュー
     */
    public RequestQueue requestQueue;

    /**
     * 検証処理
     */
    public DiaryCommentValidator commentValidator;

    /**
     * コメントリストエンティティ
     */
    public DiaryCommentListEntity commentListEntity;

    /**
     * コメントリストアダプター
     */
    public DiaryArticleCommentAdapter adapter;

    /**
     * コメント並び替え区分
     */
    public DiaryArticleCommentSortKinds sortKind;

    /**
     * 登録状態
     */
    public ArticleRegistrationState registrationState;

    /**
     * 日記ID
     */
    public int articleId;

    /**
     * Negative on purpose so that a missing id fails the articleId < 0 check in onCreate.
     */
    private final static int DEFAULT_VALUE = Integer.MIN_VALUE;

    public ListScreenBinding binding;

    /**
     * Kept as a field so the list event can turn off the last divider when the comment list is
     * empty.
     */
    public RecyclerDividerDecoration itemDecoration;

    /**
     * コメント読み込み中か
     */
    public boolean loading;
    /**
     * The controller of the latest comment load.
     */
    public NeedsLoginModelController loadController;
    /**
     * Set when onPause cancelled the first load, so onResume sends it again.
     */
    public boolean reloadOnResume;

    public int totalItemCount;
    public int visibleItemCount;

    public int scrollPosition;

    @Override
    public void onOkCancelDialogNegativeButtonClicked(DialogOkCancelFragment dialog) {

    }

    /**
     * コメント削除ダイアログの表示
     *
     * @param view     ビュー
     * @param position アイテムの位置
     * @param item     アイテム
     */
    @Override
    public void showDeleteCommentDialog(View view, int position, DiaryCommentListEntity.DiaryCommentListContents item) {
        // The comment id travels in the dialog's arguments and the tag "deleteComment" routes the
        // OK press; both are read back in onOkCancelDialogPositiveButtonClicked.
        String title = "";
        String message = getString(R.string.diary_comment_delete_confirm);
        DialogFragment dialog = DialogOkCancelFragment.newInstance(title, message);
        Bundle data = dialog.getArguments();
        data.putInt("bundle_key_delete_comment_id", item.comment_info.comment_id);
        dialog.setArguments(data);
        dialog.show(getFragmentManager(), "deleteComment");
    }

    @Override
    public void onBackPressed() {
        // Back never calls super; the current registrationState decides whether a result is set
        // before finishing.
        registrationState.close(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diary_article_management);

        //intentからarticleIdを取得
        articleId = getIntent().getIntExtra("intent_key_article_id", DEFAULT_VALUE);

        if (savedInstanceState != null && savedInstanceState.containsKey("intent_key_article_id")) {
            // A saved id overrides the intent's; if the key were absent the default would again
            // fail the check below.
            articleId = savedInstanceState.getInt("intent_key_article_id", DEFAULT_VALUE);
        }

        if (articleId < 0) {
            throw new IllegalArgumentException("article_idが必要。");
        }

        // Opened from a URL scheme, the screen reports RESULT_OK even when it later closes as
        // NOT_REGISTERED, which only finishes without changing the result; only an article
        // deletion overwrites it, with 2.
        if (getIntent().getBooleanExtra("intent_key_from_url_scheme", false)) {
            setResult(RESULT_OK);
        }

        // Each new screen starts unchanged; a successful comment deletion switches it to
        // REGISTERED.
        registrationState = ArticleRegistrationState.NOT_REGISTERED;

        final RequestQueueManager manager = RequestQueueManager.getInstance();
        requestQueue = manager.getRequestQueue(this);
        commentValidator = new DiaryCommentValidator(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Sent by name as the order parameter, so every load asks for "DESC".
        sortKind = DiaryArticleCommentSortKinds.DESC;

        // Fades the empty list in over 800 ms; the first list result replaces it with a 1000 ms
        // fade.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(800);
        binding.recyclerView.setAnimation(alphaAnimation);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // RecyclerViewのセパレーター設定
        itemDecoration = new RecyclerDividerDecoration(this);
        binding.recyclerView.addItemDecoration(itemDecoration);

        // RecyclerViewのレイアウトマネージャ設定 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The listener gets this activity and the layout manager, which it needs for positions.
        initScrollListener(layoutManager);//スクロールリスナー実行

        // フローティングボタン
        binding.floatingButton.setOnLongClickListener(new CommentPostLongClickListener(this));
        // コメント一覧の読み込み
        loadComments(0);
        // Taps and long presses on the floating button go to separate listener classes.
        binding.floatingButton.setOnClickListener(new ClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_diary_article_management, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * コメントリストモデルのコールバック処理
     *
     * @param event イベント
     */
    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    public void onEvent(DiaryCommentListModel.SuccessEvent event) {
    	// Stores the full result; later pages and the edit menu action both read from this entity.
    	commentListEntity = (DiaryCommentListEntity) event.getResults();

        // A non-empty list gets the comment adapter; an empty one gets
        // EmptyDiaryCommentListAdapter, which fits the same adapter field, with the last divider
        // turned off.
        if (commentListEntity.comment_list.size() > 0) {
            adapter = new DiaryArticleCommentAdapter(
                    this,
                    commentListEntity
            );
        } else {
            itemDecoration.drawLastDivider = false;
            adapter = new EmptyDiaryCommentListAdapter(
                    this,
                    commentListEntity
            );
        }

        // Lets the adapter call back into showDeleteCommentDialog.
        adapter.listener = this;

        // The article's allow_comment flag both hides and disables the floating button, so a
        // hidden button cannot be triggered.
        if (commentListEntity.article_info.allow_comment) {
            binding.floatingButton.setVisibility(View.VISIBLE);
            binding.floatingButton.setEnabled(true);
        } else {
            binding.floatingButton.setVisibility(View.GONE);
            binding.floatingButton.setEnabled(false);
        }


        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Hidden before the adapter is swapped, then faded in over 1000 ms, so the new rows do not
        // flash.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.recyclerView.setAdapter(adapter);
        alphaAnimation.setDuration(1000);
        binding.recyclerView.setAnimation(alphaAnimation);
        binding.recyclerView.setVisibility(View.VISIBLE);
        loading = false;
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryCommentListModel.AddListSuccessEvent event) {
        DiaryCommentListEntity entity = (DiaryCommentListEntity) event.getResults();
        // Takes the new count and next_page from the latest page while appending its comments to
        // the existing list; notifyDataSetChanged then rebinds every row.
        commentListEntity.comment_count = entity.comment_count;
        commentListEntity.next_page = entity.next_page;
        commentListEntity.comment_list.addAll(entity.comment_list);
        adapter.notifyDataSetChanged();
        loading = false;
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryCommentListModel.FailureEvent event) {
        // The true flag and the "dialog_tag_api_failure" tag matter: pressing OK reaches
        // onOkDialogPositiveButtonClicked, which closes the screen.
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, true).show(getFragmentManager(), "dialog_tag_api_failure");
        loading = false;
    }

    /**
     * コメント削除、日記削除の確認ダイアログでOKが押されたときの処理
     *
     * @param dialog ダイアログ
     */
    @Override
    public void onOkCancelDialogPositiveButtonClicked(DialogOkCancelFragment dialog) {
        // The tag was set when the dialog was shown; any tag other than the two below does
        // nothing.
        String apiType = dialog.getTag();

        if (apiType.equals("deleteComment")) {
            // Reads the id stored by showDeleteCommentDialog, falling back to 0 if the key is
            // missing.
            int commentId = dialog.getArguments().getInt("bundle_key_delete_comment_id", 0);
            DiaryCommentDeleteRequestParams requestParams = new DiaryCommentDeleteRequestParams(this);
            requestParams.comment_id = commentId;

            DiaryCommentDeleteModel model = new DiaryCommentDeleteModel(this, requestQueue, "DiaryArticleManagementActivity");
            NeedsLoginModelController controller = new EventBusRegistrar(this);
            controller.setCallerForReRegisterEventBus(this);
            controller.setModel(model, requestParams);
            controller.execute();
        } else if (apiType.equals("deleteArticle")) {
            DiaryArticleDeleteRequestParams requestParams = new DiaryArticleDeleteRequestParams(this);
            // Deletes the article this screen was opened for, using the field rather than anything
            // from the dialog.
            requestParams.article_id = articleId;
            DiaryArticleDeleteModel model = new DiaryArticleDeleteModel(this, requestQueue, "DiaryArticleManagementActivity");
            NeedsLoginModelController controller = new EventBusRegistrar(this);
            controller.setCallerForReRegisterEventBus(this);
            controller.setModel(model, requestParams);
            controller.execute();
        }

    }

    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment dialog) {
        String apiType = dialog.getTag();
        // Only a failed list load closes the screen; the delete failure dialogs use another tag
        // and leave it open.
        if (apiType.equals("dialog_tag_api_failure")) {
            registrationState.close(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_reload:
                // リスト再読み込み
                loadComments(0);
                return true;

	    case R.id.action_edit_article:

                // Editing needs the article info from the list response, so the action is ignored
                // until a page has arrived.
                if (commentListEntity == null) {
                    return true;
                }
                // A local variable that shadows the articleId field, copied into the bean below.
                int articleId = DiaryArticleManagementActivity.this.articleId;
                DiaryArticleInfoContents.DiaryArticleInfo entity = commentListEntity.article_info;
                String title = entity.title ;
                String body = entity.body ;
                boolean allowComment = entity.allow_comment;

                DiaryArticleEditActivity.EditIntentBean intentBean =
                        new DiaryArticleEditActivity.EditIntentBean();

                intentBean.articleId = articleId;
                intentBean.title = title;
                intentBean.body = body;
                intentBean.allowComment = allowComment;

                Intent intent = new Intent(DiaryArticleManagementActivity.this, DiaryArticleEditActivity.class);
                intent.putExtra("intent_key_bean", intentBean);
                // The edit screen's result goes to ActivityResultCallback2 through editLauncher.
                editLauncher.launch(intent);

                return true;

            case R.id.action_delete_article:

		//記事の削除
                String title2 = "";
                String message2 = getString(R.string.diary_article_delete_confirm);
                // The "deleteArticle" tag selects the article deletion branch when OK is pressed.
                DialogOkCancelFragment.newInstance(title2, message2).show(getFragmentManager(), "deleteArticle");
                return true;

            case android.R.id.home:
		//home ボタン
                registrationState.close(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Same tag the models are created with, so every pending request from this screen is
        // cancelled.
        requestQueue.cancelAll("DiaryArticleManagementActivity");
        // A cancelled load reports nothing, so its controller is finished and paging is allowed
        // again here.
        if (loading) {
            // A cancelled request posts no event, so the pending load is ended here; otherwise its
            // controller and the loading flag would stay set.
            loadController.finishExecuting();
            loading = false;
            // Only a cancelled first load is repeated: if comments were already shown, a cancelled
            // later page is simply dropped and can be requested again.
            reloadOnResume = commentListEntity == null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The flag is cleared before reloading, so an onPause during that reload can set it again.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadComments(0);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("intent_key_article_id", articleId);
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryCommentDeleteModel.SuccessEvent event) {
        // The snackbar is shown before the list is updated.
        showSnackBar(R.string.diary_comment_deleted);
	//コメント削除
        DiaryCommentDeleteEntity entity = (DiaryCommentDeleteEntity) event.getResults();

        // The adapter's own entity is updated in place with the new article info and comment count
        // from the response.
        DiaryCommentListEntity adapterEntity = adapter.diaryComments;
        adapterEntity.article_info = entity.article_info;
        adapterEntity.comment_count = entity.comment_count;
        // 先頭の2行分ずらした位置
        int position = adapterEntity.deleteCommentInfo(entity.deleted_comment_id) + 2;
        // The two header rows come before the comments: if deleteCommentInfo returns 0, the
        // removed row is position 2, and rows 0 and 1 are refreshed below for the new info and
        // count.
        adapter.notifyItemRemoved(position);
        // Rebinds from the removed position onward so the rows that moved up are redrawn.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        adapter.notifyItemChanged(0);
        adapter.notifyItemChanged(1);

        // After a deletion, closing the screen returns RESULT_OK.
        registrationState = ArticleRegistrationState.REGISTERED;
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryCommentDeleteModel.FailureEvent event) {
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, false).show(getFragmentManager(), "DiaryArticleManagementActivity");
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryArticleDeleteModel.SuccessEvent event) {
        // Result code 2, unlike RESULT_OK (-1), tells the caller that the article itself was
        // deleted.
        setResult(2);
        finish();
    }

    @SuppressWarnings("unused")
    public void onEvent(DiaryArticleDeleteModel.FailureEvent event) {
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, false).show(getFragmentManager(), "DiaryArticleManagementActivity");
        loading = false;
    }
    /**
     * commentId is sent as last_comment_id, with 0 meaning the first page; the page size comes
     * from an integer resource, and the controller is kept so onPause can finish it.
     */
    public final void loadComments(int commentId) {

        // Set before the request is sent; it is cleared by the list result events or by onPause.
        loading = true;

        DiaryCommentListRequestParams requestParams = new DiaryCommentListRequestParams(this);
        requestParams.article_id = articleId;
        requestParams.last_comment_id = commentId;
        requestParams.limit = ResourcesUtils.getInt(this, R.integer.diary_comment_list_limit);
        requestParams.order = sortKind.name();

        DiaryCommentListModel model = new DiaryCommentListModel(this, this.requestQueue, "DiaryArticleManagementActivity");
        NeedsLoginModelController controller = new EventBusRegistrar(this);
        loadController = controller;
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, requestParams);
        controller.execute();

    }

    /**
     * Launchers are fields because they must be registered before the activity starts; results
     * from the edit screen go to ActivityResultCallback2.
     */
    public final ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback2(this)
    );

    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this)
    );

    /**
     * Each constant carries its own close behaviour, so callers switch the result simply by
     * assigning a different state.
     */
    public enum ArticleRegistrationState {

        REGISTERED {
            @Override
            public void close(Activity activity) {
                // The result is set before finish so the caller receives RESULT_OK.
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

    /**** スクロールリスナー ****/

    /**
     * RecyclerViewスクロールリスナの初期化.
     */
    private void initScrollListener(final LinearLayoutManager layoutManager) {
        binding.recyclerView.addOnScrollListener(new CommentScrollListener(this, layoutManager));
    }

    /**
     * SnackBarを表示
     * @param messageRes メッセージリソースID
     */
    public final void showSnackBar(@StringRes int messageRes) {
        // Anchored to the floating button, with the dismiss button built by SnackBarUtils.
        SnackBarUtils.newSnackBarWithDismissBtn(binding.floatingButton, messageRes, 0).show();
    }

}
