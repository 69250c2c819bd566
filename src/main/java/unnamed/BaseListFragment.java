package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.views.adapters.RetryButtonViewAdapter;

/**
 * Subclasses supply the adapter and layout manager. The adapter outlives the view, so the list
 * keeps its state when the view is recreated. The data is requested when the adapter is first
 * made; results arrive on EventBus while the fragment is resumed.
 */
public abstract class BaseListFragment extends Fragment {

    public boolean isLoading = false;

    public FragmentListBinding binding;
    public RecyclerView recyclerView;
    public boolean isCreated;
    public boolean showDivider;
    public RecyclerView.Adapter adapter;

    public abstract RecyclerView.Adapter createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Sends the request for the list's data.
     */
    public abstract void loadData();

    public void addDividerDecoration() {
        RecyclerDividerDecoration itemDecoration =
                new RecyclerDividerDecoration(getActivity());
        // onCreate resets showDivider to true, so a subclass must clear it after super.onCreate
        // and before the view is created to hide the last divider.
        if (!showDivider) {
            itemDecoration.drawLastDivider = false;
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        isCreated = true;
        showDivider = true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.fragment_list, null, false);
        recyclerView = binding.rvList;
        // A fresh layout manager for each view, since one cannot be attached to two RecyclerViews.
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // Reuses the adapter saved in onDestroyView, so createAdapter runs only for the first
        // view.
        if (adapter == null) {
            adapter = createAdapter();
            loadData();
        }
        recyclerView.setAdapter(adapter);

        addDividerDecoration();

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Durations are in milliseconds. A zero change duration makes item updates appear without
        // a cross-fade.
        animator.setAddDuration(1000);
        animator.setChangeDuration(0);
        animator.setRemoveDuration(100);
        recyclerView.setItemAnimator(animator);

        // Restores the loading state when the view is recreated.
        if (isLoading) {
            binding.loadingLayout.progressbar.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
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

    /**
     * Shows the messages in place of the list. An empty state shows them without the retry button.
     */
    public void showErrorMessages(String[] messages, boolean empty) {
        RetryButtonViewAdapter retryAdapter = new RetryButtonViewAdapter(getActivity(), v -> onRetry());
        retryAdapter.setErrorMessages(messages);
        retryAdapter.setButtonHidden(empty);
        recyclerView.setAdapter(retryAdapter);
    }

    /**
     * Puts a fresh list in place of the messages and requests the data again.
     */
    public void onRetry() {
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        isCreated = false;

        adapter = recyclerView.getAdapter();
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    /**
     * Needs the binding from onCreateView and throws NullPointerException before the first view
     * exists.
     */
    public final void showProgress() {
        isLoading = true;
        binding.loadingLayout.progressbar.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        isLoading = false;
        binding.loadingLayout.progressbar.setVisibility(View.GONE);
    }
}
