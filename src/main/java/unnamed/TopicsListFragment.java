package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity;
import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.NotificationWebViewActivity;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the listener
 * interface.
 */
public class TopicsListFragment extends BaseListFragment
	implements ContentsAdapter.ScoreTargetAdapterCallbacks, View.OnClickListener, RefreshableFragment {

    public static final String TAG = TopicsListFragment.class.getSimpleName();

    /**
     * Set when a saved list is restored, so the next loadData call uses that list instead of
     * sending a request. The flag is cleared after one use.
     */
    private static final String KEY_ENTITY = "entity";
    public ContentsAdapter adapter;
    public TopicsEntity topicsEntity;
    public OnChangeTopicsListener listener;
    public boolean skipNextLoad = false;
    public final ActivityResultLauncher<Intent> topicsLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultDispatcher(this));

    @Override
    public void markTopicsRead() {
        // This runs only while unread topics remain. It marks every current topic number as read
        // and re-saves the topic info. It then redraws the list so the unread markers clear, and
        // tells the host. topicsEntity must be non-null here.
        if (TopicsModel.getNotYetReadTopicsNum(SharedPrefsKeys.Topics.class, this.getContext()) > 0) {
            TopicsModel.saveHasReadTopics(
                SharedPrefsKeys.Topics.class
                ,this.getContext()
                , this.topicsEntity.getTopicsNos()
            );
            TopicsModel.saveTopicsInfoToPrefs(SharedPrefsKeys.Topics.class, this.getActivity(), this.topicsEntity);
            adapter.notifyDataSetChanged();
            listener.onTopicsChanged();
        }
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position) {
        // Position is ignored. A non-empty list makes every row type 0. An empty list has one row
        // of type 1, to match getItemCount.
        return topicsEntity.getTopicsList().size() > 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ContentsAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Types follow getItemViewType. Any other type returns null.
        switch (type) {
            case 0:
                return new TopicViewHolder(inflater, parent);
            case 1:
                return new NodataTextViewHolder(inflater, parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        switch (adapter.getItemViewType(position)) {
            case 0: {
                // The position indexes the topic list directly, because type 0 only occurs when
                // the list is non-empty. The unread flag is true when the topic number string is
                // missing from the saved read set.
                TopicsEntity.TopicsContents contents =
                    (TopicsEntity.TopicsContents) topicsEntity.getTopicsList().get(position);
                ((TopicViewHolder) holder).bind(
                    position
                    , contents.topix_info.text
                    , contents.topix_info.up_time
                    , !TopicsModel.getHasReadTopicsFromPrefs(SharedPrefsKeys.Topics.class, this.getContext())
                        .contains(contents.getTopicsNoString())
                    , this);
                break;
            }
            case 1:
                ((NodataTextViewHolder) holder).setText(R.string.msg_topic_is_not_exist);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnChangeTopicsListener. Otherwise the error is logged and the
        // ClassCastException is rethrown, so attaching fails at once.
        try {
            listener = (OnChangeTopicsListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, String.valueOf(context.getClass()) + "はOnChangeTopicsListFragmentListenerの実装が必要。");
            throw e;
        }
    }

    @Override
    public void onClick(View v) {
        v.toString();
        // The clicked view's tag must be an Integer row position. A missing tag throws when it is
        // unboxed.
        final int position = (Integer) v.getTag();
        final String url =
            ((TopicsEntity.TopicsContents) topicsEntity.getTopicsList().get(position)).topix_info.detail_url;
        int mode = NotificationWebViewActivity.REQUEST_NONE;
        final Intent intent = AbstractWebViewActivity.createIntent(
            getContext(),
            NotificationWebViewActivity.class,
            url);
        intent.putExtra("position", position);
        topicsLauncher.launch(intent);
        // The host is told right after the launch, not when the web view returns.
        listener.onTopicsChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // restore the list instead of loading it again
        if (savedInstanceState != null) {
            // The restored entity is shown as it is. skipNextLoad makes the following loadData
            // return without a request.
            topicsEntity = (TopicsEntity) savedInstanceState.getSerializable(KEY_ENTITY);
            skipNextLoad = true;
        }
    }


    public void onEvent(TopicsModel.SuccessEvent event) {
        this.hideProgress();
        adapter = (ContentsAdapter) recyclerView.getAdapter();
        // The old rows are reported removed before the entity is swapped and the new ones inserted
        // afterwards, so the rows are rebuilt from the new list. The host is told only when saving
        // returns true.
        adapter.notifyItemsRemovedFrom(0);
        topicsEntity = (TopicsEntity) event.getResults();
        // お知らせを取得後にprefsに既読情報を一次保存
        if (TopicsModel.saveTopicsInfoToPrefs(SharedPrefsKeys.Topics.class, this.getContext(), this.topicsEntity)) {
            listener.onTopicsChanged();
        }
        adapter.notifyItemsInsertedFrom(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After a failure the entity is null and nothing is saved. A restore then leaves
        // skipNextLoad false and loads again.
        if (topicsEntity != null) {
            outState.putSerializable(KEY_ENTITY, topicsEntity);
        }
    }

    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        // A null entity shows no rows. An empty list shows one no-data row.
        if (topicsEntity != null) {
            return topicsEntity.getTopicsList().size() == 0 ? 1 : topicsEntity.getTopicsList().size();
        } else {
            return 0;
        }
    }

    @Override
    public void loadData() {
        if (skipNextLoad) {
            skipNextLoad = false;
            return;
        }
        final RequestQueue queue = RequestQueueManager.getInstance().getRequestQueue(requireContext());
        TopicsModel model = new TopicsModel(this.getContext(), queue, TAG);
        model.executeNoParams();
        // The success and failure events both hide this progress.
        this.showProgress();
    }

    public void onEvent(TopicsModel.FailureEvent event) {
        new StringBuilder().append("onEvent :TopicsModel.FailureEvent").append(event);
        // With the entity cleared, the list shows no rows and nothing is saved on rotation.
        topicsEntity = null;
        this.hideProgress();
        this.showErrorMessages(event.getResults().body.error_message_list, false);
    }

    @Override
    public void onRetry() {
    }


    public interface OnChangeTopicsListener {
        void onTopicsChanged();
    }
}
