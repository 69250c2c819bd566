/*
 * Asks for the next page once the last item is fully visible. isLoading starts true and clears
 * only after the item count rises above the last recorded count. A new request therefore waits
 * until the previous page has arrived. The layout manager must be a LinearLayoutManager.
 */
package jp.co.cyvalia.commonlibrary.views.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnPagingScrollListener extends RecyclerView.OnScrollListener {
    public boolean isLoading = true;
    private int mPreviousItemCount = 0;

    public OnPagingScrollListener() {
        super();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int totalItemCount = manager.getItemCount();
        // Adding one turns the position into a count. For example, with 20 items and position 19
        // fully visible, this gives 20, which meets the check below.
        int visibleCount = manager.findLastCompletelyVisibleItemPosition() + 1;

        if (isLoading && totalItemCount > mPreviousItemCount) {
            isLoading = false;
            mPreviousItemCount = totalItemCount;
        }

        if (!isLoading && visibleCount >= totalItemCount) {
            onLoadNextPage();
            // Scroll events do nothing until the item count rises again.
            isLoading = true;
        }
    }

    /**
     * ページング処理をここに書く
     */
    abstract public void onLoadNextPage();

}
