/*
 * Runs as a task that asks the owner to collect a result for the given timer. When a result comes
 * back, it appends that result to the owner's results list; a null result is dropped.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class TimerTaskRunner
implements Runnable {
    public final int kind;
    public final TimerOwner owner;
    public final Timer timer;

    public TimerTaskRunner(TimerOwner timerOwner, Timer timer, int kind) {
        this.kind = kind;
        this.owner = timerOwner;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                TimerOwner timerOwner = this.owner;
                Timer timer = this.timer;
                TimerResult timerResult = timerOwner.collect(timer);
                if (timerResult == null) {
                    return;
                }
                timerOwner.results.add(timerResult);
                return;
            }
            // Kind 1 falls out of the switch into code that repeats the default branch, so each
            // kind performs the same collect-and-add.
            case 1: 
        }
        TimerOwner timerOwner = this.owner;
        Timer timer = this.timer;
        TimerResult timerResult = timerOwner.collect(timer);
        if (timerResult == null) {
            return;
        }
        timerOwner.results.add(timerResult);
    }
}
