package jp.co.cyvalia.novel_manage;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;

import com.google.firebase.FirebaseApp;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: does for a test what the system does when the app's process starts, which
 * Robolectric leaves out: it creates the manifest's content providers in their init order
 * (FirebaseInitProvider, then androidx.startup's InitializationProvider, which runs the
 * initializers). Statics a new process would not have (the started FirebaseApp, the startup
 * initializers already run, the event bus with earlier tests' screens, the file provider's paths
 * under an earlier test's folders) are cleared first, since tests share one process.
 */
public final class AppStart {
    private AppStart() {
    }

    @SuppressWarnings("unchecked")
    public static void providers() throws Exception {
        FirebaseApp.clearInstancesForTest();
        clear(AppInitializer.class, "sInstance");
        clear(EventBus.class, "defaultInstance");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();

        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA)
                .providers;
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    /**
     * Runs the main looper until the condition holds (at most ten seconds): answers from the
     * server arrive on the request queue's threads and reach the screens through it.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static void clear(Class<?> owner, String staticField) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
