/*
 * Both the back and the close actions of the inherited registration-complete screen start
 * MainActivity; neither handler finishes this screen itself.
 */
package jp.co.cyvalia.novel_manage.activities;

import jp.co.cyvalia.commonlibrary.activities.UserRegistrationCompleteActivity;

public class NovelManageUserRegistrationCompleteActivity extends UserRegistrationCompleteActivity {
    @Override
    public void onClickBack() {
        startActivity(MainActivity.createIntent(this));
    }

    @Override
    public void onClickCloseBtn() {
        startActivity(MainActivity.createIntent(this));
    }
}
