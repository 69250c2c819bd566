/*
 * Gives typed access to three views of activity_block_text_edit: the toolbar, the story image
 * RecyclerView and the next button. The inflate overloads all pass that layout id to
 * inflateInternal, and bind wraps a tree already inflated from it; ActivityBlockTextEditBinding is
 * the concrete subclass that maps the views and calls the constructor.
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
 * Views of the episode body editor: the toolbar, the editor container, the story image list and
 * the next button.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storyImageList;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Expects nextButton, storyImageList, toolbar in that order; ActivityBlockTextEditBinding
     * passes its mapped slots 4, 3 and 1 to match.
     */
    public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button nextButton
        , androidx.recyclerview.widget.RecyclerView storyImageList
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.storyImageList = storyImageList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity_block_text_edit, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity_block_text_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the layout id resolves to a binding of this type.
        return (ActivityBinding)bind(bindingComponent, view, R.layout.activity_block_text_edit);
    }
}
