package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Where a player runs: its context, the handler and looper of its thread, and its clock.
 */
public class PlayerEnvironment {
    public final Context context;
    public final Handler handler;
    public final Looper looper;
    public final Object clock;

    public PlayerEnvironment(Context context, Handler handler, Looper looper, Object clock) {
        this.context = context;
        this.handler = handler;
        this.looper = looper;
        this.clock = clock;
    }
}
