package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import jp.co.cyvalia.novel_manage.activities.PushNotificationActivity;

/**
 * Keeps the push token Firebase handed over, for the settings the screen sends.
 */
public final class TokenSuccessListener implements OnSuccessListener<String> {
    public final PushNotificationActivity activity;

    public TokenSuccessListener(PushNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        PushTokenApiModel.saveToken(activity, token);
    }
}
