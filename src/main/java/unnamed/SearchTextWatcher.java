/*
 * Acts only after each edit. The trimmed text either clears the candidate list or starts a
 * candidate tag search in the novel master category. For a search, a new EventBusRegistrar is
 * given the activity as caller, then the model with its params, and is then executed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import jp.co.cyvalia.commonlibrary.models.CandidateTagModel;
import jp.co.cyvalia.commonlibrary.models.requestParams.CandidateTagRequestParams;
import jp.co.cyvalia.commonlibrary.utils.CategoryUtils;
import jp.co.cyvalia.novel_manage.activities.TagSettingActivity;

/**
 * 入力のたびに候補タグを検索する. 結果はCandidateTagModel.SuccessEventで届く.
 */
public class SearchTextWatcher implements TextWatcher {
    public final TagSettingActivity activity;

    public SearchTextWatcher(TagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes text made only of spaces count as empty, and the search name carries no
        // surrounding spaces.
        String tagName = s.toString().trim();
        if (tagName.isEmpty()) {
            // 空になったら人気タグだけに戻す
            if (activity.candidateAdapter != null) {
                activity.candidateAdapter.clearCandidates();
                activity.candidateAdapter.notifyDataSetChanged();
            }
            return;
        }
        CandidateTagRequestParams params = new CandidateTagRequestParams(activity);
        params.tag_name = tagName;
        params.master_category_id = CategoryUtils.novelMasterCategory(activity);
        // Its own caller tag, so that a search still running doesn't take the tag add's result.
        CandidateTagModel model = new CandidateTagModel(activity, activity.requestQueue, CandidateTagModel.TAG);
        // A new registrar and model are made for each edit, so every change that leaves non-empty
        // text sends its own request.
        EventBusRegistrar controller = new EventBusRegistrar(activity);
        controller.setCallerForReRegisterEventBus(activity);
        controller.setModel(model, params);
        controller.execute();
    }
}
