/*
 * Shows the logged-in user's diary articles as a paged list. loadArticles sends a list request
 * through a login-aware controller, and the results come back as EventBus onEvent calls. A
 * SuccessEvent replaces the whole list, an AddListSuccessEvent appends a page, and a FailureEvent
 * shows the error view. The LoadState field is set to LOADING while a request is in flight;
 * refresh and next-page requests go through it and are ignored until finishLoading sets it back to
 * WAITING. onResume registers with EventBus and onPause unregisters, and onPause also cancels any
 * request tagged "DiaryListActivity".
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.models.DiaryArticleListModel;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleListEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.DiaryArticleListRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import unnamed.ActivityResultDispatcher;
import unnamed.AddLongClickListener;
import unnamed.ButtonClickListener;
import unnamed.ClickListener;
import unnamed.ContentBindingBase;
import unnamed.DiaryArticleAdapter;
import unnamed.DiaryListResultCallback;
import unnamed.EventBusRegistrar;
import unnamed.TutorialHelper;

/**
 * 日記一覧表示画面のActivity
 */
public class DiaryListActivity extends AbstractSideMenuActivity implements DiaryArticleAdapter.OnArticleClickListener, TutorialView.DismissListener {
    public static final int DEFAULT_CODE = 0;

    public ContentBindingBase binding;

