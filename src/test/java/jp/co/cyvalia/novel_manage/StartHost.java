package jp.co.cyvalia.novel_manage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URI;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.novel_manage.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiStub;

/**
 * The README's start command (not one of the tests): starts the stand-in server, then the app in
 * Robolectric, the host, as the launcher would, and prints what the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {

    @Test
    public void start() throws Exception {
        ApiStub stub = ApiStub.start(URI.create(BuildConfig.apiHost).getPort());
        try {
            AppStart.providers();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppStart.until(() -> main.binding != null || main.isFinishing());
            System.out.println("start screen, fed by app info " + AppInfoEntity.getSavedEntity(main).appInfoVersion.getIntValue()
                    + " from " + BuildConfig.apiHost + ":");
            print(main.getWindow().getDecorView());
        } finally {
            stub.stop();
        }
    }

    /** The visible images and texts of the screen, top to bottom. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  [image " + view.getWidth() + "x" + view.getHeight() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
