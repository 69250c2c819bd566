/*
 * Provides the view handles and the static inflate and bind entry points for the regular diary
 * comment list item. It has the same view set as the author variant, but it is tied to a different
 * layout resource. The concrete subclass implements setDiaryComment. The overloads without a
 * component pass the default component and delegate to the overloads that take one. Those inflate
 * the list_item_diary_article_detail_comment layout or bind to an existing view of it.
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

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.views.APTextView;

public abstract class DiaryArticleCommentBinding extends ViewDataBinding {
  @NonNull
  public final APTextView commentDelete;

  @NonNull
  public final TextView diaryArticleCommentBody;

  @NonNull
  public final TextView diaryArticleCommentCreated;

  @NonNull
  public final TextView diaryArticleCommentPname;

  @NonNull
  public final SimpleDraweeView diaryArticleCommentProfileImage;

  /**
   * Holds the last comment given to the setter, and it is null until then. The getter returns it
   * as is.
   */
  @Bindable
  public DiaryCommentListEntity.DiaryCommentListContents mDiaryComment;

  /**
   * The handles are final and are set once from the views the subclass resolved. The local field
   * count is passed straight to the base class.
   */
  public DiaryArticleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      APTextView commentDelete, TextView diaryArticleCommentBody, TextView diaryArticleCommentCreated,
      TextView diaryArticleCommentPname, SimpleDraweeView diaryArticleCommentProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDelete = commentDelete;
    this.diaryArticleCommentBody = diaryArticleCommentBody;
    this.diaryArticleCommentCreated = diaryArticleCommentCreated;
    this.diaryArticleCommentPname = diaryArticleCommentPname;
    this.diaryArticleCommentProfileImage = diaryArticleCommentProfileImage;
  }

  /**
   * A null argument is accepted and clears the displayed texts on the next rebind.
   */
  public abstract void setDiaryComment(
      @Nullable DiaryCommentListEntity.DiaryCommentListContents diaryComment);

  @Nullable
  public DiaryCommentListEntity.DiaryCommentListContents getDiaryComment() {
    return mDiaryComment;
  }

  /**
   * Attaches the result to root only when attachToRoot is true.
   */
  @NonNull
  public static DiaryArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaryArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is inflated with no parent and is not attached. Adding it to a container is up to
   * the caller.
   */
  @Deprecated
  @NonNull
  public static DiaryArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_diary_article_detail_comment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiaryArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiaryArticleCommentBinding>inflateInternal(inflater, R.layout.list_item_diary_article_detail_comment, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from the comment layout. The cast assumes the binding found for that
   * view is of this type.
   */
  @Deprecated
  public static DiaryArticleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiaryArticleCommentBinding)bind(component, view, R.layout.list_item_diary_article_detail_comment);
  }

  /**
   * Shortcut that uses the default binding component.
   */
  public static DiaryArticleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
