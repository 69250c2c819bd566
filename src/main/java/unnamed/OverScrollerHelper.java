/*
 * Reports scroll progress through the base class's scroller field, which must hold an OverScroller
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * Scroller backed by an {@link OverScroller}.
 */
@TargetApi(14)
public class OverScrollerHelper extends BaseScroller {

  public OverScrollerHelper(Context context) {
    super(context, 0);
  }

  @Override
  public boolean computeScrollOffset() {
    return ((OverScroller) scroller).computeScrollOffset();
  }
}
