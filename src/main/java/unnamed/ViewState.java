/*
 * Pairs a view with a resource id, which is 0 until set, and a pending flag. The cast requires the
 * given Expandable to be a View.
 */
package unnamed;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ViewState {
    @NonNull public final View view;
    @IdRes public int resId = 0;
    public boolean pending = false;

    public ViewState(Expandable expandable) {
        view = (View) expandable;
    }
}
