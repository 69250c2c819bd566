/*
 * Edit screen for an existing diary article, built on BaseDiaryArticleActivity, which supplies the
 * layout binding, request queue and state objects. onCreate takes an EditIntentBean from the
 * intent or the saved state and fills in the title, the body and the allow-comment switch.
 * requestApi sends the current field values through ArticleEditApiModel and a login-aware
 * controller. The success event marks the article registered, closes through that state and moves
 * editState on.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.os.Bundle;

import java.io.Serializable;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.novel_manage.models.requestParams.DiaryArticleEditRequestParams;

import unnamed.ArticleEditApiModel;
import unnamed.EventBusRegistrar;
import jp.co.cyvalia.novel_manage.R;

/**
 * 日記編集画面
 */
public class DiaryArticleEditActivity extends BaseDiaryArticleActivity {

    public EditIntentBean intentBean;

    /**
     * 画面タイトル
     */
    @Override
    public String getScreenTitle() {
        return getString(R.string.title_activity_edit_diary);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent's bean is replaced below by a saved one, so edits to intentBean kept across
        // recreation take priority.
        EditIntentBean serializable = (EditIntentBean) getIntent().getSerializableExtra("intent_key_bean");

        if (savedInstanceState != null && savedInstanceState.containsKey("intent_key_bean")) {
            serializable = (EditIntentBean) savedInstanceState.getSerializable("intent_key_bean");
        }

        // Without a bean there is no article id to edit, so creation stops with an exception.
        if (serializable == null) {
            throw new IllegalArgumentException("IntentBeanが必要。");
        }

        intentBean = serializable;

        binding.titleInput.setText(intentBean.title);
        binding.bodyInput.setText(intentBean.body);
        binding.switchView.setChecked(intentBean.allowComment);
    }

    @SuppressWarnings("unused")
    public void onEvent(ArticleEditApiModel.ArticleEditErrorEvent event) {
        handleFailureEvent(event);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the bean as a whole; it is Serializable, which is why it can travel in the intent
        // and the bundle.
        outState.putSerializable("intent_key_bean", intentBean);
    }

    /**
     * 日記編集APIの呼び出し
     */
    @Override
	public void requestApi(){
		DiaryArticleEditRequestParams requestParams = new DiaryArticleEditRequestParams(this);

		// Only the article id comes from the bean; title, body and the comment flag are read from
		// the widgets, so the user's edits are what gets sent.
		requestParams.article_id = intentBean.articleId;
		requestParams.title = binding.titleInput.getText().toString();
		requestParams.body = binding.bodyInput.getText().toString();
		requestParams.allow_comment = binding.switchView.isChecked();

		ArticleEditApiModel model = new ArticleEditApiModel(this, requestQueue, "DiaryArticleEditActivity");
		NeedsLoginModelController controller = new EventBusRegistrar(this);
		controller.setCallerForReRegisterEventBus(this);
		controller.setModel(model, requestParams);
		controller.execute();
	}

	/**
	 * 日記編集APIの呼び出し成功時
	 */
    @SuppressWarnings("unused")
	public void onEvent(ArticleEditApiModel.ArticleEditSuccessEvent event){
		// The state is switched first so that close runs the REGISTERED behaviour of the newly
		// assigned state.
		registrationState = RegistrationState.REGISTERED;
		registrationState.close(this);
		// onSaved returns the next edit state, which replaces the current one.
		editState = editState.onSaved(this);
	}

    /**
     * 日記編集画面へ遷移のINTENTに必要な項目
     * */
    public static class EditIntentBean implements Serializable {
        /**
         * Filled by DiaryArticleManagementActivity from the loaded article info before it launches
         * this screen.
         */
        public int articleId;
        public String title;
        public String body;
        public boolean allowComment;
    }
}
