/*
 * Abstract data-binding base for a list screen that exposes a masked progress bar binding, a
 * submit button, a RecyclerView and a toolbar. The constructor hands the root and local field
 * count to ViewDataBinding, then keeps each view exactly as the concrete subclass passes it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final ProgressBarMaskedBinding progressbar;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ListScreenBinding2(Object bindingComponent, View root, int localFieldCount, ProgressBarMaskedBinding progressbar, Button submitButton, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.progressbar = progressbar;
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
