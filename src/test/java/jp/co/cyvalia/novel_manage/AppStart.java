package jp.co.cyvalia.novel_manage;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: does for a test what the system does when the app's process starts, which
 * Robolectric leaves out: it creates the manifest's content providers in their init order
 * (FirebaseInitProvider, then androidx.startup's InitializationProvider, which runs the
 * initializers). Statics a new process would not have (the started FirebaseApp, the startup
 * initializers already run) are cleared first, since tests share one process.
 */
public final class AppStart {
    private AppStart() {
    }

    @SuppressWarnings("unchecked")
    public static void providers() throws Exception {
        FirebaseApp.clearInstancesForTest();
        Field startup = AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);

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
}
