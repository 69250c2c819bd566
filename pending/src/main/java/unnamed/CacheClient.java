/*
 * Caches config data read from storage as one shared Task, so callers of getOrFetch all receive
 * the same in-flight or finished read instead of starting new ones. A new read starts only when
 * there is no task yet or the last one ended without success. updateWith runs a write step and
 * then a cache update step on the same executor, each as a Task. The static await helper lets a
 * caller block on any such Task with a timeout.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 非同期タスクによるキャッシュ更新を処理するクライアントオブジェクト。
 */
@AnyThread
public class CacheClient {
    @GuardedBy("ConfigCacheClient.class")
    public static final Map<String, CacheClient> instances = new HashMap<>();

    /**
     * Runs each listener on the thread that completes the task, so the latch is released without
     * handing work to another thread.
     */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;
    public final ExecutorService executor;
    public final SafeFile storage;

    @GuardedBy("this")
    @Nullable
    public Task<ConfigData> cachedTask;

    public CacheClient(ExecutorService executor, SafeFile storage) {
        this.executor = executor;
        this.storage = storage;
        this.cachedTask = null;
    }


    /**
     * Task.await() 的な動作を提供する。
     *
     * @param task    タスク
     * @param timeout タイムアウト時間
     * @param unit    タイムアウト単位
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Listening for success, failure and cancel releases the latch on any outcome; listeners
        // added to an already finished task fire at once.
        AwaitListener<TResult> blocker = new AwaitListener<>();

        task.addOnSuccessListener(DIRECT_EXECUTOR, blocker);
        task.addOnFailureListener(DIRECT_EXECUTOR, blocker);
        task.addOnCanceledListener(DIRECT_EXECUTOR, blocker);

        // latch.await returns false only when the timeout passes before any listener ran.
        if (!blocker.latch.await(timeout, unit)) {
            throw new TimeoutException("Task await timed out.");
        }
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            // Reached on failure and on cancellation; a canceled task has no exception, so the
            // cause is then null.
            throw new ExecutionException(task.getException());
        }
    }

    public static class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onCanceled() {
            latch.countDown();
        }

        @Override
        public void onFailure(@NonNull Exception e) {
            latch.countDown();
        }

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }
    }

    public synchronized Task<ConfigData> getOrFetch() {
        // A pending or successful task is reused; one that failed or was canceled is replaced, so
        // one bad read is not returned forever.
        if (this.cachedTask == null
                || cachedTask.isComplete() && !cachedTask.isSuccessful()) {
            Objects.requireNonNull(this.storage);
            this.cachedTask = Tasks.call(this.executor, new StorageReadCallable(this.storage));
        }

        return this.cachedTask;
    }

    public Task<ConfigData> updateWith(ConfigData config) {
        return Tasks.call(executor, new CallableTask(this, config))
                .onSuccessTask(executor, new UpdateCacheContinuation(this, true, config));
    }
}
