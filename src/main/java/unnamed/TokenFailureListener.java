package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import jp.co.cyvalia.novel_manage.activities.PushNotificationActivity;

/**
 * Without a token the settings are sent without one; the failure is only logged.
 */
public final class TokenFailureListener implements OnFailureListener {
    public final PushNotificationActivity activity;

    public TokenFailureListener(PushNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.w(PushNotificationActivity.class.getSimpleName(), "push token", e);
    }
}
