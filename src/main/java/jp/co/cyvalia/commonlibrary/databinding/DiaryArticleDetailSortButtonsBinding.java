/*
 * Declares the view handles and entry points for the list_item_diary_article_detail_sort_buttons
 * layout: a comment-count TextView, a Spinner and a bindable DiaryCommentListEntity. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. When the
 * caller gives no component, DataBindingUtil's default component is filled in. The subclass
 * supplies setDiary and the text update.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;

public abstract class DiaryArticleDetailSortButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView diaryArticleSortCommentCount;
    @NonNull
    public final Spinner diaryArticleSortSpinner;
    @Bindable
    public DiaryCommentListEntity mDiary;

    public DiaryArticleDetailSortButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView diaryArticleSortCommentCount, Spinner diaryArticleSortSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diaryArticleSortCommentCount = diaryArticleSortCommentCount;
        this.diaryArticleSortSpinner = diaryArticleSortSpinner;
    }

    /**
     * Implementations store the entity and schedule a rebind.
     */
    public abstract void setDiary(@Nullable DiaryCommentListEntity diary);

    @Nullable
    public DiaryCommentListEntity getDiary() {
        // Returns the last value given to setDiary, or null before any call.
        return mDiary;
    }

    @NonNull
    public static DiaryArticleDetailSortButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaryArticleDetailSortButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which passes a null parent and false for
        // attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiaryArticleDetailSortButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout's root parameters are not resolved against any container.
        return ViewDataBinding.<DiaryArticleDetailSortButtonsBinding>inflateInternal(inflater, R.layout.list_item_diary_article_detail_sort_buttons, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DiaryArticleDetailSortButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root as well as returned.
        return ViewDataBinding.<DiaryArticleDetailSortButtonsBinding>inflateInternal(inflater, R.layout.list_item_diary_article_detail_sort_buttons, root, attachToRoot, component);
    }

    public static DiaryArticleDetailSortButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiaryArticleDetailSortButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_diary_article_detail_sort_buttons.
        return (DiaryArticleDetailSortButtonsBinding)bind(component, view, R.layout.list_item_diary_article_detail_sort_buttons);
    }
}
