/*
 * On each downward scroll, copies the layout manager's counts into the activity's fields. When no
 * load is running, a next page exists and the last item has come into view, it asks the activity
 * to load the comments that follow the id of the last loaded comment.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity;

/**
 * 日記コメント一覧のスクロールリスナー.
 * 末尾までスクロールされ次のページがある場合に、最後のコメントの続きを読み込む.
 */
public class CommentScrollListener extends RecyclerView.OnScrollListener {
    public final DiaryArticleManagementActivity activity;
    public final LinearLayoutManager layoutManager;

    public CommentScrollListener(DiaryArticleManagementActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and scrolls with no vertical movement never trigger a load.
        if (dy <= 0) {
            return;
        }
        activity.visibleItemCount = layoutManager.getChildCount();
        activity.totalItemCount = layoutManager.getItemCount();
        activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
        DiaryCommentListEntity entity = activity.commentListEntity;
        // For example, 5 visible rows starting at position 15 out of 20 gives 5 + 15 = 20 >= 20,
        // so the next page is loaded. The loading flag stops further scrolls from starting a
        // second load while one is running.
        if (!activity.loading && entity != null && entity.next_page
                && activity.visibleItemCount + activity.scrollPosition >= activity.totalItemCount) {
            List<DiaryCommentListEntity.DiaryCommentListContents> comments = entity.comment_list;
            // The id of the last comment already loaded marks where the next page starts.
            activity.loadComments(comments.get(comments.size() - 1).comment_info.comment_id);
        }
    }
}
