/*
 * Shows a paged list of diary articles in a RecyclerView, with one footer row always placed after
 * the last article. getItemViewType picks the row kind by position, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder fills a row with its article or, for the footer,
 * with the whole list entity. Tapping an article row opens the article management screen through
 * the listener, which must be a DiaryListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.databinding.ListItemDiaryArticleBinding;
import jp.co.cyvalia.commonlibrary.databinding.ListItemDiaryFooterBinding;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleListEntity;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryListActivity;

public class DiaryArticleAdapter extends RecyclerView.Adapter {
    private static final int TYPE_BASIC = 0;
    private static final int TYPE_FOOTER = 1;

    public DiaryArticleListEntity listEntity;
    public List<DiaryArticleInfoContents> articles;
    public boolean hasNextPage;

    public OnArticleClickListener listener;

    public DiaryArticleAdapter(DiaryArticleListEntity listEntity) {
        // The fields are read once here, so reassigning them on the entity later does not reach
        // the adapter.
        this.articles = listEntity.article_list;
        this.hasNextPage = listEntity.next_page;

        this.listEntity = listEntity;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer, so an empty article list still shows one row.
        return articles.size() + 1;
    }

    /**
     * The footer sits at position articles.size(); with 3 articles, positions 0 to 2 are articles
     * and 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // ケツの場合
        return (position == (articles.size() - 1) + 1) ? TYPE_FOOTER : TYPE_BASIC;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            // position is below articles.size() here, since only the last position gets a footer
            // holder.
            DiaryArticleInfoContents info = articles.get(position);
            viewHolder.binding.setVariable(3, info);
            viewHolder.binding.executePendingBindings();
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.binding.setVariable(3, listEntity);
            footerViewHolder.binding.executePendingBindings();
            // With no next page, the progress view's height is set to 0 so it takes no space.
            if (!hasNextPage) {
                ViewGroup.LayoutParams lp =  footerViewHolder.binding.diaryArticlesListFooterProgress.getLayoutParams();
                lp.height = 0;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BASIC) {
            ListItemDiaryArticleBinding binding = ListItemDiaryArticleBinding.inflate(layoutInflater, parent, false);
            return new ArticleViewHolder(binding);
        } else if (viewType == TYPE_FOOTER) {
            ListItemDiaryFooterBinding binding = ListItemDiaryFooterBinding.inflate(layoutInflater, parent, false);
            return new FooterViewHolder(binding);
        }
        return null;
    }

    /**
     * 記事一覧ViewHolder
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ListItemDiaryArticleBinding binding;

        public ArticleViewHolder(final ListItemDiaryArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.diaryArticleRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.diary_article_root) {
                // The article id is read from the view's tag, which must hold an Integer or the
                // cast fails.
                int articleId = (Integer) v.getTag();
                // listener must be a DiaryListActivity; the intent is launched through that
                // activity's articleManagementLauncher.
                DiaryListActivity activity = (DiaryListActivity) listener;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, DiaryArticleManagementActivity.class);
                intent.putExtra("intent_key_article_id", articleId);
                activity.articleManagementLauncher.launch(intent);
            }
        }
    }

    /**
     * フッターViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ListItemDiaryFooterBinding binding;

        public FooterViewHolder(final ListItemDiaryFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Declares no methods; the adapter uses a listener only by casting it to DiaryListActivity.
     */
    public interface OnArticleClickListener {
    }
}
