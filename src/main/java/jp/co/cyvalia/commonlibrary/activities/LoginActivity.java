/*
 * Base login screen that signs a user in with an email and password and reports the outcome to
 * other parts of the app. onCreate inflates the layout, builds the views, fills them from saved
 * login info and can show a dialog passed in the intent. The login button hides the keyboard,
 * shows the progress bar and runs a LoginModel request built from the fields. Results come back
 * through the default EventBus's onEvent handlers, which are registered only between onResume and
 * onPause. A success saves login and user info, posts a LoginEvent holding the entity on
 * NeedsLoginModelController's bus, then calls the subclass.
 */
package jp.co.cyvalia.commonlibrary.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.activities.settings.PasswordReminderActivity;
import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.LoginRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.network.events.LoginEvent;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.views.ShadowViewCreator;

import unnamed.ViewClickDispatcher;

/**
 * Subclasses must implement onLoginModelSuccess and may override setContentView, initChildViews,
 * createParams and getPasswordForgotActivity to change the layout, fields, request or reminder
 * screen.
 */
public abstract class LoginActivity extends AppCompatActivity {
    /**
     * Used as the FragmentManager tag for every dialog here, and as the request tag given to
     * LoginModel and cancelled in onPause.
     */
    public static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Optional string extra; when present, onCreate shows it in an OK dialog with an empty title.
     */
    public static final String INTENT_KEY_DIALOG_MESSAGE_ON_CREATE = "dialogMessageOnCreate";

    private Toolbar mToolbar;
    private EditText mEditEmail;
    private EditText mEditPassWord;
    private CheckBox mSavePassWord;
    private TextView mPassWordForgot;
    private Button mLoginBtn;
    private ProgressBar mProgressBar;
    private ViewGroup mContainerView;

    /**
     * Read only inside initViews, so a subclass must call setDisabledSavePassWord before that
     * runs, for example before super.onCreate or inside initChildViews.
     */
    private boolean mIsEnabledSavePassWord = true;
    public RequestQueue mRequestQueue;
    
    /**
     * Set just before the success post so onDestroy does not follow it with a second, entity-less
     * LoginEvent.
     */
    private boolean mHasPostedLoginEvent;

    /**
     * Overridable layout id. The replacement layout needs every id looked up in initViews, because
     * none of those lookups is null-checked.
     */
    public int setContentView() {
        return R.layout.activity_login;
    }

