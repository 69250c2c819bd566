/*
 * Loads the next diary page while the list is scrolled downward. Each downward scroll event stores
 * the child count, total item count and first visible position on the activity's fields. When the
 * visible rows reach the end of the list and the loaded entity reports a next page, it asks the
 * activity's state object to load that page.
 */
package jp.co.cyvalia.novel_manage.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 日記リストのスクロールイベントのリスナー.
 * 末尾までスクロールされ次のページがある場合に次のページを読み込む.
 */
public class DiaryScrollListener extends RecyclerView.OnScrollListener {
    public final DiaryListActivity activity;
    public final LinearLayoutManager layoutManager;

    public DiaryScrollListener(final DiaryListActivity activity, final LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final boolean isDownDirection = dy > 0;
        if (isDownDirection) {
            activity.savedPosition = layoutManager.getChildCount();
            activity.savedLimit = layoutManager.getItemCount();
            activity.savedOffset = layoutManager.findFirstVisibleItemPosition();
            // For example, 5 child views starting at position 15 in a 20-item list give 5 + 15 =
            // 20 >= 20, so the end is reached; at position 14 the sum is 19 and nothing loads.
            if (activity.savedPosition + activity.savedOffset >= activity.savedLimit) {
                if (activity.articleListEntity.next_page) {
                    activity.state.loadNextPage(activity);
                }
            }
        }
    }
}
