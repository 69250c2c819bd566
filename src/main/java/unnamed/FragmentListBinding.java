/*
 * Binds the fragment_list layout: it maps the inflated views into one array, then keeps the list
 * as rvList and the progress_bar include as its own contained binding. The layout declares no
 * variables and watches no fields, so invalidating, checking for pending work and executing
 * bindings all pass straight to the included loading binding. The constructor ends with
 * invalidateAll, so the first bind is queued as soon as the binding exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding;

/**
 * fragment_list: the list of a BaseListFragment with its loading indicator over it.
 */
public class FragmentListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout, the progress_bar include under it slot 1, the list 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"progress_bar"}, new int[]{1}, new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ProgressBarBinding loadingLayout;

    public FragmentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array, finding the include
        // through sIncludes and the list through its id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange never has anything to react
        // to.
        super(bindingComponent, root, 0);
        this.rvList = (RecyclerView) bindings[2];
        this.loadingLayout = (ProgressBarBinding) bindings[1];
        // Registers the included binding as a child of this one, so it is bound along with this
        // binding rather than on its own.
        setContainedBinding(this.loadingLayout);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return loadingLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, because the layout has no variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        executeBindingsOn(loadingLayout);
    }
}
