/*
 * Declares the binding for one diary-article list row: a RelativeLayout root holding title,
 * creation-date and comment-count text views, driven by one bindable DiaryArticleInfoContents.
 * Callers set that value through setDiary, which the concrete subclass implements so that it
 * schedules a rebind; getDiary only returns the field. Static inflate and bind helpers produce an
 * instance for list_item_diary_article. When no component is given, they use DataBindingUtil's
 * default component.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;

public abstract class ListItemDiaryArticleBinding extends ViewDataBinding {

    /**
     * Holds the row's current data and may be null. setDiary writes it and schedules a rebind;
     * assigning the field directly schedules nothing.
     */
    @Bindable
    public DiaryArticleInfoContents mDiary;

    @NonNull
    public final TextView diaryArticleCommentCount;

    @NonNull
    public final TextView diaryArticleCreatedDate;

    /**
     * The row root. The subclass also stores the article id on it as the view tag.
     */
    @NonNull
    public final android.widget.RelativeLayout diaryArticleRoot;

    @NonNull
    public final TextView diaryArticleTitle;

    public ListItemDiaryArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView diaryArticleCommentCount
        , TextView diaryArticleCreatedDate
        , android.widget.RelativeLayout diaryArticleRoot
        , TextView diaryArticleTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diaryArticleCommentCount = diaryArticleCommentCount;
        this.diaryArticleCreatedDate = diaryArticleCreatedDate;
        this.diaryArticleRoot = diaryArticleRoot;
        this.diaryArticleTitle = diaryArticleTitle;
    }

    /**
     * The subclass implements this to store the value, mark it dirty, notify observers of BR.diary
     * and request a rebind.
     */
    public abstract void setDiary(@Nullable DiaryArticleInfoContents diary);

    @Nullable
    public DiaryArticleInfoContents getDiary() {
        return mDiary;
    }

    /**
     * If attachToRoot is true, the row is added to root. If false, root only supplies the layout
     * params.
     */
    @NonNull
    public static ListItemDiaryArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDiaryArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemDiaryArticleBinding>inflateInternal(inflater, R.layout.list_item_diary_article, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemDiaryArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDiaryArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemDiaryArticleBinding>inflateInternal(inflater, R.layout.list_item_diary_article, null, false, component);
    }

    /**
     * Binds a view that was already inflated from list_item_diary_article.
     */
    public static ListItemDiaryArticleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemDiaryArticleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemDiaryArticleBinding)bind(component, view, R.layout.list_item_diary_article);
    }

}
