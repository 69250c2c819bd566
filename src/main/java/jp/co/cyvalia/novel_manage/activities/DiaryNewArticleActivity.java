/*
 * Screen for writing a new diary article. requestApi sends the title, body and allow-comment
 * switch as an add request through a login-aware controller. A success event marks the
 * registration done, closes the screen and advances editState; an error event goes to the base
 * class's failure handling.
 */
package jp.co.cyvalia.novel_manage.activities;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.requestParams.DiaryArticleAddRequestParams;

import unnamed.DiaryArticleAddModel;
import unnamed.EventBusRegistrar;

/**
 * @see BaseDiaryArticleActivity
 */
public class DiaryNewArticleActivity extends BaseDiaryArticleActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public String getScreenTitle() {
        return getString(R.string.title_activity_new_diary);
    }

    @SuppressWarnings("unused")
    public void onEvent(final DiaryArticleAddModel.DiaryArticleAddErrorEvent event) {
        handleFailureEvent(event);
    }

    @Override
    public void requestApi() {
        DiaryArticleAddRequestParams p = new DiaryArticleAddRequestParams(this);
        p.title = binding.titleInput.getText().toString();
        p.body = binding.bodyInput.getText().toString();
        p.allow_comment = binding.switchView.isChecked();
        // Uses the same request tag string as the base class.
        DiaryArticleAddModel m = new DiaryArticleAddModel(this, requestQueue, "BaseDiaryArticleActivity");
        NeedsLoginModelController cnt = new EventBusRegistrar(this);
        cnt.setCallerForReRegisterEventBus(this);
        cnt.setModel(m, p);
        cnt.execute();
    }

    @SuppressWarnings("unused")
    public void onEvent(final DiaryArticleAddModel.DiaryArticleAddEvent event) {
        // The state is set to REGISTERED first so that the following close call runs the
        // REGISTERED behaviour.
        registrationState = RegistrationState.REGISTERED;
        registrationState.close(this);
        editState = editState.onSaved(this);
    }
}
