/*
 * Builds the rows from one list, candidates, which holds any search results followed by the
 * popular tags, plus one extra header row. The header sits where the popular tags begin, so the
 * rows after it are shifted by one when mapped back to the list. For example, with 3 results and 2
 * popular tags, candidates has 5 entries, there are 6 rows and the header is at row 3. Clicking a
 * candidate row adds that tag's name through AddTagClickListener on the listener, which must be
 * the TagSettingActivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.databinding.ListItemTagBinding;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.novel_manage.activities.TagSettingActivity;

/**
 * 候補タグ一覧のアダプター.
 * 検索で得た候補タグの後に、作品のカテゴリの人気タグを見出し付きで並べる。
 */
public class CandidateTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TAG = 0;
    private static final int TYPE_POPULAR_TITLE = 1;

    public final Context context;
    public final ArrayList<TagInfo> popularTags;
    public final int categoryId;
    public ArrayList<TagInfo> candidates;
    public CandidateTagListener listener;

    public CandidateTagAdapter(Context context, ArrayList<TagInfo> popularTags, int categoryId) {
        this.context = context;
        this.popularTags = popularTags;
        this.categoryId = categoryId;
        // A separate list is used so that clearCandidates and any later changes to candidates
        // leave popularTags as it was.
        this.candidates = new ArrayList<>(popularTags);
    }

    /**
     * 検索結果の候補を消し、人気タグだけに戻す.
     */
    public void clearCandidates() {
        candidates = new ArrayList<>(popularTags);
    }

    /**
     * 人気タグの見出しの位置（人気タグの先頭）
     */
    public int popularTitlePosition() {
        // This holds only while candidates ends with the popular tags, so anything that replaces
        // candidates must keep them at its end. With no search results the header is at row 0.
        return candidates.size() - popularTags.size();
    }

    @Override
    public int getItemCount() {
        // The extra row is the popular-tag header, which has no entry in candidates.
        return candidates.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == popularTitlePosition() ? TYPE_POPULAR_TITLE : TYPE_TAG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_POPULAR_TITLE) {
            TagSettingPopularTagTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.tag_setting_popular_tag_title, parent, false);
            // The header row shows no data, so a plain holder is enough; onBindViewHolder skips it
            // because it is not a CandidateViewHolder.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        ListItemTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_tag, parent, false);
        return new CandidateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CandidateViewHolder) {
            CandidateViewHolder viewHolder = (CandidateViewHolder) holder;
            // 見出しより後ろは見出しの分だけずらす
            int index = position > popularTitlePosition() ? position - 1 : position;
            viewHolder.binding.setTagInfo(candidates.get(index));
            // Candidates have not been added yet, so there is nothing to delete.
            viewHolder.binding.deleteTagButton.setVisibility(View.GONE);
            // The tag is stored on the row's root view because that is the view whose click
            // reaches onClick.
            viewHolder.binding.getRoot().setTag(candidates.get(index));
            viewHolder.binding.executePendingBindings();
        }
    }

    public class CandidateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ListItemTagBinding binding;

        public CandidateViewHolder(ListItemTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * 選ばれた候補をタグ一覧に戻って追加する.
         */
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            TagInfo tag = (TagInfo) v.getTag();
            // The cast means any listener that is not a TagSettingActivity would throw a
            // ClassCastException here.
            AddTagClickListener.addTag((TagSettingActivity) listener, tag.getTagName());
        }
    }

    /**
     * Declares no methods; only the type is used.
     */
    public interface CandidateTagListener {

    }
}
