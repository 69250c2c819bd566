/*
 * Creates bindings for the layout list_item_diary_article_detail_not_allowed_comment_text and
 * returns them typed as this binding; the binding exposes no views. Every static factory ends in
 * the library call with that layout id, and the non-deprecated ones first fill in
 * DataBindingUtil's default component.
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

/**
 * The note under an article that takes no comments.
 */
public abstract class DailyArticleDetailNotAllowedCommentTextBinding extends ViewDataBinding {
    /**
     * The count is of observed fields; DailyArticleDetailNotAllowedCommentTextBindingImpl passes
     * zero.
     */
    public DailyArticleDetailNotAllowedCommentTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DailyArticleDetailNotAllowedCommentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyArticleDetailNotAllowedCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DailyArticleDetailNotAllowedCommentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so no parent layout parameters apply.
        return ViewDataBinding.<DailyArticleDetailNotAllowedCommentTextBinding>inflateInternal(inflater, R.layout.list_item_diary_article_detail_not_allowed_comment_text, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DailyArticleDetailNotAllowedCommentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DailyArticleDetailNotAllowedCommentTextBinding>inflateInternal(inflater, R.layout.list_item_diary_article_detail_not_allowed_comment_text, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns the binding for a view inflated from this layout; the cast in the overload below
     * assumes that layout.
     */
    public static DailyArticleDetailNotAllowedCommentTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DailyArticleDetailNotAllowedCommentTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DailyArticleDetailNotAllowedCommentTextBinding)bind(bindingComponent, view, R.layout.list_item_diary_article_detail_not_allowed_comment_text);
    }
}
