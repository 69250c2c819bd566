package unnamed;

import com.google.firebase.perf.util.Timer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Collects a TimerResult for a Timer; TimerTaskRunner adds each one it gets to results, from the
 * thread it runs on.
 */
public abstract class TimerOwner {

    public final Queue<TimerResult> results = new ConcurrentLinkedQueue<>();

    /**
     * Returns the reading for the timer, or null when there is none.
     */
    public abstract TimerResult collect(Timer timer);
}
