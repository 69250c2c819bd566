/*
 * Defines the typed view handles and the static entry points for the author-comment list item
 * layout. Subclasses supply the comment setter and fill in the handles. The inflate overloads
 * without a component fill in the default binding component and delegate to the overloads that
 * take one. Those resolve the single layout resource through inflateInternal. The bind overloads
 * attach to an already inflated view of that same layout and cast the result to this type.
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

public abstract class DiaryArticleAuthorCommentBinding extends ViewDataBinding {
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
   * Holds the comment last given to the setter, and getDiaryAuthorComment returns it. It stays
   * null until a setter call, and it may be set back to null.
   */
  @Bindable
  public DiaryCommentListEntity.DiaryCommentListContents mDiaryAuthorComment;

  /**
   * The views are passed in already resolved, so each final handle is fixed for the life of the
   * binding.
   */
  public DiaryArticleAuthorCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations store the value and schedule a rebind. A null value is allowed and yields
   * empty text fields.
   */
  public abstract void setDiaryAuthorComment(
      @Nullable DiaryCommentListEntity.DiaryCommentListContents diaryAuthorComment);

  @Nullable
  public DiaryCommentListEntity.DiaryCommentListContents getDiaryAuthorComment() {
    return mDiaryAuthorComment;
  }

  /**
   * When attachToRoot is true the new layout is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DiaryArticleAuthorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaryArticleAuthorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @Deprecated
  @NonNull
  public static DiaryArticleAuthorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_diary_article_detail_author_comment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiaryArticleAuthorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiaryArticleAuthorCommentBinding>inflateInternal(inflater, R.layout.list_item_diary_article_detail_author_comment, root, attachToRoot, component);
  }

  /**
   * The cast depends on the view having been inflated from the author-comment layout. A view from
   * another layout would give a different binding type.
   */
  @Deprecated
  public static DiaryArticleAuthorCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiaryArticleAuthorCommentBinding)bind(component, view, R.layout.list_item_diary_article_detail_author_comment);
  }

  /**
   * Uses the default component, which is what most callers want.
   */
  public static DiaryArticleAuthorCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
