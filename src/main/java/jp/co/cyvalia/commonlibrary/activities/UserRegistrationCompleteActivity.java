/*
 * Abstract screen shown after user registration. It inflates a fixed layout, shadows the
 * container, titles the toolbar and wires the close button. The subclass decides what happens next
 * through onClickCloseBtn, from the button, and onClickBack, from the Back key.
 */
package jp.co.cyvalia.commonlibrary.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.views.ShadowViewCreator;

public abstract class UserRegistrationCompleteActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private Button mCloseBtn;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, so onClickBack runs after it rather than in its
        // place.
        super.onBackPressed();
        onClickBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration_complete);

        initViews();
    }

    private void initViews() {
        ViewGroup contentView = (ViewGroup)findViewById(R.id.container);
        ShadowViewCreator.layerShadow(this, contentView);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.entry_complete_title));
        setSupportActionBar(mToolbar);

        mCloseBtn = (Button) findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new OnClickCloseBtn());
    }

    public abstract void onClickBack();

    public abstract void onClickCloseBtn();

    /**
     * Forwards the click to the abstract onClickCloseBtn and ignores the clicked view.
     */
    public class OnClickCloseBtn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onClickCloseBtn();
        }
    }

}
