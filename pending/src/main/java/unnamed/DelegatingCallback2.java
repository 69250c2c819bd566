/*
 * Wraps one target object and acts as a callback for many unrelated interfaces, forwarding each
 * interface method to that target. Each constructor overload fixes kind from the static type of
 * its argument. Methods that serve several targets switch on kind and send any unmatched value to
 * a default branch. Methods with no switch cast target straight to the type they need. An instance
 * therefore only works through the interface that matches the constructor used; any other method
 * throws ClassCastException from its cast.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import jp.co.cyvalia.novel_manage.activities.PushNotificationActivity;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.output.ProxyWriter;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableCallable;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

public final class DelegatingCallback2
        implements WorkerRunner.TaskCallback,
        TaskScheduler.Computation,
        ResultCallback2,
        Continuation,
        OnSuccessListener,
        SuccessContinuation,
        IOFunction,
        IOConsumer,
        FailableSupplier,
        FailableBiConsumer,
        Functions.FailableSupplier,
        FailableDoublePredicate,
        FailableLongPredicate,
        Typed {
    /**
     * Set by the constructor overload and compared in each switch; it is final, so it never
     * changes after construction.
     */
    public final int kind;
    public final Object target;

    @Override
    public void deliverResult(String keySetId, Bundle keySetData) {
        // Used with the ListenerRegistry constructor (kind 4); the result goes to whatever
        // delegate the registry holds at this moment, since that field is volatile and can be
        // replaced.
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
        listenerRegistry.delegate.deliverResult(keySetId, keySetData);
    }

    @Override
    public void onSuccess(Object taskResult) {
        // Kind 7 passes a Boolean result to RemoteConfigManager.a; any other kind, meant for kind
        // 9, casts the result to a String token and hands it to PushTokenApiModel.saveToken with
        // the activity.
        switch (kind) {
            case 7:
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.target;
                Boolean res = (Boolean) taskResult;
                RemoteConfigManager.a(remoteConfigManager, res);
                break;
            default:
                PushNotificationActivity activity = (PushNotificationActivity) this.target;
                String token = (String) taskResult;
                int square_size = PushNotificationActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(activity, "this$0");
                PushTokenApiModel.saveToken(activity, token);
        }
    }

    @Override
    public Task then(Object voidArg) {
        // Kind 8 path: the Void result is ignored, and the continuation works on the two source
        // tasks taken from the holder.
        TaskPairHolder taskPairHolder = (TaskPairHolder) this.target;
        Void unused = (Void) voidArg;
        Task firstSourceTask = taskPairHolder.firstSource.getTask();
        Task secondSourceTask = taskPairHolder.secondSource.getTask();

        // whenAllComplete finishes once both tasks end, whether they succeed or fail, so
        // CompositeTask, run on the holder's executor, receives both tasks even when one has
        // failed.
        return Tasks.whenAllComplete(firstSourceTask, secondSourceTask)
                .continueWithTask(taskPairHolder.executor, new CompositeTask(taskPairHolder, firstSourceTask, secondSourceTask));
    }

    @Override
    public Object then(Task task) {
        // Continuation path: kind 5 turns a CrashReport task into a Boolean that tells whether the
        // report was enqueued; any other kind, meant for kind 6, releases the latch.
        switch (kind) {
            case 5:
                CrashReporter crashReporter = (CrashReporter) this.target;
                Objects.requireNonNull(crashReporter);
                boolean enqueued;
                if (task.isSuccessful()) {
                    CrashReport crashReport = (CrashReport) task.getResult();
                    crashReport.prepare();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File reportFile = crashReport.getReportFile();
                    if (reportFile.delete()) {
                        reportFile.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        StringBuilder format = StringBuilders.create("Crashlytics could not delete report file: ");
                        format.append(reportFile.getPath());
                        Log.w("FirebaseCrashlytics", format.toString(), null);
                    }
                    // A failed delete only logs a warning; the report still counts as enqueued
                    // because the task itself succeeded.
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            default:
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executor = BackgroundExecutors.executor;
                // Counts down whatever the task outcome, so waiters are also released on failure;
                // the returned null carries no meaning.
                latch.countDown();
                return null;
        }
    }

    @Override
    public void accept(Object throwable) throws IOException {
        // Kind 11 forwards the IOException to the ProxyInputStream's handler; any other kind,
        // meant for kind 12, forwards it to the ProxyWriter. An argument that is not an
        // IOException fails the cast.
        switch (kind) {
            case 11:
                ((ProxyInputStream) target).handleIOException((IOException) throwable);
                break;
            default:
                ((ProxyWriter) target).handleIOException((IOException) throwable);
                break;
        }
    }

    @Override
    public void accept(Object arg1, Object arg2) {
        // Any throwable, including the checked InterruptedException from wait or join, is rethrown
        // unchanged through rethrow, because this method declares none.
        try {
            switch (kind) {
                // Kind 14 comes from the Object constructor and calls wait, so the caller must
                // hold the target's monitor or IllegalMonitorStateException is raised. A Thread
                // passed through a variable typed Thread selects kind 15 and is joined instead.
                // The same Thread typed as Object selects kind 14 and is waited on.
                case 14:
                    Object target = this.target;
                    Long timeoutMillis = (Long) arg1;
                    Integer valueOf = (Integer) arg2;
                    target.wait(timeoutMillis.longValue(), valueOf.intValue());
                    break;
                default:
                    Thread target2 = (Thread) this.target;
                    Long timeoutMillis2 = (Long) arg1;
                    Integer valueOf2 = (Integer) arg2;
                    target2.join(timeoutMillis2.longValue(), valueOf2.intValue());
                    break;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Object apply(Object outputStream) {
        // Kind 10 path: passes the held byte buffer and the incoming ThresholdingOutputStream to
        // IOUtils.b and returns its result.
        return IOUtils.b((UnsynchronizedByteArrayOutputStream) this.target, (ThresholdingOutputStream) outputStream);
    }

    @Override
    public Object get() throws Throwable {
        // Kind 13 calls the lang3 Functions.FailableCallable; any other kind, meant for kind 16,
        // calls the function-package FailableCallable. Exceptions from call propagate unchanged.
        switch (kind) {
            case 13:
                return ((Functions.FailableCallable) this.target).call();
            default:
                return ((FailableCallable) this.target).call();
        }
    }

    @Override
    public Type getType() {
        // Kind 19 path: hands the stored Type to TypeUtils.a.
        return TypeUtils.a((Type) this.target);
    }

    @Override
    public Object getDatabase() {
        // Kind 3 path: returns the helper's writable database.
        return ((DatabaseHelper) target).getWritableDatabase();
    }

    @Override
    public boolean test(double value) {
        // Kind 17 path: passes the wrapped predicate and the value to a static helper.
        return FailableDoublePredicate.m((FailableDoublePredicate) target, value);
    }

    @Override
    public boolean test(long value) {
        // Kind 18 path: the long counterpart of the double test above.
        return FailableLongPredicate.i((FailableLongPredicate) target, value);
    }

    /**
     * Chosen only when the argument's static type matches no narrower overload; kind 14 sends
     * accept(Object, Object) to wait.
     */
    public DelegatingCallback2(Object target) {
        this.kind = 14;
        this.target = target;
    }

    public DelegatingCallback2(UnsynchronizedByteArrayOutputStream target) {
        this.kind = 10;
        this.target = target;
    }

    public DelegatingCallback2(ProxyWriter target) {
        this.kind = 12;
        this.target = target;
    }

    public DelegatingCallback2(ProxyInputStream target) {
        this.kind = 11;
        this.target = target;
    }

    public DelegatingCallback2(Thread target) {
        this.kind = 15;
        this.target = target;
    }

    public DelegatingCallback2(FailableDoublePredicate target) {
        this.kind = 17;
        this.target = target;
    }

    public DelegatingCallback2(CrashReporter target) {
        this.kind = 5;
        this.target = target;
    }

    public DelegatingCallback2(FailableCallable target) {
        this.kind = 16;
        this.target = target;
    }

    public DelegatingCallback2(FailableLongPredicate target) {
        this.kind = 18;
        this.target = target;
    }

    public DelegatingCallback2(Type target) {
        this.kind = 19;
        this.target = target;
    }

    public DelegatingCallback2(Functions.FailableCallable target) {
        this.kind = 13;
        this.target = target;
    }

    public DelegatingCallback2(TaskPairHolder target) {
        this.kind = 8;
        this.target = target;
    }

    public DelegatingCallback2(PushNotificationActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public DelegatingCallback2(RemoteConfigManager target) {
        this.kind = 7;
        this.target = target;
    }

    public DelegatingCallback2(ListenerRegistry target) {
        this.kind = 4;
        this.target = target;
    }

    public DelegatingCallback2(DatabaseHelper target) {
        this.kind = 3;
        this.target = target;
    }

    public DelegatingCallback2(TaskDispatcher target) {
        this.kind = 2;
        this.target = target;
    }

    public DelegatingCallback2(PlaybackCallback target) {
        this.kind = 1;
        this.target = target;
    }

    public DelegatingCallback2(SessionSource target) {
        this.kind = 0;
        this.target = target;
    }

    public DelegatingCallback2(CountDownLatch target) {
        this.kind = 6;
        this.target = target;
    }

    @Override
    public Object compute() {
        // Kind 0 fetches a session from the source and kind 1 gets one from the playback callback;
        // any other kind, meant for kind 2, dispatches every queued task.
        switch (kind) {
            case 0:
                SessionSource sessionSource = (SessionSource) this.target;
                return sessionSource.fetchSession();
            case 1:
                return ((PlaybackCallback) this.target).getSession();
            default:
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                // Each queued TransportContext goes to the handler with the constant 1, and null
                // is returned after the last one.
                Iterator<TransportContext> iterator = taskDispatcher.queue.getTasks().iterator();
                while (iterator.hasNext()) {
                    taskDispatcher.handler.handle(iterator.next(), 1);
                }
                return null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
