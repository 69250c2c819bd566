/*
 * Side-menu screen listing the contents the user can request publication for. The list is loaded
 * through PublishContentsListModel on creation, on the reload menu action and after login. It has
 * a header row at position 0, followed by either one row per content or a single no-data row.
 * Before data arrives only the header shows, and a load error swaps in a retry adapter carrying
 * the error messages. Each content row shows one of two buttons, chosen by publish_info.enabled; a
 * tap either opens a confirmation web view or shows why publishing is disabled. A one-time
 * tutorial locks the drawer and blocks back until it is dismissed.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.views.adapters.RetryButtonViewAdapter;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.ContentInfo;
import jp.co.cyvalia.novel_manage.models.entities.PublishContentsListEntity;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import unnamed.ContentsAdapter;
import unnamed.DrawerScreenBinding;
import unnamed.EventBusRegistrar;
import unnamed.ImageViewHolder;
import unnamed.ProgressViewHolder;
import unnamed.PublishContentsListModel;
import unnamed.RecyclerDividerDecoration;
import unnamed.RetryListener;
import unnamed.TutorialHelper;

public class PublicationRequestActivity extends AbstractSideMenuActivity
        implements ContentsAdapter.ScoreTargetAdapterCallbacks, View.OnClickListener, TutorialView.DismissListener {

    public PublishContentsListEntity publishContentsList;
    public DrawerScreenBinding binding;

    private static final int DEFAULT_ITEM_COUNT = 1;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate because the side-menu getters at the end of the class
        // dereference binding and the base setup may call them.
        binding = DrawerScreenBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ContentsAdapter(this));
        binding.recyclerView.addItemDecoration(new RecyclerDividerDecoration(this));

        // リストのアニメーション処理
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // New rows animate in over 1000 ms, changes apply instantly (0 ms), and removals take 100
        // ms.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setRemoveDuration(100);
        binding.recyclerView.setItemAnimator(itemAnimator);

        // The first load starts immediately. While publishContentsList is still null, the adapter
        // shows only the header row.
        loadContentsList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publication_request, menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because registering an already registered subscriber with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            // Re-runs the same load as onCreate and leaves the current list in place until a
            // result event replaces the adapter.
            case R.id.action_reload:
                loadContentsList();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoggedIn() {
        // The list is fetched again once a login completes.
        loadContentsList();
    }

    /**
     * コンテンツのリスト情報を読み込む
     */
    public final void loadContentsList() {
        // Uses the shared queue from RequestQueueManager. The model is tagged
        // "AbstractSideMenuActivity" and run through an EventBusRegistrar controller that is given
        // this activity as the caller to re-register on EventBus.
        RequestQueue requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        PublishContentsListModel model = new PublishContentsListModel(this, requestQueue, "AbstractSideMenuActivity");
        NeedsLoginModelController controller = new EventBusRegistrar(this);
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, null);
        controller.execute();
        // The progress view is shown after the request starts, and either result handler hides it.
        binding.toolbarBinding.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * コンテンツのリスト情報取得イベント
     */
    public void onEvent(PublishContentsListModel.PublishContentsEvent event) {
        // Hides progress, stores the result and installs a fresh ContentsAdapter; this also
        // discards any retry adapter left by an earlier error. Setting null first detaches the old
        // adapter.
        binding.toolbarBinding.progressView.setVisibility(View.GONE);
        publishContentsList = (PublishContentsListEntity) event.getResults();
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setAdapter(new ContentsAdapter(this));

        // The tutorial for this screen is offered after both success and error, and the drawer is
        // locked only if the tutorial is actually shown.
        if (TutorialHelper.showTutorialOnce(this, binding.container, TutorialType.PUBLICATION_REQUEST)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * データ取得が失敗した際
     */
    public void onEvent(PublishContentsListModel.PublishContentsErrorEvent event) {
        Objects.toString(event);
        // With the data cleared, any later ContentsAdapter would show only the header row.
        publishContentsList = null;
        binding.toolbarBinding.progressView.setVisibility(View.GONE);

        String[] messageList = event.getResults().body.error_message_list;
        // アダプタにエラーのビューを設定する
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // The retry adapter replaces the contents list entirely and displays the server's error
        // messages.
        RetryButtonViewAdapter retryButtonViewAdapter = new RetryButtonViewAdapter(this,
                new RetryListener(this));
        retryButtonViewAdapter.setErrorMessages(messageList);
        binding.recyclerView.setAdapter(retryButtonViewAdapter);

        // チュートリアル表示
        if (TutorialHelper.showTutorialOnce(this, binding.container, TutorialType.PUBLICATION_REQUEST)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    // region ScoreTargetAdapterCallbacks
    @Override
    public int getItemCount(RecyclerView.Adapter aRecyclerAdapter) {
        // Counts the header plus either each content or one no-data row. Example: null data gives
        // 1, an empty list gives 2, and three contents give 4.
        int size = DEFAULT_ITEM_COUNT;
        if (publishContentsList != null) {
            int count = publishContentsList.sizeOfList();
            if (count == 0) {
                size = DEFAULT_ITEM_COUNT + 1;
            } else {
                size = DEFAULT_ITEM_COUNT + publishContentsList.sizeOfList();
            }
        }

        return size;
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter aRecyclerAdapter, int aPosition) {
        int itemType;
        // Position 0 is always the header. Later positions exist only when publishContentsList is
        // non-null (see getItemCount), so the dereference below is reached only after data has
        // loaded. An empty list yields the no-data type 2, and a non-empty one the content type 1.
        if (aPosition == 0) {
            itemType = 0;
        } else {
            int count = publishContentsList.sizeOfList();
            if (count == 0) {
                itemType = 2;
            } else {
                itemType = 1;
            }
        }

        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter aRecyclerAdapter,
                                                        ViewGroup aParent,
                                                        int aViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(this);

        // Type 0 is the header, 1 a content row and 2 the no-data text, matching getItemViewType.
        switch (aViewType) {
            case 1:
                viewHolder = new ImageViewHolder(inflater, aParent);
                break;
            case 0:
                viewHolder = new ProgressViewHolder(inflater, aParent);
                break;
            case 2:
                viewHolder = new NodataTextViewHolder(inflater, aParent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter aRecyclerAdapter, RecyclerView.ViewHolder aViewHolder, int aPosition) {
        int type  = aRecyclerAdapter.getItemViewType(aPosition);

        switch (type) {
            case 1:
                // Rows are offset by the header, so position 1 reads list index 0. With three
                // contents, positions 1 to 3 read indices 0 to 2.
                PublishContentsListEntity.ContentEntity contentEntity = publishContentsList.getFromList(aPosition - 1);
                ImageViewHolder viewHolder = (ImageViewHolder)aViewHolder;
                ContentInfo contentInfo = contentEntity.content_info;
                String coverUrl = contentInfo.cover_url;
                int categoryId = contentInfo.category_id;
                SimpleDraweeView coverView = (SimpleDraweeView) viewHolder.itemView.findViewById(R.id.cover_image);
                // The thumbnail is looked up by the content's category id. It is passed to the
                // loader together with a progress drawable, a 176 by 250 size and center-crop
                // scaling.
                CategoryThumbnail thumbnail = AppInfoEntity.getCategoryThumbnails(viewHolder.itemView.getContext())
                        .get(categoryId);
                DraweeImageLoader imageLoader = viewHolder.imageLoader;
                imageLoader.load(coverUrl, coverView, thumbnail, R.drawable.progress_circle_small, 176, 250,
                        ScalingUtils.ScaleType.CENTER_CROP);

                String contentTitle = contentEntity.content_info.title;
                ((TextView) viewHolder.itemView.findViewById(R.id.content_title)).setText(contentTitle);
                String categoryName = contentEntity.content_info.category_name;
                ((TextView) viewHolder.itemView.findViewById(R.id.category_name)).setText(categoryName);
                // The point string is inserted into the points_format resource.
                String point = contentEntity.content_info.point;
                ((TextView) viewHolder.itemView.findViewById(R.id.point_text))
                        .setText(String.format(ResourcesUtils.getString(viewHolder.itemView.getContext(), R.string.points_format), point));

                Button writingBtn = (Button) viewHolder.itemView.findViewById(R.id.writing_button);

                Button stateBtn = (Button) viewHolder.itemView.findViewById(R.id.state_button);

                Button enabledBtn;
                Button disabledBtn;

                // Exactly one of the two buttons is visible per row: the writing button when
                // publishing is enabled, the state button otherwise. Both visibilities are set on
                // every bind because row views are recycled and could otherwise keep the other
                // state's button.
                if (contentEntity.publish_info.enabled) {
                    enabledBtn = writingBtn;
                    disabledBtn = stateBtn;
                } else {
                    enabledBtn = stateBtn;
                    disabledBtn = writingBtn;
                }

                enabledBtn.setVisibility(View.VISIBLE);
                // The tag carries this row's entity to onClick, which has no other way to know
                // which content was tapped.
                enabledBtn.setTag(contentEntity);
                enabledBtn.setOnClickListener(this);

                disabledBtn.setVisibility(View.GONE);
                break;
            case 2:
                NodataTextViewHolder textHolder = (NodataTextViewHolder)aViewHolder;
                textHolder.setText(R.string.publication_request_nodata);
                break;
            case 0:
                ProgressViewHolder holder = (ProgressViewHolder)aViewHolder;
                holder.setHeaderTextResource(R.string.publication_request_header);
                break;
            default:
                break;
        }
    }
// endregion

    // region OnClickListener
    @Override
    public void onClick(View v) {
        v.toString();
        // Reads the entity that onBindViewHolder stored as the button's tag.
        PublishContentsListEntity.ContentEntity content =
                (PublishContentsListEntity.ContentEntity) v.getTag();
        // コンテンツIDからVIEW生成
        PublishContentsListEntity.ContentEntity.PublishInfo publishInfo =
                content.publish_info;
        // An enabled content opens PublicationWebViewActivity as a confirmation web view. Its URL
        // is the API URL for the publishEntryFirst path, followed by the content id and a slash;
        // for example, id 42 appends "42/".
        if (publishInfo.enabled) {
            int citiContId = content.content_info.citi_cont_id;
            String apiUrl = ApiUtils.getApiUrl("api/adminCont/publishEntryFirst/");
            Intent requestIntent = RequestWebViewActivity.createConfirmationIntent(this,
                    PublicationWebViewActivity.class, apiUrl + citiContId + "/",
                    ResourcesUtils.getString(this, R.string.publication_request_title));

            startActivity(requestIntent);
        } else {
            String reason = publishInfo.reason_of_disabled;
            // A disabled content with no reason shows nothing; otherwise the reason appears in an
            // OK dialog with an empty title.
            if (reason != null) {
                DialogOkFragment dialogFragment =
                        DialogOkFragment.newInstance("", reason, false);
                dialogFragment.show(getFragmentManager(), "AbstractSideMenuActivity");
            }
        }
    }
    // endregion

    // region SideMenuHost
    @Override
    public View getContentView() {
        // These getters give the side-menu base class its root view, drawer, menu list and toolbar
        // from the binding.
        return binding.getRoot();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    public ListView getListView() {
        return binding.contentBinding.listView;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onDismiss() {
        // Unlocks the drawer that was locked when the tutorial appeared after a load.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
    // endregion

    @Override
    public void onBackPressed() {
        // Back does nothing while the tutorial overlay is showing.
        if (TutorialHelper.isTutorialShowing(binding.container)) {
            return;
        }

        super.onBackPressed();
    }
}
