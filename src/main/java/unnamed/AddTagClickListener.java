/*
 * Adds the tag typed on the tag settings screen to the current work. A click reads the text input
 * and passes it to addTag, which can also be called directly with any name.
 */
package unnamed;

import android.view.View;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils;
import jp.co.cyvalia.novel_manage.activities.TagSettingActivity;
import jp.co.cyvalia.novel_manage.models.requestParams.AddContentTagRequestParams;

/**
 * タグ追加ボタン: 入力されたタグを作品に追加する.
 */
public class AddTagClickListener implements View.OnClickListener {
    public final TagSettingActivity activity;

    public AddTagClickListener(TagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        addTag(activity, activity.binding.textInput.getText().toString());
    }

    /**
     * タグの長さを検証し、正しければタグ一覧に戻って追加APIを呼ぶ. 結果はAddContentTagModelのイベントで届く.
     */
    public static void addTag(TagSettingActivity activity, String tagName) {
        // The name is trimmed first, so surrounding spaces don't count and blank input has length
        // 0, below the lower bound of 1.
        String name = tagName.trim();
        int maxLength = activity.getResources().getInteger(R.integer.tag_name_max_length);
        if (!ValidateUtils.validateLength(name, 1, maxLength)) {
            // The dialog names the field and the range 1 to maxLength, and nothing is sent.
            DialogOkFragment.newInstance(activity.getString(R.string.input_error_title),
                    activity.getString(R.string.input_error_length, activity.getString(R.string.tag_field_name), 1, maxLength),
                    false).show(activity.getFragmentManager(), "TagSettingActivity");
            return;
        }
        activity.showTagList();
        AddContentTagRequestParams params = new AddContentTagRequestParams(activity);
        params.citi_cont_id = activity.novelContentInfoBean.citi_cont_id;
        params.tag_name = name;
        AddContentTagModel model = new AddContentTagModel(activity, activity.requestQueue, "TagSettingActivity");
        // The activity is set as the re-registration caller before the model and params, and only
        // then is the request executed.
        EventBusRegistrar controller = new EventBusRegistrar(activity);
        controller.setCallerForReRegisterEventBus(activity);
        controller.setModel(model, params);
        controller.execute();
        // The progress mask is shown after execute returns.
        activity.binding.progressMask.progressbar.setVisibility(View.VISIBLE);
    }
}
