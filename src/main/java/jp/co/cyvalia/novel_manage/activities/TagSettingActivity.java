/*
 * Screen for viewing, adding and removing the tags of one novel content. onCreate builds a bean
 * from the content info in the intent, wires the input field and submit button to listener
 * objects, adds a MessageDialogFragment and sends a tag info request. Results arrive through
 * EventBus onEvent handlers, which only receive them while the activity is registered between
 * onResume and onPause. The current tag list (secondList) and the candidate list (itemList) share
 * one area, and showTagList and showCandidateList switch between them. Each successful add or
 * delete rebuilds the bean from the server's reply and sets RESULT_OK with an intent carrying the
 * new info.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.CandidateTagModel;
import jp.co.cyvalia.commonlibrary.models.TagInfoModel;
import jp.co.cyvalia.commonlibrary.models.data.NovelsComplete;
import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume;
import jp.co.cyvalia.commonlibrary.models.data.Rating;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.CandidateTagEntity;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfoEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.TagInfoRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.CategoryUtils;
import jp.co.cyvalia.commonlibrary.utils.EditTextUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.novel_manage.models.requestParams.DeleteContentTagRequestParams;

import unnamed.AbstractContentBinding;
import unnamed.AddContentTagModel;
import unnamed.AddTagClickListener;
import unnamed.CandidateTagAdapter;
import unnamed.EventBusRegistrar;
import unnamed.MessageDialogFragment;
import unnamed.NewNovelFragmentBean;
import unnamed.NovelContentInfoModel;
import unnamed.RecyclerDividerDecoration;
import unnamed.SearchClickListener;
import unnamed.SearchTextWatcher;
import unnamed.TagListAdapter;
import unnamed.TagSettingFocusListener;
import unnamed.TutorialHelper;

/**
 * タグを設定する画面.
 */
public class TagSettingActivity extends AppCompatActivity implements TagListAdapter.TagClickListener, DialogOkCancelFragment.DialogOKCancellCallback, CandidateTagAdapter.CandidateTagListener, DialogOkFragment.DialogOKCallback {

    /**
     * 確認ダイアログのキャンセルボタンが押下された場合.
     *
     * @param fragment 確認ダイアログ
     */
    @Override
    public void onOkCancelDialogNegativeButtonClicked(final DialogOkCancelFragment fragment) {

    }

