/*
 * Data binding for the activity_comment_reply layout, which keeps the views of the reply screen.
 * progressLayout is the binding of an included layout, not a single view. All inflate overloads go
 * through ViewDataBinding.inflateInternal with that layout id, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). bind wraps a view that is
 * already inflated instead of inflating a new one.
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
 * Views of activity_comment_reply: the comment being answered (poster, date, text), the reply
 * field and button, and the masked progress.
 */
public abstract class CommentReplyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView comment;

    @NonNull
    public final android.widget.TextView createDate;

    @NonNull
    public final android.widget.TextView posterName;

    /**
     * A nested binding: its own views are reached through it, not through this class.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout;

    @NonNull
    public final android.widget.Button replyButton;

    @NonNull
    public final android.widget.EditText replyEdit;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The views are supplied by the binding framework once it has found them in the layout.
     * _localFieldCount is passed on for the base class to track observed fields.
     */
    public CommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView comment
        , android.widget.TextView createDate
        , android.widget.TextView posterName
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout
        , android.widget.Button replyButton
        , android.widget.EditText replyEdit
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.createDate = createDate;
        this.posterName = posterName;
        this.progressLayout = progressLayout;
        this.replyButton = replyButton;
        this.replyEdit = replyEdit;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null bindingComponent is accepted here, matching the @Nullable parameter.
        return ViewDataBinding.<CommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, root, attachToRoot, bindingComponent);
    }
    public static CommentReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommentReplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the binding created for activity_comment_reply being a
        // CommentReplyBinding.
        return (CommentReplyBinding)bind(bindingComponent, view, R.layout.activity_comment_reply);
    }
}
