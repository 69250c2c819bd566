/*
 * Wraps DiaryArticleCommentAdapter for articles that may not take comments. When comments are
 * allowed, every call goes to the parent. Otherwise the list is two rows: the parent's header at
 * position 0 and a message row of its own view type at position 1, built from the
 * not-allowed-comment layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.databinding.DailyArticleDetailNotAllowedCommentTextBinding;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;

/**
 * コメントのない記事の一覧. コメントを受け付けない記事では、並び替えの行の代わりにその旨を表示する.
 */
public class EmptyDiaryCommentListAdapter extends DiaryArticleCommentAdapter {
    /**
     * Must differ from every view type the parent returns, or the parent's rows would be given
     * this row's holder.
     */
    private static final int NOT_ALLOWED_COMMENT_VIEW = 5;

    public EmptyDiaryCommentListAdapter(Context context, DiaryCommentListEntity diaryComments) {
        super(context, diaryComments);
    }

    public boolean isCommentAllowed() {
        return diaryComments.article_info.allow_comment;
    }

    @Override
    public int getItemCount() {
        // 受け付けないときは見出しとその旨の2行
        return isCommentAllowed() ? super.getItemCount() : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with comments off, getItemCount is 2. Position 0 gets the parent's type and
        // position 1 gets 5, which onCreateViewHolder turns into the message row.
        if (position == 1 && !isCommentAllowed()) {
            return NOT_ALLOWED_COMMENT_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NOT_ALLOWED_COMMENT_VIEW) {
            DailyArticleDetailNotAllowedCommentTextBinding binding = DailyArticleDetailNotAllowedCommentTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated root.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
