/*
 * Base binding for the toolbar_shadow layout, exposing its single shadow view and offering static
 * inflate and bind entry points. The overloads without a component fetch DataBindingUtil's default
 * component. They forward to the deprecated variants that take an explicit component. Those
 * variants call ViewDataBinding.inflateInternal or bind with R.layout.toolbar_shadow and cast the
 * result to this type. Use inflate to create new views, or bind to wrap a view already inflated
 * from that layout.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

public abstract class ToolbarShadowBinding extends ViewDataBinding {
    @NonNull
    public final View shadow;

    /**
     * Subclasses pass the view they found for shadow, and _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public ToolbarShadowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadow = shadow;
    }

    @NonNull
    public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ToolbarShadowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_shadow, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToolbarShadowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_shadow, root, attachToRoot, bindingComponent);
    }
    public static ToolbarShadowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarShadowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from toolbar_shadow, so the returned binding is
        // of this type.
        return (ToolbarShadowBinding)bind(bindingComponent, view, R.layout.toolbar_shadow);
    }
}
