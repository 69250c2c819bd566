/*
 * Shows one diary article's comments in a `RecyclerView` as a header, a sort-button row, one row
 * per comment and a footer. The comment rows are bound from `diaryComments.comment_list`.
 * `getItemCount` and `getItemViewType` map each adapter position to a view type and
 * `onCreateViewHolder` inflates the matching binding. `onBindViewHolder` fills that binding and
 * stores the comment's list index on the holder. A tap on a comment's delete button reads that
 * stored index and passes the comment to `listener`, which must be set before any click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleAuthorCommentBinding;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleCommentBinding;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleDetailHeader;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleDetailSortButtonsBinding;
import jp.co.cyvalia.commonlibrary.databinding.ListItemDiaryFooterBinding;
import jp.co.cyvalia.commonlibrary.loaders.DraweeImageLoader;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity;

public class DiaryArticleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by `getItemViewType` and switched on by `onCreateViewHolder`.
     */
    private static final int HEADER_VIEW = 0;
    private static final int SORT_BUTTONS_VIEW = 1;
    private static final int COMMENT_VIEW = 2;
    private static final int AUTHOR_COMMENT_VIEW = 3;
    private static final int FOOTER_VIEW = 4;
    /**
     * Counts the rows that are not comments (header, sort buttons and footer). It shares the value
     * 3 with `AUTHOR_COMMENT_VIEW` only by chance, so the two are not interchangeable.
     */
    private static final int ADDITION_ITEM = 3;

    /**
     * Cast to `DiaryArticleManagementActivity` on each delete click, so it must hold that activity
     * by then.
     */
    public CommentActionListener listener;

    public DraweeImageLoader imageLoader;
    public Context context;
    public DiaryCommentListEntity diaryComments;

    public DiaryArticleCommentAdapter(Context context, DiaryCommentListEntity diaryComments) {
        this.context = context;
        this.diaryComments = diaryComments;
        imageLoader = new DraweeImageLoader(context);
    }

    /**
     * Loads an avatar clipped to a circle, with a grey border whose width comes from a dimension
     * resource. It passes the default-avatar and small progress-circle drawables, 420 and 420, and
     * center-crop scaling to the loader.
     */
    public final void loadProfileImage(String url, SimpleDraweeView imageView) {
        RoundingParams roundingOptions = new RoundingParams();
        roundingOptions.setRoundAsCircle(true);
        roundingOptions.setBorder(
                ResourcesUtils.getColor(context, R.color.grey),
                ResourcesUtils.getFloat(context, R.dimen.user_image_circle_border_width)
        );
        imageLoader.load(url, imageView, roundingOptions, R.drawable.default_avatar, R.drawable.progress_circle_small, 420, 420, ScalingUtils.ScaleType.CENTER_CROP);
    }

    @Override
    public int getItemCount() {
        // With two comments the count is 5: positions 0 and 1 are the header and sort buttons, 2
        // and 3 are comments, and 4 is the footer. An empty list still gives 3 rows.
        return diaryComments.comment_list.size() + ADDITION_ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        }
        if (position == 1) {
            return SORT_BUTTONS_VIEW;
        }
        // The last position is size + 2; with two comments that is 4.
        if (position == diaryComments.comment_list.size() - 1 + ADDITION_ITEM) {
            return FOOTER_VIEW;
        }
        // `position - ADDITION_ITEM + 1` equals `position - 2`, the same index `onBindViewHolder`
        // uses. For example, position 2 reads comment 0.
        if (diaryComments.comment_list.get(position - ADDITION_ITEM + 1).comment_info.is_author) {
            return AUTHOR_COMMENT_VIEW;
        }
        return COMMENT_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, and each branch binds only its own kind of row.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.binding.setArticle(diaryComments.article_info);
            headerViewHolder.binding.executePendingBindings();
        }
        if (holder instanceof SortButtonsViewHolder) {
            SortButtonsViewHolder sortButtonsViewHolder = (SortButtonsViewHolder) holder;
            sortButtonsViewHolder.binding.setDiary(diaryComments);
            sortButtonsViewHolder.binding.executePendingBindings();
            // Hidden after the pending bindings run, so this is the last visibility written in
            // this bind.
            sortButtonsViewHolder.binding.diaryArticleSortSpinner.setVisibility(View.GONE);
        }
        if (holder instanceof AuthorCommentViewHolder) {
            // Positions 2 onward map to comments 0 onward.
            DiaryCommentListEntity.DiaryCommentListContents diaryComment = diaryComments.comment_list.get(position - 2);
            AuthorCommentViewHolder authorCommentViewHolder = (AuthorCommentViewHolder) holder;
            authorCommentViewHolder.binding.setDiaryAuthorComment(diaryComment);
            authorCommentViewHolder.binding.executePendingBindings();
            authorCommentViewHolder.binding.commentDelete.setVisibility(View.VISIBLE);
            loadProfileImage(diaryComment.user_info.prof_image_url, authorCommentViewHolder.binding.diaryArticleCommentProfileImage);
            // The index is saved so that a later click can fetch the same comment this row was
            // last bound to.
            authorCommentViewHolder.commentPosition = position - 2;
        }
        else if (holder instanceof CommentViewHolder) {
            DiaryCommentListEntity.DiaryCommentListContents diaryComment = diaryComments.comment_list.get(position - 2);
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.binding.setDiaryComment(diaryComment);
            commentViewHolder.binding.executePendingBindings();
            commentViewHolder.binding.commentDelete.setVisibility(View.VISIBLE);
            loadProfileImage(diaryComment.user_info.prof_image_url, commentViewHolder.binding.diaryArticleCommentProfileImage);
            commentViewHolder.commentPosition = position - 2;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // With a further page, the progress view is shown. Otherwise its existing layout
            // params get height 0 and it is hidden.
            if (diaryComments.next_page){
                footerViewHolder.binding.diaryArticlesListFooterProgress.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.LayoutParams param = footerViewHolder.binding.diaryArticlesListFooterProgress.getLayoutParams();
                param.height = 0;
                footerViewHolder.binding.diaryArticlesListFooterProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // `HEADER_VIEW` inflates through `DataBindingUtil` with the layout id, while the other
        // types use their generated `inflate` methods.
        switch (viewType) {
            case HEADER_VIEW:
                DiaryArticleDetailHeader header = DataBindingUtil.inflate(inflater, R.layout.list_item_diary_article_detail_header, parent, false);
                return new HeaderViewHolder(header);
            case SORT_BUTTONS_VIEW:
                DiaryArticleDetailSortButtonsBinding sortButtonView = DiaryArticleDetailSortButtonsBinding.inflate(inflater, parent, false);
                return new SortButtonsViewHolder(sortButtonView);
            case AUTHOR_COMMENT_VIEW:
                DiaryArticleAuthorCommentBinding authorCommentBinding = DiaryArticleAuthorCommentBinding.inflate(inflater, parent, false);
                return new AuthorCommentViewHolder(authorCommentBinding);
            case FOOTER_VIEW:
                ListItemDiaryFooterBinding footerBinding = ListItemDiaryFooterBinding.inflate(inflater, parent, false);
                return new FooterViewHolder(footerBinding);
            // Covers `COMMENT_VIEW` and any unlisted type.
            default:
                DiaryArticleCommentBinding binding = DiaryArticleCommentBinding.inflate(inflater, parent, false);
                return new CommentViewHolder(binding);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public DiaryArticleDetailHeader binding;

        public HeaderViewHolder(DiaryArticleDetailHeader binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SortButtonsViewHolder extends RecyclerView.ViewHolder {

        public DiaryArticleDetailSortButtonsBinding binding;

        public SortButtonsViewHolder(DiaryArticleDetailSortButtonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public DiaryArticleCommentBinding binding;
        /**
         * List index of the bound comment, set in `onBindViewHolder` and read in `onClick`.
         */
        public int commentPosition;

        public CommentViewHolder(DiaryArticleCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once when the holder is created, so recycled holders keep this listener
            // and only their `commentPosition` changes.
            binding.commentDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the delete button is registered, so only `comment_delete` is handled; other ids
            // do nothing.
            switch (view.getId()) {
                case R.id.comment_delete:
                    ((DiaryArticleManagementActivity) listener).showDeleteCommentDialog(view, commentPosition, diaryComments.comment_list.get(commentPosition));
                    break;
            }
        }
    }

    public class AuthorCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public DiaryArticleAuthorCommentBinding binding;
        /**
         * Same role as in `CommentViewHolder`: the comment index saved at bind time for the delete
         * click.
         */
        public int commentPosition;

        public AuthorCommentViewHolder(DiaryArticleAuthorCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.commentDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Same handling as for ordinary comments: the saved index selects the comment passed
            // to the dialog.
            switch (view.getId()) {
                case R.id.comment_delete:
                    ((DiaryArticleManagementActivity) listener).showDeleteCommentDialog(view, commentPosition, diaryComments.comment_list.get(commentPosition));
                    break;
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ListItemDiaryFooterBinding binding;

        public FooterViewHolder(ListItemDiaryFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Delete clicks reach the listener through the cast to DiaryArticleManagementActivity.
     */
    public interface CommentActionListener {
        /**
         * Receives the tapped view, the comment's list index and the comment itself.
         */
        void showDeleteCommentDialog(View view, int position, DiaryCommentListEntity.DiaryCommentListContents item);
    }
}
