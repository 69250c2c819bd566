/*
 * Shows the user's list of works, fetched through ContentsListModel and drawn in a RecyclerView
 * that fades in. A fetch happens when the activity resumes with no adapter, and on a refresh or
 * reload request. Results and failures arrive as EventBus events. The bus is registered in
 * onCreate, re-registered in onResume when needed, and unregistered in onPause, where requests
 * made under the side-menu class name are also cancelled. On creation the activity offers to
 * resume an unfinished memo or block edit, starts a 30-minute TopicsLoadTask timer and routes VIEW
 * deep links. Each resume also runs AppInfoUpdateModel and may show the agreement dialog.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Timer;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.AgreementDialogFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.AgreementDialogModel;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.ContentsListEntity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import org.apache.commons.lang3.StringUtils;

import unnamed.ActivityResultCallback2;
import unnamed.ActivityResultDispatcher;
import unnamed.AppInfoUpdateModel;
import unnamed.ContentsListAdapter;
import unnamed.ContentsListBinding;
import unnamed.ContentsListModel;
import unnamed.EditingBlockStore;
import unnamed.EventBusRegistrar;
import unnamed.RecyclerDividerDecoration;
import unnamed.TopicsLoadTask;
import unnamed.TutorialHelper;

/**
 * 作品一覧画面
 */