    /**
     * Hook that runs first in initViews, before any of this class's view lookups.
     */
    public void initChildViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentView());

        // Must be set before any request starts, because both requestApi and onPause use this
        // queue.
        mRequestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        initViews();

        String dialogMessageOnCreate = getIntent().getStringExtra(INTENT_KEY_DIALOG_MESSAGE_ON_CREATE);
        if (dialogMessageOnCreate != null) {
            DialogOkFragment.newInstance("", dialogMessageOnCreate, false).show(
                    getFragmentManager(), TAG);
        }
    }

    private void initViews() {
        initChildViews();

        mContainerView = (ViewGroup)findViewById(R.id.container);
        ShadowViewCreator.layerShadow(this, mContainerView);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.login_title));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEditEmail = (EditText) findViewById(R.id.login_email);
        mEditPassWord = (EditText) findViewById(R.id.login_password);

        mSavePassWord = (CheckBox) findViewById(R.id.savePassWordChk);
        // With saving disabled, the box stays checked but hidden, so the password is always kept
        // and stored as saved on success.
        if(!mIsEnabledSavePassWord) {
            mSavePassWord.setChecked(true);
            mSavePassWord.setVisibility(View.GONE);
        }

        if (LoginModel.isExistLoginInfo(this)) {
            SharedPreferences loginPreferences = LoginModel.getLoginPrefs(this);
            mEditEmail.setText(loginPreferences.getString(SharedPrefsKeys.LoginSetting.UserEmail.getCode(), ""));
            // If decoding fails, the trace is printed and the password field keeps its layout
            // text.
            try {
                mEditPassWord.setText(LoginModel.getDecodedPass(LoginActivity.this));
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            // Only a visible box restores the stored choice; a missing key counts as checked.
            if(mIsEnabledSavePassWord) {
                mSavePassWord.setChecked(loginPreferences.getBoolean(SharedPrefsKeys.LoginSetting.IsSavePassword.getCode(), true));
            }
        }

        mPassWordForgot = (TextView) findViewById(R.id.login_password_reminder_link);
        mPassWordForgot.setOnClickListener(new ViewClickDispatcher(this));

        mLoginBtn = (Button) findViewById(R.id.login_btn);
        mLoginBtn.setOnClickListener(new OnClickLoginBtn());

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    public void setDisabledSavePassWord() {
        mIsEnabledSavePassWord = false;
    }

    public class OnClickLoginBtn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            InputMethodManager imManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            
            // The bar is hidden again only by the two onEvent handlers.
            mProgressBar.setVisibility(View.VISIBLE);

            requestApi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register on resume and unregister on pause so results arriving while paused do not touch
        // the views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Cancels requests tagged TAG, which is the tag requestApi gives LoginModel.
        mRequestQueue.cancelAll(TAG);
    }
    
    @Override
    public void onDestroy() {
        // Leaving without a successful login posts an entity-less LoginEvent so waiting
        // subscribers are not left without an answer. A rotation only recreates the screen, so it
        // posts nothing.
        if (!mHasPostedLoginEvent && !isChangingConfigurations()) {
            NeedsLoginModelController.getEventBus().post(new LoginEvent());
        }
        super.onDestroy();
    }

    private void requestApi() {
        LoginRequestParams params = createParams();
        new LoginModel(this, mRequestQueue, TAG).execute(params);
    }

    /**
     * Public so a subclass can add fields. The password goes into citi_pass, and empty fields are
     * sent as empty strings.
     */
    public LoginRequestParams createParams(){
        String email = mEditEmail.getText().toString();
        String password = mEditPassWord.getText().toString();

        LoginRequestParams params = new LoginRequestParams(this);
        params.email = email;
        params.citi_pass = password;

        return params;
    }
    
    public void onEvent(LoginModel.SuccessEvent event) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        LoginEntity loginEntity = (LoginEntity) event.getResults();

        // The field is cleared before LoginInfoBean is filled, so an unchecked box stores passWord
        // "" with isSavePassWord false.
        if (!mSavePassWord.isChecked()){
            mEditPassWord.setText("");
        }

        mProgressBar.setVisibility(View.GONE);

        // A temporary registration stops here: nothing is saved, no LoginEvent is posted and the
        // flag stays false, so leaving later posts the empty event.
        if (loginEntity.body.temp) {
            DialogOkFragment.newInstance("",
                    ResourcesUtils.getString(this, R.string.error_temporary_registration), false)
                    .show(getFragmentManager(), TAG);
            return;
        }

        LoginInfoBean info = new LoginInfoBean();
        info.email = mEditEmail.getText().toString();
        info.passWord = mEditPassWord.getText().toString();
        info.isSavePassWord = mSavePassWord.isChecked();

        LoginModel.saveLoginInfo(this, info);
        LoginModel.saveUserInfo(this, loginEntity);
        
        mHasPostedLoginEvent = true;
        NeedsLoginModelController.getEventBus().post(new LoginEvent(loginEntity));
        // Runs only after both saves and the LoginEvent post.
        onLoginModelSuccess(loginEntity);
    }

    public abstract void onLoginModelSuccess(LoginEntity entity);

    public void showLoginSuccessToast(){
        Toast.makeText(this, getString(R.string.login_message), Toast.LENGTH_SHORT).show();
    }

    public void onEvent(LoginModel.FailureEvent event) {
        mProgressBar.setVisibility(View.GONE);
        VolleyResultErrorEntity loginEntity = event.getResults();
        // The server's error_message_list becomes the dialog message, again with an empty title.
        DialogOkFragment.newInstance("", loginEntity.body.error_message_list, false)
                .show(getFragmentManager(), TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow only finishes. Without a prior success, onDestroy then posts
            // the entity-less LoginEvent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point that takes the activity explicitly and forwards to the private opener.
     */
    public static void onPasswordForgotClick(LoginActivity activity, View view){
        activity.openPasswordForgot(view);
    }
    
    private void openPasswordForgot(View v) {
        startActivity(getPasswordForgotActivity());
    }
    
    /**
     * Overridable so a subclass can start a different reminder screen.
     */
    public Intent getPasswordForgotActivity() {
        return PasswordReminderActivity.createIntent(this);
    }

}
