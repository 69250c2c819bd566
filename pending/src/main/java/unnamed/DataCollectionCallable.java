/*
 * Acts on the data collection choice for pending crash reports. When enabled, it records the
 * approval and chains report sending after the pending task. Otherwise it deletes every stored
 * report and marks report handling done. Either way, the returned Task lets the caller wait for
 * that outcome.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DataCollectionCallable implements Callable {
    public final Boolean enabled;
    public final ReportController.ReportsContinuation owner;

    public DataCollectionCallable(ReportController.ReportsContinuation owner, Boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public Object call() {
        Task task;
        // enabled is a Boolean, so a null value throws when unboxed here.
        if (enabled) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            boolean approved = enabled;
            DataCollectionArbiter arbiter = owner.outer.dataCollectionArbiter;
            Objects.requireNonNull(arbiter);
            if (!approved) {
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            // trySetResult does nothing if the approval task is already complete, so repeated
            // calls leave it as it is.
            arbiter.explicitlyApproved.trySetResult(null);
            ReportController.ReportsContinuation continuation = owner;
            Executor executor = continuation.outer.worker.executor;
            // Sending starts only after pendingTask succeeds, and runs on the worker's executor.
            task = continuation.pendingTask.onSuccessTask(executor, new SendReportsContinuation(this, executor));
        } else {
            Log.isLoggable("FirebaseCrashlytics", 2);
            FileStore fileResolver = owner.outer.fileResolver;
            ReportFileFilter filter = ReportFileFilter.INSTANCE;
            // Matching report files in the store directory go first, then the persistence layer's
            // normal, priority and native reports.
            for (File delete : FileStore.toList(fileResolver.directory.listFiles(filter))) {
                delete.delete();
            }
            ReportPersistence persistence = owner.outer.reportingCoordinator.persistence;
            persistence.deleteFiles(persistence.reportFiles.getReports());
            persistence.deleteFiles(persistence.reportFiles.getPriorityReports());
            persistence.deleteFiles(persistence.reportFiles.getNativeReports());
            owner.outer.reportsHandledSource.trySetResult(null);
            task = Tasks.forResult(null);
        }
        return task;
    }
}
