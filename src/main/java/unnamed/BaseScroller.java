package unnamed;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Holds the scroller that subclasses drive; kind is the variant the subclass passes.
 */
public abstract class BaseScroller {
    public final Object scroller;
    public final int kind;

    public BaseScroller(Context context, int kind) {
        this.kind = kind;
        this.scroller = new OverScroller(context);
    }

    public abstract boolean computeScrollOffset();
}
