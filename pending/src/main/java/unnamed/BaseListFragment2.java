package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses supply the adapter and layout manager. The adapter outlives the view, so the list
 * keeps its state when the view is recreated.
 */
public abstract class BaseListFragment2 extends Fragment {

    public boolean isLoading = false;

    public FragmentListBinding binding;
    public RecyclerView recyclerView;
    public boolean isCreated;
    public boolean showDivider;
    public RecyclerView.Adapter adapter;

    public abstract RecyclerView.Adapter createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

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
                        2131492967, null, false);
        recyclerView = binding.rvList;
        // A fresh layout manager for each view, since one cannot be attached to two RecyclerViews.
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // Reuses the adapter saved in onDestroyView, so createAdapter runs only for the first
        // view.
        if (adapter == null) {
            adapter = createAdapter();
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
    public void onDestroyView() {

        super.onDestroyView();
        isCreated = false;

        adapter = recyclerView.getAdapter();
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
