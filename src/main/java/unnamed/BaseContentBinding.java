/*
 * Base for a generated data binding that exposes a button, a container layout and a toolbar. The
 * constructor passes the binding setup on to ViewDataBinding and keeps those three views. Its
 * FrameLayout argument is accepted but not stored.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Toolbar toolbar;

    public BaseContentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout buttonLayout, Button button, LinearLayout container, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.toolbar = toolbar;
    }
}
