/*
 * Packs two objects and an integer kind into one object that can stand in for many callback and
 * functional interfaces. Each constructor sets kind from its parameter types. Each interface
 * method casts first and second to the types that kind stores, then calls them or hands them to a
 * static method of the matching interface. Nothing checks that the method being called fits the
 * constructor that was used. A method whose casts do not match the stored objects fails with
 * ClassCastException, so callers must invoke only the method that matches their constructor.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.lang3.function.TriFunction;

public final class DelegatingCallback implements AsyncTasks.TaskCallback, Deferred.Handler, CriticalSection, Continuation, IOConsumer, IOSupplier, Functions.FailableRunnable, FailableBooleanSupplier, Functions.FailableSupplier, FailableRunnable, FailableSupplier, FailableBiConsumer, FailableBiFunction, FailableConsumer, FailableDoubleConsumer, FailableIntConsumer, FailableLongConsumer, TriFunction {
    /**
     * Set once by the constructor to a value from 0 to 22. Only accept(Object), get, getAsBoolean,
     * run and execute read it; the other methods assume the single kind whose objects fit their
     * casts.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0: execute records the whole iterable through the uploader's eventStore.
     */
    public DelegatingCallback(EventUploader runner, Iterable iterable) {
        this.kind = 0;
        this.first = runner;
        this.second = iterable;
    }

    /**
     * Kind 1: execute reports each map entry as a dropped count. Keys must be String and values
     * Integer, or the casts in execute fail.
     */
    public DelegatingCallback(EventUploader runner, Map map) {
        this.kind = 1;
        this.first = runner;
        this.second = map;
    }

    public DelegatingCallback(Deferred.Handler firstHandler, Deferred.Handler secondHandler) {
        this.kind = 2;
        this.first = firstHandler;
        this.second = secondHandler;
    }

    /**
     * Kind 3: onComplete finishes this completion source with the stored result, or with the
     * reported exception.
     */
    public DelegatingCallback(TaskCompletionSource completionSource, TaskResult result) {
        this.kind = 3;
        this.first = completionSource;
        this.second = result;
    }

    /**
     * Kind 4: then records a fetch task's outcome and uses this Date as the fetch time on success.
     */
    public DelegatingCallback(com.google.firebase.remoteconfig.internal.a fetchHandler, Date date) {
        this.kind = 4;
        this.first = fetchHandler;
        this.second = date;
    }

    public DelegatingCallback(IOConsumer iOConsumer, IOConsumer iOConsumer2) {
        this.kind = 5;
        this.first = iOConsumer;
        this.second = iOConsumer2;
    }

    /**
     * The IOFunction constructors do not number their kinds in declaration order: Consumer is 8,
     * IOConsumer 6, Supplier 7 and IOSupplier 9. accept(Object) and get dispatch on exactly these
     * numbers.
     */
    public DelegatingCallback(IOFunction iOFunction, Consumer consumer) {
        this.kind = 8;
        this.first = iOFunction;
        this.second = consumer;
    }

    public DelegatingCallback(IOFunction iOFunction, IOConsumer iOConsumer) {
        this.kind = 6;
        this.first = iOFunction;
        this.second = iOConsumer;
    }

    public DelegatingCallback(IOFunction iOFunction, Supplier supplier) {
        this.kind = 7;
        this.first = iOFunction;
        this.second = supplier;
    }

    public DelegatingCallback(IOFunction iOFunction, IOSupplier iOSupplier) {
        this.kind = 9;
        this.first = iOFunction;
        this.second = iOSupplier;
    }

    /**
     * Kinds 10 to 12 take the Functions interfaces, and kinds 13 to 15 take the same shapes from
     * the function package. The distinct values let run, getAsBoolean and get choose the static
     * method that suits each API.
     */
    public DelegatingCallback(Functions.FailableConsumer failableConsumer, Object obj) {
        this.kind = 10;
        this.first = failableConsumer;
        this.second = obj;
    }

    public DelegatingCallback(Functions.FailablePredicate failablePredicate, Object obj) {
        this.kind = 11;
        this.first = failablePredicate;
        this.second = obj;
    }

    public DelegatingCallback(Functions.FailableFunction failableFunction, Object obj) {
        this.kind = 12;
        this.first = failableFunction;
        this.second = obj;
    }

    public DelegatingCallback(FailablePredicate failablePredicate, Object obj) {
        this.kind = 13;
        this.first = failablePredicate;
        this.second = obj;
    }

    public DelegatingCallback(FailableConsumer failableConsumer, Object obj) {
        this.kind = 14;
        this.first = failableConsumer;
        this.second = obj;
    }

    public DelegatingCallback(FailableFunction failableFunction, Object obj) {
        this.kind = 15;
        this.first = failableFunction;
        this.second = obj;
    }

    /**
     * Kinds 16, 17 and 19 to 22 are served by methods that cast without reading kind. Kind 18
     * reaches its static method through the default branch of accept(Object).
     */
    public DelegatingCallback(FailableBiConsumer failableBiConsumer, FailableBiConsumer failableBiConsumer2) {
        this.kind = 16;
        this.first = failableBiConsumer;
        this.second = failableBiConsumer2;
    }

    public DelegatingCallback(FailableBiFunction failableBiFunction, FailableFunction failableFunction) {
        this.kind = 17;
        this.first = failableBiFunction;
        this.second = failableFunction;
    }

    public DelegatingCallback(FailableConsumer failableConsumer, FailableConsumer failableConsumer2) {
        this.kind = 18;
        this.first = failableConsumer;
        this.second = failableConsumer2;
    }

    public DelegatingCallback(FailableDoubleConsumer failableDoubleConsumer, FailableDoubleConsumer failableDoubleConsumer2) {
        this.kind = 19;
        this.first = failableDoubleConsumer;
        this.second = failableDoubleConsumer2;
    }

    public DelegatingCallback(FailableIntConsumer failableIntConsumer,
                              FailableIntConsumer failableIntConsumer2) {
        this.kind = 20;
        this.first = failableIntConsumer;
        this.second = failableIntConsumer2;
    }

    public DelegatingCallback(FailableLongConsumer failableLongConsumer,
                              FailableLongConsumer failableLongConsumer2) {
        this.kind = 21;
        this.first = failableLongConsumer;
        this.second = failableLongConsumer2;
    }

    public DelegatingCallback(TriFunction triFunction, Function function) {
        this.kind = 22;
        this.first = triFunction;
        this.second = function;
    }

    /**
     * The try variants leave an already completed source unchanged instead of throwing, so a
     * second completion attempt is ignored.
     */
    @Override
    public void onComplete(Exception exc) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
        TaskResult result = (TaskResult) this.second;
        StateConfig unusedConfig = SharedState.defaultConfig;
        if (exc != null) {
            completionSource.trySetException(exc);
        } else {
            completionSource.trySetResult(result);
        }
    }

    /**
     * accept(double), accept(int) and accept(long) serve kinds 19, 20 and 21. Each forwards the
     * value and both consumers to its interface's static method.
     */
    @Override
    public void accept(double d) {
        FailableDoubleConsumer.F((FailableDoubleConsumer) this.first, (FailableDoubleConsumer) this.second, d);
    }

    @Override
    public void accept(int i) {
        FailableIntConsumer.C((FailableIntConsumer) this.first, (FailableIntConsumer) this.second, i);
    }

    @Override
    public void accept(long j) {
        FailableLongConsumer.n((FailableLongConsumer) this.first, (FailableLongConsumer) this.second, j);
    }

    /**
     * Kind 5 holds two IOConsumers, kind 6 an IOFunction with an IOConsumer, and kind 8 an
     * IOFunction with a plain Consumer.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 5:
                IOConsumer.t((IOConsumer) this.first, (IOConsumer) this.second, obj);
                return;
            case 6:
                IOFunction.U((IOFunction) this.first, (IOConsumer) this.second, obj);
                return;
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            // Every other kind lands here and is cast as two FailableConsumers, a pair that only
            // kind 18 guarantees.
            default:
                FailableConsumer.h((FailableConsumer) this.first, (FailableConsumer) this.second, obj);
                return;
            case 8:
                IOFunction.P((IOFunction) this.first, (Consumer) this.second, obj);
                return;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        FailableBiConsumer.d((FailableBiConsumer) this.first, (FailableBiConsumer) this.second, obj, obj2);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return FailableBiFunction.O((FailableBiFunction) this.first, (FailableFunction) this.second, obj, obj2);
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        return TriFunction.a((TriFunction) this.first, (Function) this.second, obj, obj2, obj3);
    }

    @Override
    public Object execute() {
        // Kind 0 writes the whole iterable in one call. Any other kind is handled as kind 1, and
        // its map is walked entry by entry.
        int i = this.kind;
        if (i == 0) {
            ((EventUploader) this.first).eventStore.recordEvents((Iterable) this.second);
            return null;
        } else {
            EventUploader uploader = (EventUploader) this.first;
            // A null uploader fails here with NullPointerException before any entry is recorded.
            // An empty map records nothing and still returns null.
            Objects.requireNonNull(uploader);
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
                uploader.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), PlayerEvents.PlayerState.INVALID_PAYLOD, (String) entry.getKey());
            }
            return null;
        }
    }

    @Override
    public Object get() {
        // Kinds 8, 10, 11 and any unlisted kind take the default branch, which casts first to
        // FailableFunction, the type kind 15 stores.
        switch (this.kind) {
            case 7:
                return IOFunction.I((IOFunction) this.first, (Supplier) this.second);
            case 8:
            case 10:
            case 11:
            default:
                return Failable.o((FailableFunction) this.first, this.second);
            case 9:
                return IOFunction.q((IOFunction) this.first, (IOSupplier) this.second);
            case 12:
                return Functions.l((Functions.FailableFunction) this.first, this.second);
        }
    }

    @Override
    public boolean getAsBoolean() {
        int i = this.kind;
        // Kind 11 uses the Functions predicate method. Every other kind is treated as kind 13, and
        // first is cast to the function package's FailablePredicate.
        return i != 11 ? Failable.q((FailablePredicate) this.first, this.second) : Functions.d((Functions.FailablePredicate) this.first, this.second);
    }

    @Override
    public void run() {
        int i = this.kind;
        // Kind 10 goes to the Functions consumer method. Any other kind is cast as the function
        // package's FailableConsumer that kind 14 stores, with second as its argument.
        if (i != 10) {
            Failable.b((FailableConsumer) this.first, this.second);
        } else {
            Functions.a((Functions.FailableConsumer) this.first, this.second);
        }
    }

    @Override
    public void handle(ComponentProvider provider) {
        Deferred.Handler firstHandler = (Deferred.Handler) this.first;
        Deferred.Handler secondHandler = (Deferred.Handler) this.second;
        Deferred.Handler<Object> defaultHandler = OptionalProvider.DEFAULT_HANDLER;
        // first runs before second with the same provider. If first throws, second never runs.
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a fetchHandler = (com.google.firebase.remoteconfig.internal.a) this.first;
        Date fetchTime = (Date) this.second;
        int[] intervals = com.google.firebase.remoteconfig.internal.a.k;
        Objects.requireNonNull(fetchHandler);
        // A successful fetch stores status -1 together with the constructor's Date in
        // milliseconds.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.h;
            // Each write holds the lock metadata.b, so it is serialized with any other code that
            // locks the same object.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status unchanged. A throttling
            // exception stores 2, and any other exception stores 1.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b metadata2 = fetchHandler.h;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b metadata3 = fetchHandler.h;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The incoming task is returned itself, so a chained step sees the fetch task's own result
        // or failure.
        return task;
    }
}
