/*
 * Abstract binding for memo_list_row that holds six row views in public final fields, which the
 * concrete MemoListRowBinding fills from its mapped views. Every static inflate overload ends in
 * inflateInternal with R.layout.memo_list_row. Both bind overloads end in the base bind with that
 * layout. The shorter overloads pass DataBindingUtil's default component.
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
 * A row of the memo list: the memo text and its last update, and the check box used when
 * deleting memos.
 */
public abstract class MemoItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;

    @NonNull
    public final android.widget.LinearLayout checkBoxLayout;

    @NonNull
    public final android.widget.FrameLayout checkBoxTapArea;

    @NonNull
    public final android.widget.TextView lastUpdateDate;

    @NonNull
    public final android.widget.LinearLayout memoItem;

    @NonNull
    public final android.widget.TextView memoText;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are assigned by position in
     * this parameter order, which the subclass follows when it passes its mapped slots.
     */
    public MemoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout checkBoxLayout
        , android.widget.FrameLayout checkBoxTapArea
        , android.widget.TextView lastUpdateDate
        , android.widget.LinearLayout memoItem
        , android.widget.TextView memoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxTapArea = checkBoxTapArea;
        this.lastUpdateDate = lastUpdateDate;
        this.memoItem = memoItem;
        this.memoText = memoText;
    }

    @NonNull
    public static MemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in so callers of the three-argument form need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the row is inflated without a parent's layout
        // params and returned detached.
        return ViewDataBinding.<MemoItemBinding>inflateInternal(inflater, R.layout.memo_list_row, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The row is added to root only when attachToRoot is true and root is not null, as
        // LayoutInflater does.
        return ViewDataBinding.<MemoItemBinding>inflateInternal(inflater, R.layout.memo_list_row, root, attachToRoot, bindingComponent);
    }
    public static MemoItemBinding bind(@NonNull View view) {
        // Binds an already inflated memo_list_row view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MemoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns a ViewDataBinding for the given layout id, so the cast narrows it
        // to this type.
        return (MemoItemBinding)bind(bindingComponent, view, R.layout.memo_list_row);
    }
}
