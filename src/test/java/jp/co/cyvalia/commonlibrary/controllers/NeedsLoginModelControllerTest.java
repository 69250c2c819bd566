package jp.co.cyvalia.commonlibrary.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login controller's decision, short of the server: with no login the model is not run and
 * the caller is asked to show the login screen. (The app's subclass, unnamed.EventBusRegistrar,
 * and the re-login with the saved credentials are tested with the account jobs, AccountTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NeedsLoginModelControllerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Intent loginIntent = new Intent("login");
    private final NeedsLoginModelController controller = new NeedsLoginModelController(activity) {
        @Override
        public Intent intentOfLoginActivity(Context context) {
            return loginIntent;
        }
    };
    private final CountingModel model = new CountingModel();
    private final List<NeedsLoginModelController.NeedsLoginEvent> loginRequests = new ArrayList<>();

    /** Counts its runs instead of calling the server. */
    private static class CountingModel implements NeedsLoginApiModel {
        int runs;

        @Override
        public void setEventBus(EventBus eventBus) {
        }

        @Override
        public String getCallerTag() {
            return "caller";
        }

        @Override
        public void executeIfSucceededLogin(BaseRequestParams params) {
            runs++;
        }
    }

    public void onEvent(NeedsLoginModelController.NeedsLoginEvent event) {
        loginRequests.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void withoutALoginTheCallerIsAskedToShowTheLoginScreen() {
        EventBus.getDefault().register(this);
        controller.setModel(model);
        controller.execute();
        assertEquals(0, model.runs);
        assertEquals(1, loginRequests.size());
        assertSame(loginIntent, loginRequests.get(0).loginIntent);
    }
}