    /**
     * 確認ダイアログのOKボタンが押下された場合. 選択されたタグを削除する.
     *
     * @param fragment 確認ダイアログ
     */
    @Override
    public void onOkCancelDialogPositiveButtonClicked(final DialogOkCancelFragment fragment) {
        // Builds the delete request from the bean's content id and selectedTag, so selectedTag
        // must be non-null when this dialog is confirmed. The reply is handled by the
        // NovelContentInfoModel onEvent handlers below.
        DeleteContentTagRequestParams contentTagRequestParams = new DeleteContentTagRequestParams(this);
        contentTagRequestParams.citi_cont_id = novelContentInfoBean.citi_cont_id;
        contentTagRequestParams.tag_id = selectedTag.getTagId();
        // This is the same string that onPause passes to requestQueue.cancelAll.
        NovelContentInfoModel novelContentInfoModel = new NovelContentInfoModel(this, requestQueue, "TagSettingActivity");
        requestTask.setModel(novelContentInfoModel, contentTagRequestParams);
        requestTask.execute();
        // The progress mask stays visible until one of the result handlers calls hideProgress.
        binding.progressMask.progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * OKボタンが押下された場合の処理.
     *
     * @param fragment OKボタンがついたダイアログ
     */
    @Override
    public void onOkDialogPositiveButtonClicked(final DialogOkFragment fragment) {
        // Only the dialog whose tag matches the string that the tag-list failure handler passes
        // closes the screen. The add and delete failures use other strings and leave it open.
        if (fragment.getTag().equals("api_error_tag")) {
            finish();
        }
    }

    public static final int DEFAULT_VALUE = 0;

    public AbstractContentBinding binding;
    public CandidateTagAdapter candidateAdapter;
    public InputMethodManager inputMethodManager;
    public boolean isLoading;
    /**
     * Current state of the content. It is rebuilt from every server reply and kept across
     * recreation through the instance state bundle.
     */
    public NewNovelFragmentBean novelContentInfoBean;
    public RequestQueue requestQueue;
    public EventBusRegistrar requestTask;

    // 選択されたタグ
    public TagInfo selectedTag;

    /**
     * Created in onCreate. Both the back key and the toolbar home button end up calling its
     * goBack.
     */
    public MessageDialogFragment taskFragment;
    /**
     * Null until the tag info request succeeds. The popular-tag code returns early while it is
     * null.
     */
    public TagInfoEntity tagInfoEntity;
    public TagListAdapter tagAdapter;

    // タグ追加APIの結果を受け取る.
    public void onEvent(AddContentTagModel.AddContentTagEvent event) {
        // Replaces the adapter's whole list with the server's tag list instead of appending the
        // new tag, so the rows match the server. If the tag list adapter does not exist yet, only
        // the bean is updated.
        hideProgress();
        NovelContentInfo info = (NovelContentInfo) event.getResults();
        // データを更新
        novelContentInfoBean = toContentBean(info);
        // Viewを更新
        TagListAdapter adapter = tagAdapter;
        ArrayList<TagInfo> tagInfoList = info.tag_info_list;
        if (adapter != null) {
            adapter.tags.clear();
            adapter.tags.addAll(tagInfoList);
            adapter.notifyDataSetChanged();
        }
        // Clears the input, then hides the keyboard and resets the field's underline colour.
        binding.textInput.setText("");
        refreshSearchLine(binding.textInput);
        // スネークーバーを表示
        SnackBarUtils.newSnackBarWithDismissBtn(binding.coordinator, "\u30bf\u30b0\u3092\u8ffd\u52a0\u3057\u307e\u3057\u305f", -1).show();
        // The result is set again after every change, so the caller receives the latest info
        // however many edits were made.
        Intent intent = ContentsManagementActivity.createIntent(this, info);// 変更を設定
        setResult(RESULT_OK, intent);
    }


    // タグの追加に失敗した場合
    public void onEvent(AddContentTagModel.AddContentTagErrorEvent event) {
        hideProgress();
        ApiUtils.showErrorDialogWithCallback(event, getFragmentManager(), "TagSettingActivity");
    }

    // タグ一覧の取得成功
    public void onEvent(TagInfoModel.SuccessEvent event) {
        // The adapter is built from the bean's tag list. The entity is kept only so popular tags
        // can be looked up by category later.
        tagInfoEntity = (TagInfoEntity) event.getResults();
        tagAdapter = new TagListAdapter(novelContentInfoBean.tag_info_list);
        tagAdapter.listener = this;
        binding.secondList.setAdapter(tagAdapter);
    }

    // タグ一覧の取得失敗
    public void onEvent(TagInfoModel.FailureEvent event) {
        // Passes the string that onOkDialogPositiveButtonClicked checks, so pressing OK on this
        // error finishes the activity.
        ApiUtils.showErrorDialogWithCallback(event, getFragmentManager(), "api_error_tag");
    }

    /**
     * 候補タグを受け取る.
     *
     * @param successEvent 成功イベント
     */
    public void onEvent(final CandidateTagModel.SuccessEvent successEvent) {

        // Creates the candidate adapter lazily from the popular tags of the content's category. If
        // tag info has not loaded, or the category has no popular entry, this reply is dropped.
        if (candidateAdapter == null) {
            // 候補タグのアダプターが未作成なら人気タグで作成する.
            final TagInfoEntity.PopularTagInfo popularTagInfo = tagInfoEntity == null ? null : tagInfoEntity.getPopularTagInfo(novelContentInfoBean.category_id);
            if (popularTagInfo == null) {
                return;
            }
            candidateAdapter = new CandidateTagAdapter(this, popularTagInfo.tag_info_list, novelContentInfoBean.category_id);
            candidateAdapter.listener = this;
            binding.itemList.setAdapter(candidateAdapter);
            // The divider and layout manager are added only here, together with the adapter's
            // creation, so they are attached once.
            binding.itemList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // レイアウトマネージャーを設定
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.itemList.setLayoutManager(layoutManager);
        }
        final CandidateTagEntity entity = (CandidateTagEntity) successEvent.getResults();
        candidateAdapter.clearCandidates();//まず初期化
        candidateAdapter.notifyDataSetChanged();
        // 候補タグを既存の一覧の先頭に追加
        candidateAdapter.clearCandidates();
        // The new list starts with the reply's candidates, followed by whatever the adapter holds
        // after clearCandidates. For example, a reply of [a, b] and an adapter holding [c] give
        // [a, b, c].
        ArrayList candidates = new ArrayList<>(entity.candidate_tag_list);
        candidates.addAll(candidateAdapter.candidates);
        candidateAdapter.candidates = candidates;
        candidateAdapter.notifyDataSetChanged();
        // Switches the shared area from the tag list to the candidate list.
        showCandidateList();
    }

    /**
     * タグ削除APIの結果を受け取る.
     *
     * @param event 成功イベント
     */
    public void onEvent(NovelContentInfoModel.ContentInfoEvent event) {
        hideProgress();

        final NovelContentInfo info = (NovelContentInfo) event.getResults();
        novelContentInfoBean = toContentBean(info);
        // Viewを更新:タグを削除
        final int pos = tagAdapter.tags.indexOf(selectedTag);
        tagAdapter.tags.remove(selectedTag);
        tagAdapter.notifyItemRemoved(pos);
        // Clears the selection so the next delete needs a new choice.
        selectedTag = null;
        refreshSearchLine(binding.textInput);
        // スネークーバーを表示
        SnackBarUtils.newSnackBarWithDismissBtn(binding.coordinator, "\u30bf\u30b0\u3092\u524a\u9664\u3057\u307e\u3057\u305f", 0).show();
        Intent intent = ContentsManagementActivity.createIntent(this, info);// 変更を設定
        setResult(RESULT_OK, intent);
    }

    // タグの削除時の通信失敗
    public void onEvent(NovelContentInfoModel.ContentInfoErrorEvent event) {
        hideProgress();
        // Uses the string "api", so pressing OK on this error does not finish the screen.
        ApiUtils.showErrorDialog(event, getFragmentManager(), "api");
    }

    @Override
    public void onBackPressed() {
        // The back key is handled in priority order: the tutorial overlay swallows it, then an
        // open candidate list returns to the tag list, and only otherwise does the dialog
        // fragment's goBack run.
        if (TutorialHelper.isTutorialShowing(binding.overlayContainer)) {
            // チュートリアル表示中は何もしない。
        } else if (binding.itemList.getVisibility() == View.VISIBLE) {
            // 候補タグを表示しているときはタグ一覧に戻る。
            showTagList();
        } else {
            taskFragment.goBack();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tag_setting);

        // The intent must carry a NovelContentInfo under this key; toContentBean reads its fields,
        // so a missing extra fails here.
        NovelContentInfo info = (NovelContentInfo) getIntent().getSerializableExtra("bundle_key_content_info");
        novelContentInfoBean = toContentBean(info);
        // The same request task object is reused for the tag info request and later delete
        // requests, each time via setModel followed by execute.
        requestTask = new EventBusRegistrar(this);
        requestTask.setCallerForReRegisterEventBus(this);
        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hideProgress();


        // ツールバーを設定
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Fades the tag list in from fully transparent to opaque over 800 ms.
        final AlphaAnimation listAnimation = new AlphaAnimation(0, 1);
        listAnimation.setDuration(800);
        binding.secondList.setAnimation(listAnimation);
        binding.secondList.setVisibility(View.VISIBLE);

        // タグ一覧の区切り線を設定
        binding.secondList.addItemDecoration(new RecyclerDividerDecoration(this));

        // レイアウトマネージャーを設定
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.secondList.setLayoutManager(layoutManager);

        // Each input listener receives this activity, so it can reach the activity's public fields
        // and methods.
        binding.textInput.setOnFocusChangeListener(new TagSettingFocusListener(this));
        binding.textInput.setOnClickListener(new SearchClickListener(this));
        binding.textInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.submitButton.setOnClickListener(new AddTagClickListener(this));
        hideProgress();
        // Any MessageDialogFragment that the FragmentManager restored after recreation is removed
        // first, so only the new instance is registered under TAG.
        taskFragment = MessageDialogFragment.newInstance();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        android.app.Fragment restored = getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        if (restored instanceof MessageDialogFragment) {
            transaction.remove(restored);
        }
        transaction.add(taskFragment, MessageDialogFragment.TAG);
        transaction.commit();
        TutorialHelper.showTutorialOnce(this, binding.overlayContainer, TutorialType.TAG);

        // Requests tag info for the novel master category without app login. The reply goes to the
        // TagInfoModel onEvent handlers.
        TagInfoRequestParams params = new TagInfoRequestParams(this);
        params.app_login = false;
        params.master_category_id = CategoryUtils.novelMasterCategory(this);
        TagInfoModel model = new TagInfoModel(this, requestQueue, "TagSettingActivity");
        requestTask.setModel(model, params);
        requestTask.execute();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            taskFragment.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, events are not delivered and requests under this activity's tag are
        // cancelled. The next onResume registers the activity again.
        EventBus.getDefault().unregister(this);
        requestQueue.cancelAll("TagSettingActivity");
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so it overwrites the bean built from the intent and keeps tag
        // edits made before recreation.
        novelContentInfoBean = (NewNovelFragmentBean) savedInstanceState.getSerializable("bundle_key_novel_content_info_bean");
        tagInfoEntity = (TagInfoEntity) savedInstanceState.getSerializable("bundle_key_tag_info_entity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus register throws if this subscriber is already registered, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putSerializable("bundle_key_novel_content_info_bean", novelContentInfoBean);
        outState.putSerializable("bundle_key_tag_info_entity", tagInfoEntity);

    }

    /**
     * 人気タグを候補タグ一覧に表示する.
     */
    public static void setupPopularTagList(TagSettingActivity activity) {
        // タグ情報が未取得の場合、処理しない
        if (activity.tagInfoEntity == null) {
            return;
        }
        // Looks up the popular tags for the content's category. With no entry for that category,
        // nothing is shown.
        TagInfoEntity.PopularTagInfo popularTagInfo = activity.tagInfoEntity.getPopularTagInfo(activity.novelContentInfoBean.category_id);
        if (popularTagInfo == null) {
            return;
        }
        boolean isVisible = activity.binding.itemList.getVisibility() == View.VISIBLE;
        // 候補タグ一覧が表示されている場合は実行しない
        if (isVisible) {
            return;
        }

        // The adapter, divider and layout manager are set up only once. Later calls just make the
        // existing list visible again.
        if (activity.candidateAdapter == null) {
            activity.candidateAdapter = new CandidateTagAdapter(activity, popularTagInfo.tag_info_list, activity.novelContentInfoBean.category_id);
            activity.candidateAdapter.listener = activity;
            activity.binding.itemList.setAdapter(activity.candidateAdapter);
            activity.binding.itemList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            // レイアウトマネージャーを設定
            final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            activity.binding.itemList.setLayoutManager(layoutManager);
        }
        activity.showCandidateList();
    }


    /**
     * NovelContentInfoBeanに変換する.
     *
     * @param entity 作品情報
     * @return 変換した作品情報
     */
    public final NewNovelFragmentBean toContentBean(NovelContentInfo entity) {
        // Copies the entity's fields and derives the selector positions: the category index from
        // the app info category list, and the volume, progress and rating ordinals from their id
        // lookups. The tag list reference is assigned directly, not rebuilt.
        final AppInfoEntity appInfo = AppInfoEntity.getAppInfoEntity(this);
        final NewNovelFragmentBean bean = new NewNovelFragmentBean();
        bean.citi_cont_id = entity.citi_cont_id;
        bean.title = entity.title;
        bean.content_abstract = entity.content_abstract;
        bean.category_id = entity.category_id;
        bean.category_name = entity.category_name;
        bean.categoryIndex = appInfo.novelCategoryInfo.novelCategoryInfos.getIndexBy(entity.category_id);
        bean.volume = entity.volume;
        bean.volumeIndex = NovelsVolume.getOrdinalById(entity.volume);
        bean.progress = entity.progress;
        bean.progressIndex = NovelsComplete.getOrdinalById(entity.progress);
        bean.r_sitei = entity.r_sitei;
        bean.ratingIndex = Rating.getOrdinalById(entity.r_sitei);
        bean.useComment = entity.use_comment;
        bean.cover_url = entity.cover_url;
        bean.tag_info_list = entity.tag_info_list;

        return bean;
    }


    /**
     * タグ一覧を表示する.
     */
    public final void showTagList() {
        // The two lists are never shown together; the background colour changes with whichever one
        // is visible.
        binding.itemList.setVisibility(View.GONE);
        binding.secondList.setVisibility(View.VISIBLE);
        binding.contentContainer.setBackgroundColor(ResourcesUtils.getColor(this, R.color.tag_list_background));
    }

    /**
     * キーボードを閉じ、検索フォームにつけられているライン色を初期化.
     *
     * @param view フォーカスの外れたview
     */
    public final void refreshSearchLine(final View view) {
        // Hides the keyboard using the window token of the given view, then resets the underline
        // colour of the search field.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED);
        EditTextUtils.setEditTextLineColor(binding.textInput, ResourcesUtils.getColor(view.getContext(), R.color.light_grey));
    }

    /**
     * 候補タグ一覧を表示する.
     */
    public final void showCandidateList() {
        binding.secondList.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);
        binding.contentContainer.setBackgroundColor(ResourcesUtils.getColor(this, R.color.transparent_black));
    }

    /**
     * ProgressBarを隠す.
     */
    public final void hideProgress() {
        // Called in onCreate and by each result handler, so the mask is only visible while a
        // request sent from the dialog callback is pending.
        binding.progressMask.progressbar.setVisibility(View.GONE);
    }

}
