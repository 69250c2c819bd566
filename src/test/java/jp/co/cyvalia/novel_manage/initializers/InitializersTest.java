/*
 * Robolectric check that AppStart.providers() runs the app's startup initializers. Viewer
 * preferences seeded under the old keys come back from SettingsStore as ViewerSettings, and the
 * old direction and text size keys are removed. Fresco's image pipeline is initialized, and
 * Crashlytics collection is switched on in its preferences.
 */
package jp.co.cyvalia.novel_manage.initializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils;
import jp.co.cyvalia.novel_manage.AppStart;
import unnamed.SettingsStore;
import unnamed.ViewerSettings;

/** At the app's start its four initializers run to their end and leave what the screens use. */
@RunWith(RobolectricTestRunner.class)
public class InitializersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startupInitializersRunAndLeaveTheImagePipelineReady() throws Exception {
        // These keys and values are written before AppStart.providers() so that its run finds
        // settings stored under the old keys to convert.
        PreferenceUtils.saveString(context, "viewer_setting_direction_key", "viewer_setting_direction_horizontal");
        PreferenceUtils.saveString(context, "viewer_setting_font_key", "viewer_setting_font_gothic");
        PreferenceUtils.saveString(context, "viewer_setting_text_size_key", "3");

        AppStart.providers();

        ViewerSettings settings = SettingsStore.load(context);
        assertEquals(1, settings.textMargin);
        assertEquals(1, settings.pageHeight);
        assertFalse(PreferenceUtils.contains(context, "viewer_setting_direction_key"));
        assertFalse(PreferenceUtils.contains(context, "viewer_setting_text_size_key"));

        assertTrue(ImagePipelineFactory.hasBeenInitialized());
        SimpleDraweeView view = new SimpleDraweeView(context);
        // A SimpleDraweeView only gets a PipelineDraweeController once Fresco has been
        // initialized, so this proves the image pipeline setup ran.
        view.setImageURI("http://localhost/cover.png");
        assertTrue(view.getController() instanceof PipelineDraweeController);

        assertTrue(context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .getBoolean("firebase_crashlytics_collection_enabled", false));
    }
}
