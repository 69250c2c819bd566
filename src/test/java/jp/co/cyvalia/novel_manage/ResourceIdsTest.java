package jp.co.cyvalia.novel_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the code uses for resources reach the resources it means. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numericIdsNameTheResourcesTheCodeMeans() {
        // anim has the type id that aapt v1 keeps for attr (see app/retype.py)
        assertTrue(AnimationUtils.loadAnimation(context, 2130772003) instanceof AlphaAnimation);
        assertEquals(R.anim.splash_fade_in, 2130772003);
        // ActivityResultDispatcher's 2131755442 is R.string.settings_action_account
        assertEquals(context.getString(R.string.settings_action_account), context.getString(2131755442));
        assertEquals(100, context.getResources().getInteger(2131361833));
        assertEquals("layout/activity_main_0",
                android.view.LayoutInflater.from(context).inflate(2131492911, null).getTag());
    }
}
