/*
 * Data-binding base for a layout with a toolbar; the constructor passes its first three arguments
 * to ViewDataBinding and keeps the Toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding
{
    @NonNull
    public final Toolbar toolbar;
    
    public ToolbarBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final Toolbar toolbar) {
        super(o, view, n);
        this.toolbar = toolbar;
    }
}
