/*
 * Resolves inflated views to binding objects for the library's twenty-seven layouts. A static
 * table turns an Android layout resource id into a private index from 1 to 27. getDataBinder
 * switches on that index, checks the root view's tag against the one string each layout expects,
 * and builds the matching binding. getLayoutId goes the other way, from a tag string to a resource
 * id through InnerLayoutIdLookup, and convertBrIdToString names a property id through
 * InnerBrLookup. Static initializers fill each table once when its class loads, and later calls
 * only read them.
 */
package jp.co.cyvalia.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyvalia.commonlibrary.databinding.ActivityEditEmailBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditEmailConfirmBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditPasswordBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditSnsBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivityResetPasswordBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivitySimpleWebViewBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivityTextEditBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ActivityUserRegistrationBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.AnnouncementViewBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.DailyArticleDetailNotAllowedCommentTextBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.DialogDateTimePickerBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleAuthorCommentBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleCommentBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleDetailHeaderImpl;
import jp.co.cyvalia.commonlibrary.databinding.DiaryArticleDetailSortButtonsBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.FragmentTextEditBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.FragmentTextEditFooterToolsBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ListItemDiaryArticleBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ListItemDiaryFooterBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ListItemListLoadingStateBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ListItemTagBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.PointsTextViewBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ProgressBarBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.SidemenuHeaderBindingImpl;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBindingImpl;

