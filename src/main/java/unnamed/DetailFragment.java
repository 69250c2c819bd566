/*
 * Loads the author's topics, keeps them in topicsEntity and lists them through a ContentsAdapter
 * that calls back into this fragment for counts, view types, holders and binding. A successful
 * load saves the topics to preferences and notifies the host when that save reports true.
 * markTopicsRead later records every loaded topic number as read. The host context must implement
 * NotificationTabListener, and a tap on a row opens its detail page in
 * NotificationWebViewActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity;
import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.NotificationWebViewActivity;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.entities.TopicsManageEntity;

/**
 * The notifications tab with the topics the site sends to authors. A row opens its page; the rows
 * are marked read when the screen is left.
 */
public class DetailFragment extends BaseListFragment
        implements ContentsAdapter.ScoreTargetAdapterCallbacks, View.OnClickListener, RefreshableFragment {

    public static final String TAG = DetailFragment.class.getSimpleName();

    public TopicsManageEntity topicsEntity;
    public NotificationTabListener listener;

    /**
     * The host is told when the read state of these topics changes.
     */
    public interface NotificationTabListener {
        void onTopicsChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement NotificationTabListener, so the
        // listener is set before any load or mark calls it.
        listener = (NotificationTabListener) context;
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
    public void loadData() {
        new ManageTopicsRequest(getContext(), RequestQueueManager.getInstance().getRequestQueue(requireContext()), TAG)
                .executeNoParams();
        // Progress is shown after the request is queued; both result events hide it again.
        showProgress();
    }

    public void onEvent(ManageTopicsRequest.ManageTopicsSuccessEvent event) {
        hideProgress();
        topicsEntity = (TopicsManageEntity) event.getResults();
        if (TopicsModel.saveTopicsInfoToPrefs(SharedPrefsKeys.TopicsManage.class, getContext(), topicsEntity)) {
            listener.onTopicsChanged();
        }
        // The adapter reads topicsEntity through the callbacks below, so it is refreshed only
        // after the field is set.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onEvent(ManageTopicsRequest.ManageTopicsFailureEvent event) {
        // Clearing the entity makes getItemCount return 0 and keeps markTopicsRead from writing
        // stale topic numbers.
        topicsEntity = null;
        hideProgress();
        showErrorMessages(event.getResults().body.error_message_list, false);
    }

    @Override
    public void markTopicsRead() {
        // Does nothing until topics have loaded, or when the stored unread count is 0; otherwise
        // all loaded numbers are saved as read at once.
        if (topicsEntity != null
                && TopicsModel.getNotYetReadTopicsNum(SharedPrefsKeys.TopicsManage.class, getContext()) > 0) {
            TopicsModel.saveHasReadTopics(SharedPrefsKeys.TopicsManage.class, getContext(), topicsEntity.getTopicsNos());
            listener.onTopicsChanged();
        }
    }

    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        if (topicsEntity == null) {
            return 0;
        }
        // An empty list still gives one row, the no-data message: 0 topics give 1 row, and 3
        // topics give 3 rows.
        return topicsEntity.getTopicsList().isEmpty() ? 1 : topicsEntity.getTopicsList().size();
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position) {
        // Type 1 marks that single no-data row; with any topic present, every row is type 0.
        return topicsEntity.getTopicsList().isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return viewType == 0 ? new TopicViewHolder(inflater, parent) : new NodataTextViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        if (adapter.getItemViewType(position) == 1) {
            ((NodataTextViewHolder) holder).setText(R.string.msg_topic_is_not_exist);
            return;
        }
        TopicsManageEntity.TopicsContentEntity contents = topicsEntity.getTopicsList().get(position);
        // A topic counts as unread when its number string is missing from the read set in
        // preferences.
        boolean isYetRead = !TopicsModel.getHasReadTopicsFromPrefs(SharedPrefsKeys.TopicsManage.class, getContext())
                .contains(contents.getTopicsNoString());
        ((TopicViewHolder) holder).bind(position, contents.topix_info.text, contents.topix_info.up_time, isYetRead, this);
    }

    @Override
    public void onClick(View v) {
        // The row position comes from the clicked view's tag, which must be an Integer for this
        // unboxing to succeed.
        int position = (Integer) v.getTag();
        String url = topicsEntity.getTopicsList().get(position).topix_info.detail_url;
        Intent intent = AbstractWebViewActivity.createIntent(getContext(), NotificationWebViewActivity.class, url);
        startActivity(intent);
    }
}
