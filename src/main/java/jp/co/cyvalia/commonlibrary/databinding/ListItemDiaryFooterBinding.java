/*
 * Declares the binding for the diary list's footer row, whose only bound view is the LinearLayout
 * diaryArticlesListFooterProgress. It carries one bindable DiaryArticleListEntity, set through the
 * abstract setDiary that the subclass implements to schedule a rebind. It also offers static
 * inflate and bind helpers for list_item_diary_footer, which use DataBindingUtil's default
 * component when none is passed.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleListEntity;

public abstract class ListItemDiaryFooterBinding extends ViewDataBinding {

    /**
     * This is the whole list entity, not one article; the subclass reads its next_page flag.
     * Assigning the field directly schedules no rebind.
     */
    @Bindable
    public DiaryArticleListEntity mDiary;

    /**
     * This is the layout's root as well as its only bound view.
     */
    @NonNull
    public final android.widget.LinearLayout diaryArticlesListFooterProgress;

    public ListItemDiaryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout diaryArticlesListFooterProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diaryArticlesListFooterProgress = diaryArticlesListFooterProgress;
    }

    /**
     * The subclass stores the value, raises a dirty bit, notifies BR.diary and requests a rebind.
     */
    public abstract void setDiary(@Nullable DiaryArticleListEntity diary);

    @Nullable
    public DiaryArticleListEntity getDiary() {
        return mDiary;
    }

    /**
     * If attachToRoot is true, the footer is added to root. If false, root only supplies the
     * layout params.
     */
    @NonNull
    public static ListItemDiaryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDiaryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemDiaryFooterBinding>inflateInternal(inflater, R.layout.list_item_diary_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemDiaryFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDiaryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemDiaryFooterBinding>inflateInternal(inflater, R.layout.list_item_diary_footer, null, false, component);
    }

    /**
     * Binds a view already inflated from list_item_diary_footer and casts the result.
     */
    public static ListItemDiaryFooterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemDiaryFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemDiaryFooterBinding)bind(component, view, R.layout.list_item_diary_footer);
    }

}
