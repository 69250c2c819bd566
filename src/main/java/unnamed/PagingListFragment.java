/*
 * Two flags outlive each view: isLoading, set by onStartLoading, and isLoaded, set by
 * onContentUpdated and cleared by resetContents. A subclass calls onStartLoading when a request
 * begins and onContentUpdated when its rows arrive. Each new view reads the flags to show the
 * progress bar, reattach the end-of-list scroll listener, or request the first page. onDestroyView
 * drops the views and the listener while the adapter and the flags stay.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment;

/**
 * Loads its rows page by page: the first page when the view first appears, again on a pull-down,
 * and the next page when the end of the list is scrolled to while hasMorePages is true. The
 * subclass receives its results on the default EventBus while resumed; childTag, from the
 * arguments, tells its requests apart from those of other lists.
 */
public abstract class PagingListFragment extends Fragment {

    public static final String KEY_CHILD_TAG = "child_tag";

    public String childTag;
    public RecyclerView recyclerView;
    public View progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept across view recreation, so the list keeps its rows.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView.OnScrollListener pagingScrollListener;
    /**
     * True from onStartLoading on; while it is set, neither the scroll listener nor a new view
     * starts another load.
     */
    public boolean isLoading;
    /**
     * Set once rows have arrived and cleared by resetContents; a new view with it set reattaches
     * paging instead of reloading.
     */
    public boolean isLoaded;

    public abstract RecyclerView.Adapter createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract boolean hasMorePages();

    public abstract void loadNextPage();

    public abstract void reloadFirstPage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        childTag = requireArguments().getString(KEY_CHILD_TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paging_list, container, false);
        recyclerView = view.findViewById(R.id.paging_list);
        progressBar = view.findViewById(R.id.paging_list_progress);
        swipeRefreshLayout = view.findViewById(R.id.paging_list_refresh);
        // The scroll listener added in onContentUpdated casts this to LinearLayoutManager, so
        // createLayoutManager must return one or a subclass of it.
        recyclerView.setLayoutManager(createLayoutManager());
        if (adapter == null) {
            adapter = createAdapter();
        }
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
        // A view recreated in the middle of a load shows the progress bar again.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The old listener was dropped in onDestroyView, so loaded content only needs paging
        // reattached; otherwise the first page is requested unless a load is already running.
        if (isLoaded) {
            onContentUpdated();
        } else if (!isLoading) {
            reloadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
        recyclerView = null;
        progressBar = null;
        swipeRefreshLayout = null;
        // Cleared so onContentUpdated adds a fresh listener to the next view's RecyclerView
        // instead of returning early.
        pagingScrollListener = null;
    }

    /**
     * 読み込み開始: プログレスを表示する.
     */
    public void onStartLoading() {
        isLoading = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 中身が更新された: 続きがあれば末尾までのスクロールで次のページを読む.
     */
    public void onContentUpdated() {
        isLoaded = true;
        // With no view yet, only the flag is kept and onViewCreated adds the listener later; a
        // listener already present is not added twice.
        if (recyclerView == null || pagingScrollListener != null) {
            return;
        }
        pagingScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                // Example: with 20 rows and row 19 visible, 19 >= 19 loads the next page; with 0
                // rows findLastVisibleItemPosition gives -1, so -1 >= -1 also loads when
                // hasMorePages is true.
                if (!isLoading && hasMorePages()
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        };
        recyclerView.addOnScrollListener(pagingScrollListener);
    }

    /**
     * 一覧を空にする.
     */
    public void clearList() {
        resetContents(null, true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 保持している中身を捨てる. サブクラスは自分のデータも捨てる.
     */
    public void resetContents(String[] tabLabels, boolean reset) {
        // The base class only drops the loaded flag, so the next view requests the first page
        // again; the arguments are for subclasses.
        isLoaded = false;
    }

    /**
     * APIエラーのメッセージをダイアログで表示する.
     */
    public void handleFailureEvent(VolleyApiAccessErrorEvent event) {
        stopRefreshing();
        SupportDialogOkFragment.newInstance("", event.getResults().body.error_message_list, false)
                .show(getParentFragmentManager(), childTag);
    }
}
