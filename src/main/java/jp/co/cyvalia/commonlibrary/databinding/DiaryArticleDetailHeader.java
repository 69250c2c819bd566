/*
 * Declares the view handles and the static inflate and bind entry points for the article-detail
 * header layout. The header shows the article's title, body and creation time in three text views.
 * The article value lives in mArticle, and the getter returns it. The setter is left for a
 * subclass to implement. The overloads without a component use the default binding component and
 * delegate to the overloads that take one. Those inflate list_item_diary_article_detail_header or
 * bind to an existing view of it.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;

public abstract class DiaryArticleDetailHeader extends ViewDataBinding {
  @NonNull
  public final TextView diaryArticleDetailArticleBody;

  @NonNull
  public final TextView diaryArticleDetailArticleCreated;

  @NonNull
  public final TextView diaryArticleDetailTitle;

  /**
   * The article last given to setArticle, and null until one is given.
   */
  @Bindable
  public DiaryArticleInfoContents.DiaryArticleInfo mArticle;

  /**
   * The three text handles are fixed once, at construction.
   */
  public DiaryArticleDetailHeader(Object _bindingComponent, View _root, int _localFieldCount,
      TextView diaryArticleDetailArticleBody, TextView diaryArticleDetailArticleCreated,
      TextView diaryArticleDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diaryArticleDetailArticleBody = diaryArticleDetailArticleBody;
    this.diaryArticleDetailArticleCreated = diaryArticleDetailArticleCreated;
    this.diaryArticleDetailTitle = diaryArticleDetailTitle;
  }

  public abstract void setArticle(@Nullable DiaryArticleInfoContents.DiaryArticleInfo article);

  @Nullable
  public DiaryArticleInfoContents.DiaryArticleInfo getArticle() {
    return mArticle;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  public static DiaryArticleDetailHeader inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaryArticleDetailHeader inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving attachment to the caller.
   */
  @Deprecated
  @NonNull
  public static DiaryArticleDetailHeader inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_diary_article_detail_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiaryArticleDetailHeader inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiaryArticleDetailHeader>inflateInternal(inflater, R.layout.list_item_diary_article_detail_header, root, attachToRoot, component);
  }

  /**
   * The view must come from the header layout for the cast to hold.
   */
  @Deprecated
  public static DiaryArticleDetailHeader bind(@NonNull View view, @Nullable Object component) {
    return (DiaryArticleDetailHeader)bind(component, view, R.layout.list_item_diary_article_detail_header);
  }

  public static DiaryArticleDetailHeader bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
