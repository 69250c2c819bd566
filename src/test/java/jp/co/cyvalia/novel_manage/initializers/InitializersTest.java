package jp.co.cyvalia.novel_manage.initializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.startup.AppInitializer;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils;
import unnamed.SettingsStore;
import unnamed.ViewerSettings;

/** The app's startup initializers run to their end and leave what the screens use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitializersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startupInitializersRunAndLeaveTheImagePipelineReady() {
        PreferenceUtils.saveString(context, "viewer_setting_direction_key", "viewer_setting_direction_horizontal");
        PreferenceUtils.saveString(context, "viewer_setting_font_key", "viewer_setting_font_gothic");
        PreferenceUtils.saveString(context, "viewer_setting_text_size_key", "3");

        AppInitializer startup = AppInitializer.getInstance(context);
        startup.initializeComponent(MiscInitializer.class);
        startup.initializeComponent(FrescoInitializer.class);
        assertNotNull(startup.initializeComponent(TrackerInitializer.class));

        ViewerSettings settings = SettingsStore.load(context);
        assertEquals(1, settings.textMargin);
        assertEquals(1, settings.pageHeight);
        assertFalse(PreferenceUtils.contains(context, "viewer_setting_direction_key"));
        assertFalse(PreferenceUtils.contains(context, "viewer_setting_text_size_key"));

        assertTrue(ImagePipelineFactory.hasBeenInitialized());
        SimpleDraweeView view = new SimpleDraweeView(context);
        view.setImageURI("http://localhost/cover.png");
        assertTrue(view.getController() instanceof PipelineDraweeController);
    }
}
