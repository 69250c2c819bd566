/*
 * Entry screen that asks for app info at startup and reacts to the result. onCreate gets the
 * shared Volley request queue, registers on EventBus and calls find(), and the outcome comes back
 * as an AppInfoModel success or failure event. On success it may clear the stored login once,
 * sends a logged-in user to the contents list and finishes, or else builds the start layout and
 * fades in the top image. On failure it shows an OK dialog, and pressing OK finishes the activity.
 * EventBus registration is dropped in onPause and restored in onResume, so events posted while
 * paused do not reach this activity.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.AppInfoModel;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.MetaInfoModel;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;

import unnamed.ActivityResultHandler;
import unnamed.AppInfoUpdateModel;
import unnamed.BaseBinding2;
import unnamed.OnOptionClickListener;
import unnamed.ViewClickDispatcher;
import jp.co.cyvalia.novel_manage.R;

public class MainActivity extends AppCompatActivity implements DialogOkFragment.DialogOKCallback {
    public static final int REQUEST_NONE = 0;
    public RequestQueue requestQueue;
    public BaseBinding2 binding;
    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * activity is started, which AndroidX requires.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultHandler(this));

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so this
        // screen becomes the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        // Registering here rather than waiting for onResume lets the activity receive the event
        // from find() even if it is posted early.
        EventBus.getDefault().register(this);
        AppInfoUpdateModel appInfoUpdateModel = new AppInfoUpdateModel(MainActivity.this, requestQueue, "MainActivity");
        // The result is not returned; it arrives as one of the onEvent overloads below.
        appInfoUpdateModel.find();
    }

    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment dialog) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, and the first onResume follows
        // onCreate's register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    // ********************
    // Public Events
    // ********************
    public void onEvent(AppInfoModel.SuccessEvent event) {

        // Set only by the block below; it decides whether the saved login is wiped before the
        // login check.
        boolean needUpdatingLoginKey = false;
        {
            Context appContext = getApplicationContext();
            String currentVersionName = AppInfoUtils.getVersionName(appContext);
            SharedPrefsKeys.BootInfo bootInfo = SharedPrefsKeys.BootInfo.HAS_BOOTED_VERSION_120;
            // The reset is considered only when compareVersionName of the enum's name and the
            // current version name returns zero or more.
            if (MetaInfoModel.compareVersionName(bootInfo.name, currentVersionName) >= 0) {
                SharedPreferences preferences = appContext.getSharedPreferences("BootInfo", MODE_PRIVATE);
                // The flag lives in the "BootInfo" preferences under bootInfo.code, so once
                // written the reset is skipped on later launches.
                if (!preferences.getBoolean(bootInfo.code, false)) {
                    needUpdatingLoginKey = true;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(bootInfo.code, true);
                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so a later read in this process already sees true.
                    editor.apply();
                }
            }
        }

        if (needUpdatingLoginKey) {
            // Done before isLogin is checked, so on the launch where the reset happens the user
            // lands on the start screen.
            LoginModel.removeLoginInfo(getApplicationContext());
        }

        // The activity finishes so Back does not return here, and the return skips inflating a
        // layout that would never be shown.
        if (LoginModel.isLogin(this)) {
            Intent intent = ContentsListActivity.createIntent(this);
            startActivity(intent);
            finish();
            return;
        }

        // The layout is inflated only for a logged-out user.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The first and third buttons share the listener class and differ only in the index
        // passed, 0 or 1.
        binding.firstButton.setOnClickListener(new OnOptionClickListener(this, 0));
        binding.secondButton.setOnClickListener(new ViewClickDispatcher(this));
        binding.thirdButton.setOnClickListener(new OnOptionClickListener(this, 1));
        final Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Read only the image bounds to scale the view height to the screen width
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.background_top, options);
        ViewGroup.LayoutParams imageViewLayout = binding.imageView.getLayoutParams();
        // The height keeps the image's aspect ratio at full screen width: for a 1080 px screen and
        // a 720x480 image, 1080 / 720f * 480 = 720. The float cast matters, because integer
        // division would give 1080 / 720 = 1 and a height of 480.
        imageViewLayout.height = (int) (size.x / (float) options.outWidth * options.outHeight);
        binding.imageView.setLayoutParams(imageViewLayout);
        binding.imageView.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.splash_fade_in));
    }

    public void onEvent(AppInfoModel.FailureEvent event) {
        // The message shown is the error_message_list from the failed response's body.
        DialogOkFragment dialog = DialogOkFragment.newInstance("", event.getResults().body.error_message_list, true);
        dialog.show(getFragmentManager(), "MainActivity");
    }

}
