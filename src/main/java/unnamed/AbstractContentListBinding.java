/*
 * A ViewDataBinding for the fragment_memo_list layout that holds its memoList and noDataText
 * views. Every inflate overload ends in inflateInternal with that layout, and a missing binding
 * component is filled with DataBindingUtil's default. The bind methods wrap a view that was
 * already inflated from the same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_memo_list: the memos and the no-data note.
 */
public abstract class AbstractContentListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView memoList;

    @NonNull
    public final android.widget.TextView noDataText;

    /**
     * The views are fixed at construction, so a binding never changes which views it refers to.
     */
    public AbstractContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView memoList
        , android.widget.TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memoList = memoList;
        this.noDataText = noDataText;
    }

    @NonNull
    public static AbstractContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbstractContentListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new view is left unattached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AbstractContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AbstractContentListBinding>inflateInternal(inflater, R.layout.fragment_memo_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AbstractContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AbstractContentListBinding>inflateInternal(inflater, R.layout.fragment_memo_list, root, attachToRoot, bindingComponent);
    }
    public static AbstractContentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractContentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_memo_list.
        return (AbstractContentListBinding)bind(bindingComponent, view, R.layout.fragment_memo_list);
    }
}
