package unnamed;

/**
 * A Runnable whose work is execute; run calls it.
 */
public abstract class Task2 implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
