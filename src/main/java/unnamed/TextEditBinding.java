/*
 * Abstract data-binding base that keeps the edit text passed by a subclass constructor in a public
 * final field. It passes the binding component, root and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.views.APEditText;

public abstract class TextEditBinding extends ViewDataBinding {
    @NonNull
    public final APEditText editText;

    /**
     * Subclasses pass in views they already located, and the edit text becomes available as a
     * non-null field.
     */
    public TextEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearQuery, APEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
