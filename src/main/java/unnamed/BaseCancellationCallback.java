package unnamed;

/**
 * Called when the work it belongs to is asked to stop.
 */
public abstract class BaseCancellationCallback {

    public abstract void onCancellationRequested();
}