public class ContentsListActivity extends AbstractSideMenuActivity
        implements DialogOkCancelFragment.DialogOKCancellCallback, TutorialView.DismissListener {
    public ContentsListBinding binding;
    public EventBusRegistrar requestController;
    public AgreementDialogModel dialogModel;

    public static final int NO_VALUE = 0;

    /**
     * 定期的にお知らせ情報を読み込むタイマー
     */
    public Timer refreshTimer;
    public RequestQueue requestQueue;
    public ContentsListAdapter adapter;

    /**
     * Extra keys written by createDeletedContentsIntent; the value under HAS_DELETED_CONTENTS is
     * always true there.
     */
    private final static String HAS_DELETED_CONTENTS = "has_deleted_contents";
    private final static String SHOW_DELETE_TOAST = "show_delete_toast";

    /**
     * Both launchers are registered as field initialisers, because androidx requires
     * registerForActivityResult before the activity is started. reloadLauncher dispatches to
     * ActivityResultDispatcher. managementLauncher, used for the manageMenu deep link, dispatches
     * to ActivityResultCallback2.
     */
    public final ActivityResultLauncher<Intent> reloadLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this)
    );

    public final ActivityResultLauncher<Intent> managementLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback2(this)
    );

    /**
     * Builds the plain list intent plus the two extras. FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities above an existing instance of this screen in the task.
     */
    public static Intent createDeletedContentsIntent(Context context, boolean showDeleteToast) {
        Intent intent = createIntent(context);
        intent.putExtra(HAS_DELETED_CONTENTS, true);
        intent.putExtra(SHOW_DELETE_TOAST, showDeleteToast);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ContentsListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate because getListView, getDrawerLayout,
        // getContentView and getToolbar all read it. It therefore has to exist before the base
        // class can ask for those views.
        binding = ContentsListBinding.inflate(getLayoutInflater());

        super.onCreate(savedInstanceState);
        // Registered here, which is why onResume checks isRegistered first: EventBus throws when
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        dialogModel = new AgreementDialogModel(this);

        //編集途中メモの有無によるダイアログ表示
        long id = PreferenceUtils.loadLong(this, SharedPrefsKeys.Memo.TEMPORARILY_SAVED_MEMO_ID.getCode());
        // -1 is treated as no memo in progress. The key is removed right after the prompt is
        // shown, so the prompt appears only once. The memo check wins; the block check runs only
        // when no memo id is stored.
        if (id != -1L) {
            DialogOkCancelFragment.newInstance("", getString(R.string.resume_memo_editing_confirm))
                    .show(getFragmentManager(), "dialog_tag_exist_editing_memo");
            PreferenceUtils.remove(this, SharedPrefsKeys.Memo.TEMPORARILY_SAVED_MEMO_ID.getCode());
        } else if (EditingBlockStore.hasEditingBlock(this)) {
            //編集途中ブロックがあるかどうかチェック
            //あれば確認ダイアログを表示
            DialogOkCancelFragment.newInstance("", getString(R.string.resume_block_editing_confirm))
                    .show(getFragmentManager(), "dialog_tag_exist_editing_block_body");
        }

        // 残っているダイアログ表示情報を削除
        dialogModel.removeDialogInfo();

        // 30分ごとにお知らせ情報を更新
        refreshTimer = new Timer();
        // The first run comes after 1000 ms, then every 1,800,000 ms (30 × 60 × 1000). The timer
        // is cancelled in onDestroy, and in onBackPressed before the process is killed.
        refreshTimer.schedule(new TopicsLoadTask(this), 1000, 1800000);

        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        // The error panel starts hidden; a load failure shows it and a successful load hides it
        // again.
        binding.errorLayout.getRoot().setVisibility(View.GONE);

        binding.reloadButton.setOnClickListener(new unnamed.ClickListener(this));
        // The error panel's button does not retry. It logs the user out and returns to the login
        // screen.
        binding.errorLayout.button.setOnClickListener(new ContentsListActivity.SwitchClickListener(this));

        // Only a fresh launch handles the launching intent's link, so recreating the activity does
        // not open the target screen a second time. Later links come in through onNewIntent.
        if (savedInstanceState == null) {
            handleDeepLink(getIntent());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contents_list, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    // region API
    public final void requestApi() {
        // Shows the progress bar and hides the reload button, then sends a fresh list request.
        // Each call replaces requestController with a new EventBusRegistrar. The answer comes back
        // as ContentsLoadedEvent or ContentsLoadFailedEvent, and the model's name string matches
        // the one onPause passes to cancelAll.
        binding.progressLayout.progressbar.setVisibility(View.VISIBLE);
        binding.reloadButton.setVisibility(View.GONE);
        binding.reloadButton.hide();

        ContentsListModel model = new ContentsListModel(this,
                requestQueue, AbstractSideMenuActivity.class.getSimpleName());
        requestController = new EventBusRegistrar(this);
        requestController.setCallerForReRegisterEventBus(this);
        requestController.setModel(model, new BaseRequestParams(this));
        requestController.execute();
    }

    /**
     * On failure the list view loses its adapter and the error panel is shown. The adapter field
     * keeps its old value, so onResume re-requests only if that field was already null.
     */
    public void onEvent(ContentsListModel.ContentsLoadFailedEvent event) {
        binding.progressLayout.progressbar.setVisibility(View.GONE);
        String[] msgs = event.getResults().body.error_message_list;

        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setAdapter(null);

        //サーバーからメッセージが来たらそのまま出力する
        //メッセージが来ない場合は出力自体行わない
        if (msgs != null && msgs.length > 0) {
            binding.errorLayout.textview.setText(
                    jp.co.cyvalia.commonlibrary.utils.StringUtils.concatMsgs(msgs));
        }
    }
    // endregion

    public void onEvent(ContentsListModel.ContentsLoadedEvent event) {
        ContentsListEntity contentsList = (ContentsListEntity) event.getResults();
        // The list is made invisible, given a 1000 ms fade from alpha 0 to 1, and then made
        // visible, so every load fades in.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        binding.recyclerView.setAnimation(animation);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // A divider is added only when the list has no decorations, so repeated loads do not stack
        // dividers.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = new RecyclerDividerDecoration(this);
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        // アダプターの設定
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        // Every load builds a new layout manager and a new adapter from the loaded entity, and
        // scrolls back to the top.
        binding.recyclerView.setLayoutManager(llManager);
        binding.recyclerView.scrollToPosition(0);
        adapter = new ContentsListAdapter(this, contentsList);
        binding.recyclerView.setAdapter(adapter);
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.progressLayout.progressbar.setVisibility(View.GONE);
        binding.reloadButton.setVisibility(View.VISIBLE);
        binding.reloadButton.show();

        // When showTutorialOnce returns true the drawer is locked closed; onDismiss unlocks it
        // once the tutorial goes away.
        if (TutorialHelper.showTutorialOnce(this, binding.tutorialView, TutorialType.CONTENTS_LIST)) {
            // チュートリアル中ドロワーメニューを表示しない
            drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            );
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Guarded because onCreate already registered this activity, and a second register would
        // throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A null adapter means no list has loaded in this instance yet, or onPause cancelled a
        // list request. Otherwise coming back from another
        // screen does not reload; the refresh menu and the reload button do.
        if (adapter == null) {
            requestApi();
        }

        LoginEntity loginEntity = LoginModel.getLoginEntity(this);
        // StringUtils.isEmpty is true for both null and empty, so no eviction happens without a
        // profile image url.
        if (!StringUtils.isEmpty(loginEntity.body.profile_img_url)) {
            //新しいユーザーアイコンで表示するようにキャッシュ削除
            DraweeImageLoader.evictFromCache(loginEntity.body.profile_img_url);
        }

        // An app-info update runs on every resume. Its model uses the same name string that
        // onPause cancels.
        AppInfoUpdateModel model = new AppInfoUpdateModel(this,
                requestQueue, AbstractSideMenuActivity.class.getSimpleName());
        model.find();

        showAgreementDialogIfNeeded();

    }

    @Override
    public void onPause() {
        super.onPause();

        // A visible progress bar means a list request is still pending. Clearing the adapter makes
        // the next onResume request the list again, after cancelAll has dropped this request.
        if (binding.progressLayout.progressbar.getVisibility() == View.VISIBLE) {
            //progressbarが表示されてたら
            binding.progressLayout.progressbar.setVisibility(View.GONE);
            adapter = null;
        }

        EventBus.getDefault().unregister(this);

        // Cancels requests tagged with the side-menu class name. Both the list model and the
        // app-info model are created with that same string.
        requestQueue.cancelAll(AbstractSideMenuActivity.class.getSimpleName());


    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked(DialogOkCancelFragment self) {
        // The dialog tag decides the action; these tags match the ones used when the prompts were
        // shown in onCreate.
        if (self.getTag().equals("dialog_tag_exist_editing_memo")) {
            //メモ一覧画面へ遷移
            Intent intent = new Intent(this, MemoEditListActivity.class);
            startActivity(intent);
        } else if (self.getTag().equals("dialog_tag_exist_editing_block_body")) {
            //作品管理画面へ遷移
            NovelContentInfo info;
            try {
                // When the store cannot supply the content info it throws IllegalStateException;
                // the message is logged and no screen is opened.
                info = EditingBlockStore.getContentInfo(this);
            } catch (IllegalStateException e) {
                Log.e(AbstractSideMenuActivity.class.getSimpleName(), e.getMessage());
                return;
            }

            int citi_cont_id = info.citi_cont_id;

            Intent intent = new Intent(this, ContentsManagementActivity.class);
            intent.putExtra("citi_cont_id", citi_cont_id);
            startActivity(intent);
        }
    }

    @Override
    public void onOkCancelDialogNegativeButtonClicked(DialogOkCancelFragment self) {
        // Only the block prompt clears stored state on cancel. The memo id was already removed in
        // onCreate when its prompt was shown.
        if (self.getTag().equals("dialog_tag_exist_editing_block_body")) {
            //編集ブロックをStoreからクリア
            EditingBlockStore.clear(this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // Refresh empties the bitmap cache before requesting, so images are fetched again, and
            // returning true consumes the item.
            case R.id.menu_entry_refresh:
                RequestQueueManager.getInstance().getBitMapCache().deleteCache();
                requestApi();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * These four accessors hand the side-menu base class the views held by this binding.
     */
    @Override
    public ListView getListView() {
        return binding.sideMenu.listView;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }


    /**
     * Called on every resume and returns at once when no dialog info is stored. In the first
     * branch the id is saved and the info removed, so that dialog is not offered again.
     */
    public final void showAgreementDialogIfNeeded() {
        if (!dialogModel.isSetDialogInfo()) {
            return;
        }

        TopicsEntity.DialogInfoContents dialogInfo = dialogModel.getDialogInfo();

        if (dialogModel.isBeforeFirstBooted(dialogInfo.distributed)) {
            // 配信開始日時より前であれば一度は表示したと見なして保存だけする
            dialogModel.saveDialogId(dialogInfo.dialog_id);
            dialogModel.removeDialogInfo();
        } else {
            // 配信開始日時より後の場合ダイアログの表示処理を行う
            AgreementDialogFragment dialog = AgreementDialogFragment.Companion.newInstance(dialogInfo);
            // Not cancellable, so back presses and outside taps cannot dismiss the agreement
            // dialog.
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "AgreementDialogFragment");
        }
    }

    /**
     * Holds the activity only through a weak reference; a click re-runs requestApi.
     */
    private static class ClickListener implements View.OnClickListener {
        WeakReference<ContentsListActivity> contentsListActivityRef;

        ClickListener(ContentsListActivity ca) {
            contentsListActivityRef = new WeakReference<>(ca);
        }

        @Override
        public void onClick(View v) {
            ContentsListActivity ca = contentsListActivityRef.get();
            ca.requestApi();
        }
    }

    /**
     * Logs the user out, opens the login screen and finishes this activity, reaching it through a
     * weak reference.
     */
    private static class SwitchClickListener implements View.OnClickListener {
        WeakReference<ContentsListActivity> contentsListActivityRef;

        SwitchClickListener(ContentsListActivity ca) {
            contentsListActivityRef = new WeakReference<>(ca);
        }

        @Override
        public void onClick(View v) {
            ContentsListActivity ca = contentsListActivityRef.get();
            LoginModel.logout(ca);
            Intent i = NovelManageLoginActivity.createIntent(ca);
            ca.startActivity(i);
            ca.finish();

        }
    }

    /**
     * Returns true only when a target screen was launched; a non-VIEW intent, a missing uri or
     * host, or an unknown host gives false. For manageMenu the query is split on '&'. "123&1"
     * opens ContentsManagementActivity with citi_cont_id 123 and comment management on. "123" or
     * "123&0" turns comment management off. "abc" is logged and returns false.
     */
    public final boolean handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        Intent nextIntent = null;
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && uri != null) {
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            switch (host) {
                case "manageMenu":
                    // A manageMenu link without a query breaks out with nextIntent still null, so
                    // the method returns false.
                    String query = uri.getQuery();
                    if (query == null) {
                        break;
                    }
                    String[] params = query.split("&");
                    int citi_cont_id;
                    try {
                        citi_cont_id = Integer.parseInt(params[0]);
                    } catch (NumberFormatException e) {
                        Log.e(AbstractSideMenuActivity.class.getSimpleName(), "citi_cont_idの変換エラー");
                        return false;
                    }
                    boolean isLaunchCommentManage = false;
                    // The flag is read only when there are exactly two parameters; with "5&1&x" it
                    // stays false.
                    if (params.length == 2) {
                        isLaunchCommentManage = params[1].equals("1");
                    }
                    nextIntent = new Intent(this, ContentsManagementActivity.class);
                    nextIntent.putExtra("citi_cont_id", citi_cont_id);
                    nextIntent.putExtra("isLaunchCommentManage", isLaunchCommentManage);
                    // This target is started through managementLauncher so its result comes back
                    // to this activity; the other targets use plain startActivity.
                    managementLauncher.launch(nextIntent);
                    break;
                case "myTopics":
                    nextIntent = new Intent(this, NotificationsActivity.class);
                    startActivity(nextIntent);
                    break;
                case "board":
                    // nullまたは変換不可の場合はエラーになる
                    int articleId;
                    try {
                        // For example, ?article=42 yields 42; a missing or non-numeric value is
                        // logged and returns false.
                        articleId = Integer.valueOf(uri.getQueryParameter("article"));
                    } catch (NumberFormatException e) {
                        Log.e(AbstractSideMenuActivity.class.getSimpleName(), "articleIdの変換エラー");
                        return false;
                    }
                    nextIntent = new Intent(this, DiaryListActivity.class);
                    nextIntent.putExtra("intent_key_diary_article_id", articleId);
                    startActivity(nextIntent);
                    break;
                case "webContPrize":
                    nextIntent = new Intent(this, PrizeActivity.class);
                    // Tab indexes: webContPrize opens PrizeActivity on tab 0, webContPrizeHistory
                    // opens it on tab 2, and incentiveHistory opens IncentiveActivity on tab 2.
                    nextIntent.putExtra("tabPosition", 0);
                    startActivity(nextIntent);
                    break;
                case "incentiveHistory":
                    nextIntent = new Intent(this, IncentiveActivity.class);
                    nextIntent.putExtra("tabPosition", 2);
                    startActivity(nextIntent);
                    break;
                case "webContPrizeHistory":
                    nextIntent = new Intent(this, PrizeActivity.class);
                    nextIntent.putExtra("tabPosition", 2);
                    startActivity(nextIntent);
                    break;
            }
        }
        return nextIntent != null;
    }

    @Override
    public void onDismiss() {
        // チュートリアルが消えたらドロワーを使えるようにする
        drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
        );
    }

    @Override
    public void onBackPressed() {
        // While the tutorial is showing, the back key is swallowed entirely.
        if (TutorialHelper.isTutorialShowing(binding.tutorialView)) {
            return;
        }
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer closed, back ends the app. The timer is cancelled, the thread sleeps
            // 500 ms, and then the process kills itself instead of finishing the activity.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
