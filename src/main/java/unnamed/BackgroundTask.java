package unnamed;

/**
 * Work that TaskCallable runs on a background thread.
 */
public abstract class BackgroundTask {

    public abstract void run();

    /**
     * Runs the task on the calling thread.
     */
    public static void perform(BackgroundTask task) {
        task.run();
    }
}
