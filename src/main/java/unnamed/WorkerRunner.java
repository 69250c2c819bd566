/*
 * Runs a WorkerTask through runOnWorker and returns the value its compute produces.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerRunner {
    <T> T runOnWorker(WorkerTask<T> workerTask);

    interface WorkerTask<T> {
        T compute();
    }
}
