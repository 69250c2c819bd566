/*
 * Holds a shared singleton with an executor that runs work on the Android main thread, plus pool
 * sizes derived from the processor count.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {

    public static final AppExecutors INSTANCE = new AppExecutors();

    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final Executor mainThreadExecutor = new MainThreadExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors the core size is 5 and the maximum size is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

    public static class MainThreadExecutor implements Executor {

        @Override
        public void execute(Runnable runnable) {
            // A new main-looper Handler is made for each call, and the runnable runs later on the
            // main thread, never inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