    /**
     * Read from the login entity once in onCreate and sent as citi_id with every list request.
     */
    public int mCitiId;
    // APIアクセス用のリクエストキュー
    public RequestQueue mQueue;
    /**
     * Holds the first page from the latest SuccessEvent, and later pages are appended to its
     * article_list. Its last element supplies the cursor for the next page.
     */
    public DiaryArticleListEntity articleListEntity;
    // Adapter
    public DiaryArticleAdapter mAdapter;
    // カーソル取得中かどうか
    // カーソル取得中に再度カーソル取得が走らないことを保証し、重複を防ぐ
    public LoadState state;
    public int savedPosition;
    public int savedOffset;
    public int savedLimit;
    /**
     * Call back for start activity
     */
    public final ActivityResultLauncher<Intent> listResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new DiaryListResultCallback(this));
    public final ActivityResultLauncher<Intent> articleManagementLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this));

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
        return binding.navHeader.listView;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate because getContentView, getDrawerLayout,
        // getListView and getToolbar all read it and would fail while it is still null.
        binding = ContentBindingBase.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        mCitiId = LoginModel.getLoginEntity(this).body.citi_id;
        mQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        state = LoadState.WAITING;

        // A fresh screen starts with the error panel hidden; only a FailureEvent shows it.
        binding.error.getRoot().setVisibility(View.GONE);

        // Set layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // The scroll listener gets both the activity and the layout manager it needs to inspect
        // the visible rows.
        binding.recyclerView.addOnScrollListener(new DiaryScrollListener(this, linearLayoutManager));
        binding.addButton.setOnLongClickListener(new AddLongClickListener(this));
        // The same listener class serves both buttons; 0 marks the add button and 1 the more
        // button.
        binding.addButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.error.button.setOnClickListener(new ClickListener(this));
        binding.moreButton.setOnClickListener(new ButtonClickListener(this, 1));

        // handle the deep link extra
        if(getIntent() != null) {
            // A missing extra yields 0, so only a positive id is treated as a deep link. That path
            // opens the article screen and returns without loading. The list is loaded afterwards
            // by onResume, because mAdapter is still null.
            int articleId = getIntent().getIntExtra("intent_key_diary_article_id", 0);
            if(articleId > 0) {
                Intent intent = new Intent(DiaryListActivity.this, DiaryArticleManagementActivity.class);
                intent.putExtra("intent_key_article_id", articleId);
                intent.putExtra("intent_key_from_url_scheme", true);
                articleManagementLauncher.launch(intent);
                return;
            }
        }

        loadFirstPage();
    }

    /**
     * Shows the spinner and requests from cursor 0, which means starting from the newest articles.
     */
    public final void loadFirstPage() {
        setProgressVisible(true);
        loadArticles(0);
    }

    /**
     * Hides the add button and marks the state LOADING before sending. finishLoading undoes both
     * when a result event arrives or onPause cancels the request. The page size comes from the
     * diary_article_list_limit resource.
     */
    public final void loadArticles(final int lastMsgId) {
        binding.addButton.hide();
        state = LoadState.LOADING;
        DiaryArticleListRequestParams params = new DiaryArticleListRequestParams(this);
        params.citi_id = mCitiId;
        params.last_article_id = lastMsgId;
        params.limit = ResourcesUtils.getInt(this, R.integer.diary_article_list_limit);
        // This tag must match the one passed to cancelAll in onPause, or a paused screen would
        // keep its request running.
        DiaryArticleListModel model = new DiaryArticleListModel(this, mQueue, "DiaryListActivity");
        model.setRequestParams(params);
        NeedsLoginModelController controller = new EventBusRegistrar(this);
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, params);
        controller.execute();
    }

    /**
     * Toggles the view shown when the server reports the list as not available.
     */
    public final void setEmptyVisible(final boolean visible) {
        if (visible) {
            binding.notAvailableView.setVisibility(View.VISIBLE);
        } else {
            binding.notAvailableView.setVisibility(View.GONE);
        }
    }

    public void setProgressVisible(final boolean visible) {
        if (visible) {
            binding.progress.progressbar.setVisibility(View.VISIBLE);
        } else {
            binding.progress.progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_refresh) {
            // Goes through the state rather than calling loadFirstPage directly, so a refresh
            // during a load is ignored.
            state.loadFirstPage(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        mQueue.cancelAll("DiaryListActivity");
        // A canceled request never reports back, so the state is returned to WAITING here.
        if (state == LoadState.LOADING) {
            finishLoading(false);
        }

        // EventBusからのunregister
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter stays null until a first page arrives with available set. A screen that failed
        // or was not available therefore reloads on every resume.
        if (mAdapter == null) {
            loadFirstPage();
        }
        // EventBusへのregister
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // Volley request finish
    public final void finishLoading(final boolean success) {
        // The add button comes back only after a successful load. The no-article view is updated
        // only on success, and is shown when the entity is null or its list has zero items; on
        // failure it is left as it was.
        if (success) {
            binding.addButton.show();
        } else {
            binding.addButton.hide();
        }
        setProgressVisible(false);
        state = LoadState.WAITING;
        if (success) {
            DiaryArticleListEntity listEntity = articleListEntity;
            if (listEntity != null && listEntity.article_list.size() > 0) {
                binding.noArticleView.setVisibility(View.GONE);
            } else {
                binding.noArticleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final DiaryArticleListModel.SuccessEvent event) {
        binding.error.getRoot().setVisibility(View.GONE);
        final DiaryArticleListEntity entity = (DiaryArticleListEntity) event.getResults();
        articleListEntity = entity;
        if (!entity.available) {
            setEmptyVisible(true);
            finishLoading(false);
        } else {
            setEmptyVisible(false);
            // The list is made invisible before the animation is attached, so the fade runs from
            // alpha 0 to 1 over 1000 ms instead of popping in.
            binding.recyclerView.setVisibility(View.INVISIBLE);
            // Adapter has set if list is loaded.
            mAdapter = new DiaryArticleAdapter(articleListEntity);
            mAdapter.listener = this;
            binding.recyclerView.setAdapter(mAdapter);
            final AlphaAnimation fade = new AlphaAnimation(0, 1);
            fade.setDuration(1000);
            binding.recyclerView.setAnimation(fade);
            binding.recyclerView.setVisibility(View.VISIBLE);
            finishLoading(true);
            // The tutorial appears at most once. While it is showing, the drawer is locked closed,
            // and onDismiss unlocks it.
            if (TutorialHelper.showTutorialOnce(this, binding.tutorialContainer, TutorialType.DIARY_ARTICLE_LIST)) {
                this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final DiaryArticleListModel.FailureEvent event) {
        finishLoading(false);
        // エラーメッセージの表示
        String[] errorMsgs = event.getResults().body.error_message_list;
        binding.error.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setAdapter(null);
        binding.notAvailableView.setVisibility(View.GONE);
        binding.noArticleView.setVisibility(View.GONE);

        if (errorMsgs != null && errorMsgs.length > 0) {
            binding.error.textview.setText(StringUtils.concatMsgs(errorMsgs));
        }
    }

    @Override
    public void onDismiss() {
        DiaryListActivity.this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @SuppressWarnings("unused")
    public void onEvent(final DiaryArticleListModel.AddListSuccessEvent event) {

        // 新規取得したListを加える
        List<DiaryArticleInfoContents> newList;
        DiaryArticleListEntity listEntity;
        listEntity = (DiaryArticleListEntity) event.getResults();
        newList = listEntity.article_list;
        // DiaryArticleListEntityにある情報を抜き出して、新しく取得したデータを加える
        articleListEntity.article_list.addAll(newList);
        articleListEntity.article_count = listEntity.article_count;
        articleListEntity.next_page = listEntity.next_page;
        // Adapterには新規取得したListのみを渡す
        mAdapter.hasNextPage = listEntity.next_page;
        mAdapter.listEntity = listEntity;
        mAdapter.notifyDataSetChanged();

        finishLoading(true);
    }

    /**
     * WAITING carries out load requests and LOADING ignores them, which prevents overlapping
     * fetches.
     */
    public enum LoadState {
        WAITING {
            @Override
            public void loadNextPage(final DiaryListActivity activity) {
                // The cursor is the id of the last loaded article. For example, with ids 50, 42
                // and 37 in the list, the next request is loadArticles(37). This requires a first
                // page holding at least one article.
                List<DiaryArticleInfoContents> contentsList = activity.articleListEntity.article_list;
                activity.loadArticles(contentsList.get(contentsList.size() - 1).article_info.article_id);
            }

            @Override
            public void loadFirstPage(final DiaryListActivity activity) {
                activity.loadFirstPage();
            }
        }, LOADING {
            @Override
            public void loadNextPage(final DiaryListActivity activity) {
                // Do nothing
            }

            @Override
            public void loadFirstPage(final DiaryListActivity activity) {
                // Do nothing
            }
        };

        public abstract void loadNextPage(final DiaryListActivity activity);
        public abstract void loadFirstPage(final DiaryListActivity activity);
    }
}