import unnamed.ErrorMessageBuilder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 27 and none is 0. SparseIntArray.get yields 0 for an absent key,
   * and getDataBinder treats 0 as "not one of these layouts", so a new layout needs the next
   * unused positive value.
   */
  private static final int LAYOUT_ACTIVITYEDITEMAIL = 1;

  private static final int LAYOUT_ACTIVITYEDITEMAILCONFIRM = 2;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYEDITSNS = 4;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYTEXTEDIT = 7;

  private static final int LAYOUT_ACTIVITYUSERREGISTRATION = 8;

  private static final int LAYOUT_ANNOUNCEMENTVIEW = 9;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 10;

  private static final int LAYOUT_FRAGMENTTEXTEDIT = 11;

  private static final int LAYOUT_FRAGMENTTEXTEDITFOOTERTOOLS = 12;

  private static final int LAYOUT_ITEMRETRYBUTTON = 13;

  private static final int LAYOUT_LISTITEMDIARYARTICLE = 14;

  private static final int LAYOUT_LISTITEMDIARYARTICLEDETAILAUTHORCOMMENT = 15;

  private static final int LAYOUT_LISTITEMDIARYARTICLEDETAILCOMMENT = 16;

  private static final int LAYOUT_LISTITEMDIARYARTICLEDETAILHEADER = 17;

  private static final int LAYOUT_LISTITEMDIARYARTICLEDETAILNOTALLOWEDCOMMENTTEXT = 18;

  private static final int LAYOUT_LISTITEMDIARYARTICLEDETAILSORTBUTTONS = 19;

  private static final int LAYOUT_LISTITEMDIARYFOOTER = 20;

  private static final int LAYOUT_LISTITEMLISTLOADINGSTATE = 21;

  private static final int LAYOUT_LISTITEMTAG = 22;

  private static final int LAYOUT_POINTSTEXTVIEW = 23;

  private static final int LAYOUT_PROGRESSBAR = 24;

  private static final int LAYOUT_PROGRESSBARMASKED = 25;

  private static final int LAYOUT_SIDEMENUHEADER = 26;

  private static final int LAYOUT_TOOLBARSHADOW = 27;

  /**
   * Maps each R.layout id to its private index and is sized for the 27 entries put below. The JVM
   * finishes the static block before any method of the class runs, so lookups always see the full
   * table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Every layout constant must be registered here. Without an entry, getDataBinder reads 0 for
    // that layout id and returns null even though a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_email, LAYOUT_ACTIVITYEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_email_confirm, LAYOUT_ACTIVITYEDITEMAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_sns, LAYOUT_ACTIVITYEDITSNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_web_view, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_edit, LAYOUT_ACTIVITYTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_registration, LAYOUT_ACTIVITYUSERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_view, LAYOUT_ANNOUNCEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_edit, LAYOUT_FRAGMENTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_edit_footer_tools, LAYOUT_FRAGMENTTEXTEDITFOOTERTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retry_button, LAYOUT_ITEMRETRYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_article, LAYOUT_LISTITEMDIARYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_article_detail_author_comment, LAYOUT_LISTITEMDIARYARTICLEDETAILAUTHORCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_article_detail_comment, LAYOUT_LISTITEMDIARYARTICLEDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_article_detail_header, LAYOUT_LISTITEMDIARYARTICLEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_article_detail_not_allowed_comment_text, LAYOUT_LISTITEMDIARYARTICLEDETAILNOTALLOWEDCOMMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_article_detail_sort_buttons, LAYOUT_LISTITEMDIARYARTICLEDETAILSORTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_footer, LAYOUT_LISTITEMDIARYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_list_loading_state, LAYOUT_LISTITEMLISTLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag, LAYOUT_LISTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_text_view, LAYOUT_POINTSTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_masked, LAYOUT_PROGRESSBARMASKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidemenu_header, LAYOUT_SIDEMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_shadow, LAYOUT_TOOLBARSHADOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no private index uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of any other layout may carry no tag at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to any case, so the method
        // fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other value, including a tag that is not a
      // String, throws IllegalArgumentException, and the received tag is passed to
      // ErrorMessageBuilder.build for the message.
      switch(localizedLayoutId) {
        // Every case has the same shape: build a new binding from component and view when the tag
        // matches, otherwise throw, so no case falls through to the next.
        case  LAYOUT_ACTIVITYEDITEMAIL: {
          // The literal is the receiver of equals, so a tag object of any type is compared without
          // a cast.
          if ("layout/activity_edit_email_0".equals(tag)) {
            return new ActivityEditEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_edit_email is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITEMAILCONFIRM: {
          if ("layout/activity_edit_email_confirm_0".equals(tag)) {
            return new ActivityEditEmailConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_edit_email_confirm is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_edit_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITSNS: {
          if ("layout/activity_edit_sns_0".equals(tag)) {
            return new ActivityEditSnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_edit_sns is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_reset_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIMPLEWEBVIEW: {
          if ("layout/activity_simple_web_view_0".equals(tag)) {
            return new ActivitySimpleWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_simple_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEXTEDIT: {
          if ("layout/activity_text_edit_0".equals(tag)) {
            return new ActivityTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_text_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUSERREGISTRATION: {
          if ("layout/activity_user_registration_0".equals(tag)) {
            return new ActivityUserRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_user_registration is invalid. Received: ", tag));
        }
        case  LAYOUT_ANNOUNCEMENTVIEW: {
          if ("layout/announcement_view_0".equals(tag)) {
            return new AnnouncementViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for announcement_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDATETIMEPICKER: {
          if ("layout/dialog_date_time_picker_0".equals(tag)) {
            return new DialogDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for dialog_date_time_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTEXTEDIT: {
          if ("layout/fragment_text_edit_0".equals(tag)) {
            return new FragmentTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for fragment_text_edit is invalid. Received: ", tag));
        }
        // The footer tools layout has its own tag and binding class, separate from
        // fragment_text_edit; a view inflated from one layout never matches the other's case.
        case  LAYOUT_FRAGMENTTEXTEDITFOOTERTOOLS: {
          if ("layout/fragment_text_edit_footer_tools_0".equals(tag)) {
            return new FragmentTextEditFooterToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for fragment_text_edit_footer_tools is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRETRYBUTTON: {
          if ("layout/item_retry_button_0".equals(tag)) {
            return new ItemRetryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for item_retry_button is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMDIARYARTICLE: {
          if ("layout/list_item_diary_article_0".equals(tag)) {
            return new ListItemDiaryArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_article is invalid. Received: ", tag));
        }
        // Here the binding class name differs from the layout name:
        // list_item_diary_article_detail_author_comment builds
        // DiaryArticleAuthorCommentBindingImpl.
        case  LAYOUT_LISTITEMDIARYARTICLEDETAILAUTHORCOMMENT: {
          if ("layout/list_item_diary_article_detail_author_comment_0".equals(tag)) {
            return new DiaryArticleAuthorCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_article_detail_author_comment is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMDIARYARTICLEDETAILCOMMENT: {
          if ("layout/list_item_diary_article_detail_comment_0".equals(tag)) {
            return new DiaryArticleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_article_detail_comment is invalid. Received: ", tag));
        }
        // The detail header layout builds DiaryArticleDetailHeaderImpl, which has no "Binding" in
        // its name.
        case  LAYOUT_LISTITEMDIARYARTICLEDETAILHEADER: {
          if ("layout/list_item_diary_article_detail_header_0".equals(tag)) {
            return new DiaryArticleDetailHeaderImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_article_detail_header is invalid. Received: ", tag));
        }
        // The not-allowed-comment text layout builds
        // DailyArticleDetailNotAllowedCommentTextBindingImpl; the tag literal keeps the layout's
        // own spelling.
        case  LAYOUT_LISTITEMDIARYARTICLEDETAILNOTALLOWEDCOMMENTTEXT: {
          if ("layout/list_item_diary_article_detail_not_allowed_comment_text_0".equals(tag)) {
            return new DailyArticleDetailNotAllowedCommentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_article_detail_not_allowed_comment_text is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMDIARYARTICLEDETAILSORTBUTTONS: {
          if ("layout/list_item_diary_article_detail_sort_buttons_0".equals(tag)) {
            return new DiaryArticleDetailSortButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_article_detail_sort_buttons is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMDIARYFOOTER: {
          if ("layout/list_item_diary_footer_0".equals(tag)) {
            return new ListItemDiaryFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_diary_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMLISTLOADINGSTATE: {
          if ("layout/list_item_list_loading_state_0".equals(tag)) {
            return new ListItemListLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_list_loading_state is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMTAG: {
          if ("layout/list_item_tag_0".equals(tag)) {
            return new ListItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for list_item_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_POINTSTEXTVIEW: {
          if ("layout/points_text_view_0".equals(tag)) {
            return new PointsTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for points_text_view is invalid. Received: ", tag));
        }
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progress_bar_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for progress_bar is invalid. Received: ", tag));
        }
        // progress_bar and progress_bar_masked are distinct layouts with distinct tags, so a view
        // from one never produces the other's binding class.
        case  LAYOUT_PROGRESSBARMASKED: {
          if ("layout/progress_bar_masked_0".equals(tag)) {
            return new ProgressBarMaskedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for progress_bar_masked is invalid. Received: ", tag));
        }
        case  LAYOUT_SIDEMENUHEADER: {
          if ("layout/sidemenu_header_0".equals(tag)) {
            return new SidemenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for sidemenu_header is invalid. Received: ", tag));
        }
        // This is the last case. Adding a layout means adding a private index, an
        // INTERNAL_LAYOUT_ID_LOOKUP entry, a case here and an InnerLayoutIdLookup entry, all using
        // the same tag text.
        case  LAYOUT_TOOLBARSHADOW: {
          if ("layout/toolbar_shadow_0".equals(tag)) {
            return new ToolbarShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for toolbar_shadow is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known index either returns or throws inside its own case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Returning here means views[0] is never read from an empty array.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the others in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null to int would throw
    // NullPointerException. The check maps that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-id-to-name table that convertBrIdToString reads: seven entries keyed 0 to
   * 6, filled once when this nested class first loads.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray keeps the int keys unboxed and is sized for the seven names put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "article");
      sKeys.put(2, "diary");
      sKeys.put(3, "diaryAuthorComment");
      sKeys.put(4, "diaryComment");
      sKeys.put(5, "entity");
      sKeys.put(6, "tagInfo");
    }

    /**
     * The private constructor prevents instances; the class serves only its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout-id table that getLayoutId reads. Its keys are the same 27 tag strings
   * that getDataBinder's cases compare against, each paired with the layout id whose index leads
   * to that case, so the two lookups stay inverse only while both are edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys include the "layout/" prefix and the "_0" suffix, so a bare layout name such as
     * "toolbar_shadow" is not found and getLayoutId returns 0 for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // The tag strings here must match the literals in getDataBinder character for character, or
      // a tag resolved by getLayoutId would then be rejected by that layout's case.
      sKeys.put("layout/activity_edit_email_0", jp.co.cyvalia.commonlibrary.R.layout.activity_edit_email);
      sKeys.put("layout/activity_edit_email_confirm_0", jp.co.cyvalia.commonlibrary.R.layout.activity_edit_email_confirm);
      sKeys.put("layout/activity_edit_password_0", jp.co.cyvalia.commonlibrary.R.layout.activity_edit_password);
      sKeys.put("layout/activity_edit_sns_0", jp.co.cyvalia.commonlibrary.R.layout.activity_edit_sns);
      sKeys.put("layout/activity_reset_password_0", jp.co.cyvalia.commonlibrary.R.layout.activity_reset_password);
      sKeys.put("layout/activity_simple_web_view_0", jp.co.cyvalia.commonlibrary.R.layout.activity_simple_web_view);
      sKeys.put("layout/activity_text_edit_0", jp.co.cyvalia.commonlibrary.R.layout.activity_text_edit);
      sKeys.put("layout/activity_user_registration_0", jp.co.cyvalia.commonlibrary.R.layout.activity_user_registration);
      sKeys.put("layout/announcement_view_0", jp.co.cyvalia.commonlibrary.R.layout.announcement_view);
      sKeys.put("layout/dialog_date_time_picker_0", jp.co.cyvalia.commonlibrary.R.layout.dialog_date_time_picker);
      sKeys.put("layout/fragment_text_edit_0", jp.co.cyvalia.commonlibrary.R.layout.fragment_text_edit);
      sKeys.put("layout/fragment_text_edit_footer_tools_0", jp.co.cyvalia.commonlibrary.R.layout.fragment_text_edit_footer_tools);
      sKeys.put("layout/item_retry_button_0", jp.co.cyvalia.commonlibrary.R.layout.item_retry_button);
      sKeys.put("layout/list_item_diary_article_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_article);
      sKeys.put("layout/list_item_diary_article_detail_author_comment_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_article_detail_author_comment);
      sKeys.put("layout/list_item_diary_article_detail_comment_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_article_detail_comment);
      sKeys.put("layout/list_item_diary_article_detail_header_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_article_detail_header);
      sKeys.put("layout/list_item_diary_article_detail_not_allowed_comment_text_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_article_detail_not_allowed_comment_text);
      sKeys.put("layout/list_item_diary_article_detail_sort_buttons_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_article_detail_sort_buttons);
      sKeys.put("layout/list_item_diary_footer_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_diary_footer);
      sKeys.put("layout/list_item_list_loading_state_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_list_loading_state);
      sKeys.put("layout/list_item_tag_0", jp.co.cyvalia.commonlibrary.R.layout.list_item_tag);
      sKeys.put("layout/points_text_view_0", jp.co.cyvalia.commonlibrary.R.layout.points_text_view);
      sKeys.put("layout/progress_bar_0", jp.co.cyvalia.commonlibrary.R.layout.progress_bar);
      sKeys.put("layout/progress_bar_masked_0", jp.co.cyvalia.commonlibrary.R.layout.progress_bar_masked);
      sKeys.put("layout/sidemenu_header_0", jp.co.cyvalia.commonlibrary.R.layout.sidemenu_header);
      sKeys.put("layout/toolbar_shadow_0", jp.co.cyvalia.commonlibrary.R.layout.toolbar_shadow);
    }

    /**
     * As with InnerBrLookup, the class only exposes its static map and cannot be instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
