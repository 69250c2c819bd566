/*
 * Finds the Android data-binding object for each of this module's layouts. Given a layout resource
 * id and an inflated root view, it builds the matching binding class. It also maps view tag
 * strings back to layout ids, and small binding-variable ids to variable names. A lookup runs in
 * two steps: INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a dense local number, then a
 * switch, picked by dividing that number by fifty, checks the root view's tag and builds the
 * binding. Layouts this module does not know give null or zero, and collectDependencies lists
 * further mappers.
 */
package jp.co.cyvalia.novel_manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityStoryImageManagementBinding;
import unnamed.ListItemCommentManageAutoApproveCautionBinding;
import unnamed.ViewPagerRetryBinding;
import unnamed.UserProfileEditBinding;
import unnamed.ItemCheckBoxBinding;
import unnamed.AppBarListBinding;
import unnamed.ContentCoverBinding2;
import unnamed.ActivityCommentReplyBinding;
import unnamed.ProgressToolbarBinding;
import unnamed.ErrorMessageBuilder;
import unnamed.TagSettingPopularTagTitleBinding;
import unnamed.ActivityContentsListBinding;
import unnamed.ActivityNewChapterBinding;
import unnamed.ActivityWebContPrizeBinding;
import unnamed.ListItemContentsBlockBinding;
import unnamed.NavigationViewBinding;
import unnamed.PartPushNotificationSettingBtnBinding;
import unnamed.RecyclerListBinding;
import unnamed.PublicationStatusBinding;
import unnamed.IncentiveProspectiveListBinding;
import unnamed.ContentWithToolbarBinding;
import unnamed.MaskedToolbarBinding;
import unnamed.ListItemContentsChapterBinding;
import unnamed.ScoreListRowBinding;
import unnamed.ActivityContentsManagementBinding;
import unnamed.ActivityNotificationsBinding;
import unnamed.ContentListBinding;
import unnamed.ListItemContentsChapterEditBinding;
import unnamed.ActivityDiaryArticleCommentRegisterBinding;
import unnamed.NewNovelInformationBinding;
import unnamed.ListItemContentsListBinding;
import unnamed.CoordinatorToolbarBinding;
import unnamed.NavigationDrawerBinding;
import unnamed.ContentTabLayoutBinding;
import unnamed.EditTextBinding;
import unnamed.ListItemContentsManagementHeaderBinding;
import unnamed.ListItemBinding;
import unnamed.AppBannerImageBinding;
import unnamed.DrawerLayoutBinding2;
import unnamed.AppBarBinding;
import unnamed.NewNovelTitleBinding;
import unnamed.ListItemContentsSpaceBinding;
import unnamed.ActivityIncentiveBinding;
import unnamed.NotificationSettingsBinding;
import unnamed.RelativeLayoutDataBinding;
import unnamed.TabPageBinding;
import unnamed.ActivityIncentiveDetailBinding;
import unnamed.ListItemSettingBinding;
import unnamed.ActivityArticleBodyEditBinding;
import unnamed.ActivitySettingsChaptersBinding;
import unnamed.ItemIncentiveProspectiveLineChartBinding;
import unnamed.MemoListRowBinding;
import unnamed.ItemBinding;
import unnamed.ToolbarShadowContentBinding;
import unnamed.ProgressBarLayoutBinding;
import unnamed.ItemIncentiveScoreHistoryBinding;
import unnamed.ActivityMemoEditBinding;
import unnamed.ActivityBlockTextEditBinding;
import unnamed.ActivitySettingsMenuBinding;
import unnamed.ItemWebContPrizeContentBinding;
import unnamed.DrawerLayoutBinding4;
import unnamed.FragmentListBinding;

/**
 * Extends the data-binding library's DataBinderMapper. All tables are static and filled by static
 * blocks, so instances hold no state of their own and every instance gives the same answers. Each
 * layout handled here appears in four places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag string in InnerLayoutIdLookup.
 * These must agree for the layout to resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers run from 1 to 61 with no gaps, one per layout handled here. Zero is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any
   * value not above zero as unknown.
   */
  private static final int LAYOUT_ACTIVITYARTICLEBODYEDIT = 1;
  
  private static final int LAYOUT_ACTIVITYBASEDIARYARTICLE = 2;
  
  private static final int LAYOUT_ACTIVITYBLOCKTEXTEDIT = 3;
  
  private static final int LAYOUT_ACTIVITYCOMMENTMANAGE = 4;
  
  private static final int LAYOUT_ACTIVITYCOMMENTREPLY = 5;
  
  private static final int LAYOUT_ACTIVITYCONTENTSLIST = 6;
  
  private static final int LAYOUT_ACTIVITYCONTENTSLISTEDIT = 7;
  
  private static final int LAYOUT_ACTIVITYCONTENTSMANAGEMENT = 8;
  
  private static final int LAYOUT_ACTIVITYDIARYARTICLECOMMENTREGISTER = 9;
  
  private static final int LAYOUT_ACTIVITYDIARYARTICLEMANAGEMENT = 10;
  
  private static final int LAYOUT_ACTIVITYDIARYLIST = 11;
  
  private static final int LAYOUT_ACTIVITYINCENTIVE = 12;
  
  private static final int LAYOUT_ACTIVITYINCENTIVEDETAIL = 13;
  
  /**
   * Each constant's value also picks its dispatch group; 14, like every number up to 50, is
   * handled by the first switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;
  
  private static final int LAYOUT_ACTIVITYMEMOEDIT = 15;
  
  private static final int LAYOUT_ACTIVITYMEMOEDITLIST = 16;
  
  private static final int LAYOUT_ACTIVITYMYPROFILE = 17;
  
  private static final int LAYOUT_ACTIVITYNEWBLOCK = 18;
  
  private static final int LAYOUT_ACTIVITYNEWCHAPTER = 19;
  
  private static final int LAYOUT_ACTIVITYNEWNOVEL = 20;
  
  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 21;
  
  private static final int LAYOUT_ACTIVITYPUBLICATIONREQUEST = 22;
  
  private static final int LAYOUT_ACTIVITYPUBLICATIONSETTINGS = 23;
  
  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATION = 24;
  
  private static final int LAYOUT_ACTIVITYSETTINGSCHAPTERS = 25;
  
  private static final int LAYOUT_ACTIVITYSETTINGSCHAPTERSEDIT = 26;
  
  private static final int LAYOUT_ACTIVITYSETTINGSMENU = 27;
  
  private static final int LAYOUT_ACTIVITYSTORYIMAGEMANAGEMENT = 28;
  
  private static final int LAYOUT_ACTIVITYTAGSETTING = 29;
  
  private static final int LAYOUT_ACTIVITYWEBCONTPRIZE = 30;
  
  /**
   * A separate layout from LAYOUT_ACTIVITYWEBCONTPRIZE above; the two resource names differ in
   * underscores and suffix, and each has its own number, its own case and its own tag string.
   */
  private static final int LAYOUT_ACTIVITYWEBCONTPRIZEENTRY = 31;
  
  private static final int LAYOUT_CONTENTTABLAYOUT = 32;
  
  private static final int LAYOUT_FRAGMENTINCENTIVEPROSPECTIVEDETAIL = 33;
  
  private static final int LAYOUT_FRAGMENTMEMOLIST = 34;
  
  private static final int LAYOUT_FRAGMENTNEWNOVELINFORMATION = 35;
  
  private static final int LAYOUT_FRAGMENTNEWNOVELINTRODUCTION = 36;
  
  private static final int LAYOUT_FRAGMENTNEWNOVELTITLE = 37;
  
  private static final int LAYOUT_FRAGMENTTABPAGE = 38;
  
  private static final int LAYOUT_ITEMINCENTIVEPROSPECTIVELINECHART = 39;
  
  private static final int LAYOUT_ITEMINCENTIVESCOREHISTORY = 40;
  
  private static final int LAYOUT_ITEMWEBCONTPRIZECONTENT = 41;
  
  private static final int LAYOUT_KEYWORDCHECKLISTROW = 42;
  
  private static final int LAYOUT_LISTITEMCOMMENTMANAGEAUTOAPPROVECAUTION = 43;
  
  private static final int LAYOUT_LISTITEMCONTENTSABSTRACT = 44;
  
  private static final int LAYOUT_LISTITEMCONTENTSBLOCK = 45;
  
  private static final int LAYOUT_LISTITEMCONTENTSBLOCKPUBLICATIONSETTINGS = 46;
  
  private static final int LAYOUT_LISTITEMCONTENTSCHAPTER = 47;
  
  private static final int LAYOUT_LISTITEMCONTENTSCHAPTEREDIT = 48;
  
  private static final int LAYOUT_LISTITEMCONTENTSLIST = 49;
  
  /**
   * Number 50 is the last one still in the first dispatch group, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_LISTITEMCONTENTSMANAGEMENTHEADER = 50;
  
  /**
   * Number 51 opens the second dispatch group: (51 - 1) / 50 is 1, so its case must sit in the
   * index == 1 switch, not in the first one.
   */
  private static final int LAYOUT_LISTITEMCONTENTSSPACE = 51;
  
  private static final int LAYOUT_LISTITEMSETTING = 52;
  
  private static final int LAYOUT_MEMOLISTROW = 53;
  
  private static final int LAYOUT_NAVIGATIONVIEW = 54;
  
  private static final int LAYOUT_PARTPUSHNOTIFICATIONSETTINGBTN = 55;
  
  private static final int LAYOUT_PROGRESS = 56;
  
  private static final int LAYOUT_SCORELISTROW = 57;
  
  private static final int LAYOUT_SIDEMENUFOOTER = 58;
  
  private static final int LAYOUT_TAGSETTINGPOPULARTAGTITLE = 59;
  
  private static final int LAYOUT_TUTORIALVIEW = 60;
  
  /**
   * The highest number, 61, breaks the alphabetical order the earlier constants follow. Only
   * uniqueness, a value above zero and a case in group (61 - 1) / 50 = 1 matter for dispatch.
   */
  private static final int LAYOUT_FRAGMENTLIST = 61;
  
  /**
   * Maps an R.layout resource id to the local number above. The constructor argument is only an
   * initial capacity, and SparseIntArray grows as entries are put. Being static, the table is
   * shared by every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);
  
  static {
    // Keys are this module's R.layout ids and values are the local numbers. A layout put here with
    // no case in getDataBinder would resolve to a number, match no case, and end at the final
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_article_body_edit, LAYOUT_ACTIVITYARTICLEBODYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_base_diary_article, LAYOUT_ACTIVITYBASEDIARYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_block_text_edit, LAYOUT_ACTIVITYBLOCKTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_comment_manage, LAYOUT_ACTIVITYCOMMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_comment_reply, LAYOUT_ACTIVITYCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_contents_list, LAYOUT_ACTIVITYCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_contents_list_edit, LAYOUT_ACTIVITYCONTENTSLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_contents_management, LAYOUT_ACTIVITYCONTENTSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_diary_article_comment_register, LAYOUT_ACTIVITYDIARYARTICLECOMMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_diary_article_management, LAYOUT_ACTIVITYDIARYARTICLEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_diary_list, LAYOUT_ACTIVITYDIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_incentive, LAYOUT_ACTIVITYINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_incentive_detail, LAYOUT_ACTIVITYINCENTIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_memo_edit, LAYOUT_ACTIVITYMEMOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_memo_edit_list, LAYOUT_ACTIVITYMEMOEDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_new_block, LAYOUT_ACTIVITYNEWBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_new_chapter, LAYOUT_ACTIVITYNEWCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_new_novel, LAYOUT_ACTIVITYNEWNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_publication_request, LAYOUT_ACTIVITYPUBLICATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_publication_settings, LAYOUT_ACTIVITYPUBLICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_push_notification, LAYOUT_ACTIVITYPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_settings_chapters, LAYOUT_ACTIVITYSETTINGSCHAPTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_settings_chapters_edit, LAYOUT_ACTIVITYSETTINGSCHAPTERSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_settings_menu, LAYOUT_ACTIVITYSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_story_image_management, LAYOUT_ACTIVITYSTORYIMAGEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_tag_setting, LAYOUT_ACTIVITYTAGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_web_cont_prize, LAYOUT_ACTIVITYWEBCONTPRIZE);
    // The resource activity_webcontprize_entry carries number 31 here; its tag string, in
    // getDataBinder and in InnerLayoutIdLookup, must be spelled the same way without underscores
    // inside webcontprize.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.activity_webcontprize_entry, LAYOUT_ACTIVITYWEBCONTPRIZEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.content_tab_layout, LAYOUT_CONTENTTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_incentive_prospective_detail, LAYOUT_FRAGMENTINCENTIVEPROSPECTIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_memo_list, LAYOUT_FRAGMENTMEMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_new_novel_information, LAYOUT_FRAGMENTNEWNOVELINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_new_novel_introduction, LAYOUT_FRAGMENTNEWNOVELINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_new_novel_title, LAYOUT_FRAGMENTNEWNOVELTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_tab_page, LAYOUT_FRAGMENTTABPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.item_incentive_prospective_line_chart, LAYOUT_ITEMINCENTIVEPROSPECTIVELINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.item_incentive_score_history, LAYOUT_ITEMINCENTIVESCOREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.item_webcontprize_content, LAYOUT_ITEMWEBCONTPRIZECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.keyword_check_list_row, LAYOUT_KEYWORDCHECKLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_comment_manage_auto_approve_caution, LAYOUT_LISTITEMCOMMENTMANAGEAUTOAPPROVECAUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_abstract, LAYOUT_LISTITEMCONTENTSABSTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_block, LAYOUT_LISTITEMCONTENTSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_block_publication_settings, LAYOUT_LISTITEMCONTENTSBLOCKPUBLICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_chapter, LAYOUT_LISTITEMCONTENTSCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_chapter_edit, LAYOUT_LISTITEMCONTENTSCHAPTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_list, LAYOUT_LISTITEMCONTENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_management_header, LAYOUT_LISTITEMCONTENTSMANAGEMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_contents_space, LAYOUT_LISTITEMCONTENTSSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.list_item_setting, LAYOUT_LISTITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.memo_list_row, LAYOUT_MEMOLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.navigation_view, LAYOUT_NAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.part_push_notification_setting_btn, LAYOUT_PARTPUSHNOTIFICATIONSETTINGBTN);
    // The resource named progress maps to 56, which falls in the second group because (56 - 1) /
    // 50 is 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.progress, LAYOUT_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.score_list_row, LAYOUT_SCORELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.sidemenu_footer, LAYOUT_SIDEMENUFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.tag_setting_popular_tag_title, LAYOUT_TAGSETTINGPOPULARTAGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.tutorial_view, LAYOUT_TUTORIALVIEW);
    // If a resource id were put twice, only the later number would stay, because put replaces the
    // value of an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.cyvalia.novel_manage.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId has no entry
   * here. For a known layout, the view's tag must equal that layout's tag string exactly, for
   * example "layout/progress_0" for R.layout.progress. Otherwise it throws instead of returning a
   * binding built on the wrong view tree.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id with no entry, so layouts from other modules,
    // or ids never put, arrive here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is strictly greater than zero, so the missing-key value 0 skips the whole block and
    // goes straight to return null; every number put above lies from 1 to 61.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this module, so views of unknown layouts
      // are never checked and never cause an exception here.
      final Object tag = view.getTag();
      // A view with no tag at all gets a plain RuntimeException, distinct from the
      // IllegalArgumentException thrown in each case when a tag is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50.
      int index = (localizedLayoutId - 1) / 50;
      // Example: LAYOUT_MEMOLISTROW is 53 and (53 - 1) / 50 = 1, so this block is skipped and the
      // second switch matches. LAYOUT_ACTIVITYARTICLEBODYEDIT is 1 and (1 - 1) / 50 = 0, so it is
      // handled here.
      if(index == 0) {
        // Only local numbers 1 through 50 have cases in this switch. Every case either returns or
        // throws, so none falls through into the next one.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYARTICLEBODYEDIT: {
            // Calling equals on the string constant, not on the tag, works for a tag of any type.
            // A tag that is not a String, or a String with another suffix, fails the test and
            // reaches the throw below.
            if ("layout/activity_article_body_edit_0".equals(tag)) {
              // Reached only when the tag matched; the binding gets the caller's component and
              // root view exactly as passed in.
              return new ActivityArticleBodyEditBinding(component, view);
            }
            // The message joins a fixed prefix naming the layout with the tag actually received,
            // which is passed to ErrorMessageBuilder.concat as an Object.
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_article_body_edit is invalid. Received: ", tag));
          }
          // The class built in this case does not carry the layout's name; the case constant and
          // tag string alone tie ToolbarShadowContentBinding to activity_base_diary_article.
          case  LAYOUT_ACTIVITYBASEDIARYARTICLE: {
            if ("layout/activity_base_diary_article_0".equals(tag)) {
              return new ToolbarShadowContentBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_base_diary_article is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYBLOCKTEXTEDIT: {
            if ("layout/activity_block_text_edit_0".equals(tag)) {
              return new ActivityBlockTextEditBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_block_text_edit is invalid. Received: ", tag));
          }
          // activity_comment_manage is served by ViewPagerRetryBinding. Only the exact string
          // "layout/activity_comment_manage_0" reaches the constructor, and any other tag for this
          // layout throws.
          case  LAYOUT_ACTIVITYCOMMENTMANAGE: {
            if ("layout/activity_comment_manage_0".equals(tag)) {
              return new ViewPagerRetryBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_comment_manage is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYCOMMENTREPLY: {
            if ("layout/activity_comment_reply_0".equals(tag)) {
              return new ActivityCommentReplyBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_comment_reply is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYCONTENTSLIST: {
            if ("layout/activity_contents_list_0".equals(tag)) {
              return new ActivityContentsListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_contents_list is invalid. Received: ", tag));
          }
          // activity_contents_list_edit gets ContentWithToolbarBinding, not the
          // ActivityContentsListBinding of the case before it; the two layouts keep separate
          // numbers, 7 and 6.
          case  LAYOUT_ACTIVITYCONTENTSLISTEDIT: {
            if ("layout/activity_contents_list_edit_0".equals(tag)) {
              return new ContentWithToolbarBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_contents_list_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYCONTENTSMANAGEMENT: {
            if ("layout/activity_contents_management_0".equals(tag)) {
              return new ActivityContentsManagementBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_contents_management is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYDIARYARTICLECOMMENTREGISTER: {
            if ("layout/activity_diary_article_comment_register_0".equals(tag)) {
              return new ActivityDiaryArticleCommentRegisterBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_diary_article_comment_register is invalid. Received: ", tag));
          }
          // activity_diary_article_management is paired with CoordinatorToolbarBinding; changing
          // the class here changes what every caller receives for this layout.
          case  LAYOUT_ACTIVITYDIARYARTICLEMANAGEMENT: {
            if ("layout/activity_diary_article_management_0".equals(tag)) {
              return new CoordinatorToolbarBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_diary_article_management is invalid. Received: ", tag));
          }
          // DrawerLayoutBinding2 here and DrawerLayoutBinding4 for activity_memo_edit_list are
          // separate classes. Swapping them between the two cases would hand each layout's root
          // view to the other class's constructor.
          case  LAYOUT_ACTIVITYDIARYLIST: {
            if ("layout/activity_diary_list_0".equals(tag)) {
              return new DrawerLayoutBinding2(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_diary_list is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYINCENTIVE: {
            if ("layout/activity_incentive_0".equals(tag)) {
              return new ActivityIncentiveBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_incentive is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYINCENTIVEDETAIL: {
            if ("layout/activity_incentive_detail_0".equals(tag)) {
              return new ActivityIncentiveDetailBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_incentive_detail is invalid. Received: ", tag));
          }
          // activity_main is bound through ItemBinding; the tag "layout/activity_main_0" is the
          // only input that reaches this constructor.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ItemBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_main is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYMEMOEDIT: {
            if ("layout/activity_memo_edit_0".equals(tag)) {
              return new ActivityMemoEditBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_memo_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYMEMOEDITLIST: {
            if ("layout/activity_memo_edit_list_0".equals(tag)) {
              return new DrawerLayoutBinding4(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_memo_edit_list is invalid. Received: ", tag));
          }
          // activity_my_profile yields UserProfileEditBinding; the case is chosen by number 17 and
          // confirmed by the tag, not by the class name.
          case  LAYOUT_ACTIVITYMYPROFILE: {
            if ("layout/activity_my_profile_0".equals(tag)) {
              return new UserProfileEditBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_my_profile is invalid. Received: ", tag));
          }
          // activity_new_block yields ProgressToolbarBinding, and activity_settings_chapters_edit
          // further down yields ProgressBarLayoutBinding. These are two distinct classes.
          case  LAYOUT_ACTIVITYNEWBLOCK: {
            if ("layout/activity_new_block_0".equals(tag)) {
              return new ProgressToolbarBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_new_block is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYNEWCHAPTER: {
            if ("layout/activity_new_chapter_0".equals(tag)) {
              return new ActivityNewChapterBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_new_chapter is invalid. Received: ", tag));
          }
          // activity_new_novel yields MaskedToolbarBinding; the three new-novel fragments handled
          // later each have their own case and binding class.
          case  LAYOUT_ACTIVITYNEWNOVEL: {
            if ("layout/activity_new_novel_0".equals(tag)) {
              return new MaskedToolbarBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_new_novel is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYNOTIFICATIONS: {
            if ("layout/activity_notifications_0".equals(tag)) {
              return new ActivityNotificationsBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_notifications is invalid. Received: ", tag));
          }
          // activity_publication_request is built as NavigationDrawerBinding, while
          // activity_publication_settings in the next case becomes AppBarBinding.
          case  LAYOUT_ACTIVITYPUBLICATIONREQUEST: {
            if ("layout/activity_publication_request_0".equals(tag)) {
              return new NavigationDrawerBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_publication_request is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYPUBLICATIONSETTINGS: {
            if ("layout/activity_publication_settings_0".equals(tag)) {
              return new AppBarBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_publication_settings is invalid. Received: ", tag));
          }
          // activity_push_notification yields NotificationSettingsBinding, and
          // part_push_notification_setting_btn in the second group has its own class.
          case  LAYOUT_ACTIVITYPUSHNOTIFICATION: {
            if ("layout/activity_push_notification_0".equals(tag)) {
              return new NotificationSettingsBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_push_notification is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSETTINGSCHAPTERS: {
            if ("layout/activity_settings_chapters_0".equals(tag)) {
              return new ActivitySettingsChaptersBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_settings_chapters is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSETTINGSCHAPTERSEDIT: {
            if ("layout/activity_settings_chapters_edit_0".equals(tag)) {
              return new ProgressBarLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_settings_chapters_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSETTINGSMENU: {
            if ("layout/activity_settings_menu_0".equals(tag)) {
              return new ActivitySettingsMenuBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_settings_menu is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSTORYIMAGEMANAGEMENT: {
            if ("layout/activity_story_image_management_0".equals(tag)) {
              return new ActivityStoryImageManagementBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_story_image_management is invalid. Received: ", tag));
          }
          // activity_tag_setting is built as AppBarListBinding; tag_setting_popular_tag_title has
          // its own case in the second group.
          case  LAYOUT_ACTIVITYTAGSETTING: {
            if ("layout/activity_tag_setting_0".equals(tag)) {
              return new AppBarListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_tag_setting is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYWEBCONTPRIZE: {
            if ("layout/activity_web_cont_prize_0".equals(tag)) {
              return new ActivityWebContPrizeBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_web_cont_prize is invalid. Received: ", tag));
          }
          // The tag checked here has no underscores inside webcontprize, unlike the
          // activity_web_cont_prize case above. It must match its key in InnerLayoutIdLookup
          // character for character.
          case  LAYOUT_ACTIVITYWEBCONTPRIZEENTRY: {
            if ("layout/activity_webcontprize_entry_0".equals(tag)) {
              return new RecyclerListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for activity_webcontprize_entry is invalid. Received: ", tag));
          }
          case  LAYOUT_CONTENTTABLAYOUT: {
            if ("layout/content_tab_layout_0".equals(tag)) {
              return new ContentTabLayoutBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for content_tab_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTINCENTIVEPROSPECTIVEDETAIL: {
            if ("layout/fragment_incentive_prospective_detail_0".equals(tag)) {
              return new IncentiveProspectiveListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_incentive_prospective_detail is invalid. Received: ", tag));
          }
          // fragment_memo_list yields ContentListBinding; memo_list_row, number 53, is a different
          // layout handled in the second switch.
          case  LAYOUT_FRAGMENTMEMOLIST: {
            if ("layout/fragment_memo_list_0".equals(tag)) {
              return new ContentListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_memo_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTNEWNOVELINFORMATION: {
            if ("layout/fragment_new_novel_information_0".equals(tag)) {
              return new NewNovelInformationBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_new_novel_information is invalid. Received: ", tag));
          }
          // fragment_new_novel_introduction is built as EditTextBinding, number 36, between the
          // information (35) and title (37) fragments.
          case  LAYOUT_FRAGMENTNEWNOVELINTRODUCTION: {
            if ("layout/fragment_new_novel_introduction_0".equals(tag)) {
              return new EditTextBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_new_novel_introduction is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTNEWNOVELTITLE: {
            if ("layout/fragment_new_novel_title_0".equals(tag)) {
              return new NewNovelTitleBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_new_novel_title is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTABPAGE: {
            if ("layout/fragment_tab_page_0".equals(tag)) {
              return new TabPageBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_tab_page is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMINCENTIVEPROSPECTIVELINECHART: {
            if ("layout/item_incentive_prospective_line_chart_0".equals(tag)) {
              return new ItemIncentiveProspectiveLineChartBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for item_incentive_prospective_line_chart is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMINCENTIVESCOREHISTORY: {
            if ("layout/item_incentive_score_history_0".equals(tag)) {
              return new ItemIncentiveScoreHistoryBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for item_incentive_score_history is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMWEBCONTPRIZECONTENT: {
            if ("layout/item_webcontprize_content_0".equals(tag)) {
              return new ItemWebContPrizeContentBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for item_webcontprize_content is invalid. Received: ", tag));
          }
          // keyword_check_list_row yields ItemCheckBoxBinding; the class name differs from the
          // layout, and the tag check still uses the layout name.
          case  LAYOUT_KEYWORDCHECKLISTROW: {
            if ("layout/keyword_check_list_row_0".equals(tag)) {
              return new ItemCheckBoxBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for keyword_check_list_row is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTITEMCOMMENTMANAGEAUTOAPPROVECAUTION: {
            if ("layout/list_item_comment_manage_auto_approve_caution_0".equals(tag)) {
              return new ListItemCommentManageAutoApproveCautionBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_comment_manage_auto_approve_caution is invalid. Received: ", tag));
          }
          // list_item_contents_abstract yields ContentCoverBinding2; like every case here, a wrong
          // tag throws instead of returning null.
          case  LAYOUT_LISTITEMCONTENTSABSTRACT: {
            if ("layout/list_item_contents_abstract_0".equals(tag)) {
              return new ContentCoverBinding2(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_abstract is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTITEMCONTENTSBLOCK: {
            if ("layout/list_item_contents_block_0".equals(tag)) {
              return new ListItemContentsBlockBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_block is invalid. Received: ", tag));
          }
          // list_item_contents_block_publication_settings yields PublicationStatusBinding,
          // distinct from the ListItemContentsBlockBinding of the case before it.
          case  LAYOUT_LISTITEMCONTENTSBLOCKPUBLICATIONSETTINGS: {
            if ("layout/list_item_contents_block_publication_settings_0".equals(tag)) {
              return new PublicationStatusBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_block_publication_settings is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTITEMCONTENTSCHAPTER: {
            if ("layout/list_item_contents_chapter_0".equals(tag)) {
              return new ListItemContentsChapterBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_chapter is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTITEMCONTENTSCHAPTEREDIT: {
            if ("layout/list_item_contents_chapter_edit_0".equals(tag)) {
              return new ListItemContentsChapterEditBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_chapter_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTITEMCONTENTSLIST: {
            if ("layout/list_item_contents_list_0".equals(tag)) {
              return new ListItemContentsListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_list is invalid. Received: ", tag));
          }
          // Local number 50, the last case in the first group. A layout given number 51 or above
          // must get its case in the second switch instead.
          case  LAYOUT_LISTITEMCONTENTSMANAGEMENTHEADER: {
            if ("layout/list_item_contents_management_header_0".equals(tag)) {
              return new ListItemContentsManagementHeaderBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_management_header is invalid. Received: ", tag));
          }
        }
      }
      // Also reached after the first block when its switch had no case for a number up to 50. Then
      // index is 0, this test fails, and control drops to return null.
      if(index == 1) {
        // Covers local numbers 51 through 61. With 61 the highest, index is never above 1, so
        // there is no third group.
        switch(localizedLayoutId) {
          case  LAYOUT_LISTITEMCONTENTSSPACE: {
            if ("layout/list_item_contents_space_0".equals(tag)) {
              return new ListItemContentsSpaceBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_contents_space is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTITEMSETTING: {
            if ("layout/list_item_setting_0".equals(tag)) {
              return new ListItemSettingBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for list_item_setting is invalid. Received: ", tag));
          }
          case  LAYOUT_MEMOLISTROW: {
            if ("layout/memo_list_row_0".equals(tag)) {
              return new MemoListRowBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for memo_list_row is invalid. Received: ", tag));
          }
          // navigation_view yields NavigationViewBinding, number 54; its tag must be
          // "layout/navigation_view_0".
          case  LAYOUT_NAVIGATIONVIEW: {
            if ("layout/navigation_view_0".equals(tag)) {
              return new NavigationViewBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for navigation_view is invalid. Received: ", tag));
          }
          case  LAYOUT_PARTPUSHNOTIFICATIONSETTINGBTN: {
            if ("layout/part_push_notification_setting_btn_0".equals(tag)) {
              return new PartPushNotificationSettingBtnBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for part_push_notification_setting_btn is invalid. Received: ", tag));
          }
          // The resource named progress is bound through RelativeLayoutDataBinding; its tag is the
          // shortest here, "layout/progress_0".
          case  LAYOUT_PROGRESS: {
            if ("layout/progress_0".equals(tag)) {
              return new RelativeLayoutDataBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for progress is invalid. Received: ", tag));
          }
          case  LAYOUT_SCORELISTROW: {
            if ("layout/score_list_row_0".equals(tag)) {
              return new ScoreListRowBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for score_list_row is invalid. Received: ", tag));
          }
          // sidemenu_footer yields AppBannerImageBinding; the layout and class names differ, and
          // the tag check still keys on the layout.
          case  LAYOUT_SIDEMENUFOOTER: {
            if ("layout/sidemenu_footer_0".equals(tag)) {
              return new AppBannerImageBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for sidemenu_footer is invalid. Received: ", tag));
          }
          case  LAYOUT_TAGSETTINGPOPULARTAGTITLE: {
            if ("layout/tag_setting_popular_tag_title_0".equals(tag)) {
              return new TagSettingPopularTagTitleBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for tag_setting_popular_tag_title is invalid. Received: ", tag));
          }
          // tutorial_view yields ListItemBinding, number 60.
          case  LAYOUT_TUTORIALVIEW: {
            if ("layout/tutorial_view_0".equals(tag)) {
              return new ListItemBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for tutorial_view is invalid. Received: ", tag));
          }
          // fragment_list, number 61, is the last case, and (61 - 1) / 50 = 1 places it in this
          // group.
          case  LAYOUT_FRAGMENTLIST: {
            if ("layout/fragment_list_0".equals(tag)) {
              return new FragmentListBinding(component, view);
            }
            throw new IllegalArgumentException(ErrorMessageBuilder.concat("The tag for fragment_list is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached for a resource id with no entry, or for a known number with no case in its group.
    // Null is also the only value the array overload returns.
    return null;
  }

  /**
   * Variant for an inflation that yields several root views. A null or empty array returns null
   * before any lookup, which guarantees views[0] exists below. For a known layout, a missing tag
   * on the first view throws a RuntimeException; after that check the method returns null whatever
   * the tag is.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the resource id is not one of this
    // module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to a resource id, for example "layout/progress_0" to
   * R.layout.progress. A null tag returns 0 before the map is touched, and a tag absent from
   * InnerLayoutIdLookup also gives 0, so 0 means unknown here just as in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Unboxing that directly into an int would throw a
    // NullPointerException, so the result is held as Integer and tested first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 12 are mapped, and
   * any other id returns null, because SparseArray.get gives null for a missing key. Example: 6
   * gives "enabledPush" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the data-binding library's base-adapter mapper, then
   * the mappers of two further modules, in that order. Each call builds a new list holding new
   * mapper instances, so nothing returned is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; adding another would only make the
    // ArrayList grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.cyvalia.commonlibrary.DataBinderMapperImpl());
    result.add(new jp.co.cyvalia.viewerlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a separate nested class, its static block
   * runs the first time the class is used, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 13 matches the puts below, which cover ids 0 through 12 with one name each.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 1 is put before id 0. The order of puts does not matter, because SparseArray keeps its
      // keys sorted and each key holds a single name.
      sKeys.put(1, "ScoreHistoryEntity");
      sKeys.put(0, "_all");
      sKeys.put(2, "article");
      sKeys.put(3, "diary");
      sKeys.put(4, "diaryAuthorComment");
      sKeys.put(5, "diaryComment");
      sKeys.put(6, "enabledPush");
      sKeys.put(7, "entity");
      sKeys.put(8, "onClickSaveBtn");
      sKeys.put(9, "pushNotificationInfo");
      sKeys.put(10, "setting");
      sKeys.put(11, "tagInfo");
      sKeys.put(12, "title");
    }
  }

  /**
   * Maps each view tag string to its R.layout id, for getLayoutId. It must hold the same strings
   * that getDataBinder compares against; otherwise a tag could resolve in one direction and fail
   * in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 60 is only the HashMap's initial capacity; the map resizes as needed when more entries
     * are put.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is "layout/", then the resource name, then "_0"; for example,
      // R.layout.memo_list_row is keyed by "layout/memo_list_row_0". A repeated key would keep
      // only the later id.
      sKeys.put("layout/activity_article_body_edit_0", jp.co.cyvalia.novel_manage.R.layout.activity_article_body_edit);
      sKeys.put("layout/activity_base_diary_article_0", jp.co.cyvalia.novel_manage.R.layout.activity_base_diary_article);
      sKeys.put("layout/activity_block_text_edit_0", jp.co.cyvalia.novel_manage.R.layout.activity_block_text_edit);
      sKeys.put("layout/activity_comment_manage_0", jp.co.cyvalia.novel_manage.R.layout.activity_comment_manage);
      sKeys.put("layout/activity_comment_reply_0", jp.co.cyvalia.novel_manage.R.layout.activity_comment_reply);
      sKeys.put("layout/activity_contents_list_0", jp.co.cyvalia.novel_manage.R.layout.activity_contents_list);
      sKeys.put("layout/activity_contents_list_edit_0", jp.co.cyvalia.novel_manage.R.layout.activity_contents_list_edit);
      sKeys.put("layout/activity_contents_management_0", jp.co.cyvalia.novel_manage.R.layout.activity_contents_management);
      sKeys.put("layout/activity_diary_article_comment_register_0", jp.co.cyvalia.novel_manage.R.layout.activity_diary_article_comment_register);
      sKeys.put("layout/activity_diary_article_management_0", jp.co.cyvalia.novel_manage.R.layout.activity_diary_article_management);
      sKeys.put("layout/activity_diary_list_0", jp.co.cyvalia.novel_manage.R.layout.activity_diary_list);
      sKeys.put("layout/activity_incentive_0", jp.co.cyvalia.novel_manage.R.layout.activity_incentive);
      sKeys.put("layout/activity_incentive_detail_0", jp.co.cyvalia.novel_manage.R.layout.activity_incentive_detail);
      sKeys.put("layout/activity_main_0", jp.co.cyvalia.novel_manage.R.layout.activity_main);
      sKeys.put("layout/activity_memo_edit_0", jp.co.cyvalia.novel_manage.R.layout.activity_memo_edit);
      sKeys.put("layout/activity_memo_edit_list_0", jp.co.cyvalia.novel_manage.R.layout.activity_memo_edit_list);
      sKeys.put("layout/activity_my_profile_0", jp.co.cyvalia.novel_manage.R.layout.activity_my_profile);
      sKeys.put("layout/activity_new_block_0", jp.co.cyvalia.novel_manage.R.layout.activity_new_block);
      sKeys.put("layout/activity_new_chapter_0", jp.co.cyvalia.novel_manage.R.layout.activity_new_chapter);
      sKeys.put("layout/activity_new_novel_0", jp.co.cyvalia.novel_manage.R.layout.activity_new_novel);
      sKeys.put("layout/activity_notifications_0", jp.co.cyvalia.novel_manage.R.layout.activity_notifications);
      sKeys.put("layout/activity_publication_request_0", jp.co.cyvalia.novel_manage.R.layout.activity_publication_request);
      sKeys.put("layout/activity_publication_settings_0", jp.co.cyvalia.novel_manage.R.layout.activity_publication_settings);
      sKeys.put("layout/activity_push_notification_0", jp.co.cyvalia.novel_manage.R.layout.activity_push_notification);
      sKeys.put("layout/activity_settings_chapters_0", jp.co.cyvalia.novel_manage.R.layout.activity_settings_chapters);
      sKeys.put("layout/activity_settings_chapters_edit_0", jp.co.cyvalia.novel_manage.R.layout.activity_settings_chapters_edit);
      sKeys.put("layout/activity_settings_menu_0", jp.co.cyvalia.novel_manage.R.layout.activity_settings_menu);
      sKeys.put("layout/activity_story_image_management_0", jp.co.cyvalia.novel_manage.R.layout.activity_story_image_management);
      sKeys.put("layout/activity_tag_setting_0", jp.co.cyvalia.novel_manage.R.layout.activity_tag_setting);
      sKeys.put("layout/activity_web_cont_prize_0", jp.co.cyvalia.novel_manage.R.layout.activity_web_cont_prize);
      sKeys.put("layout/activity_webcontprize_entry_0", jp.co.cyvalia.novel_manage.R.layout.activity_webcontprize_entry);
      sKeys.put("layout/content_tab_layout_0", jp.co.cyvalia.novel_manage.R.layout.content_tab_layout);
      sKeys.put("layout/fragment_incentive_prospective_detail_0", jp.co.cyvalia.novel_manage.R.layout.fragment_incentive_prospective_detail);
      sKeys.put("layout/fragment_memo_list_0", jp.co.cyvalia.novel_manage.R.layout.fragment_memo_list);
      sKeys.put("layout/fragment_new_novel_information_0", jp.co.cyvalia.novel_manage.R.layout.fragment_new_novel_information);
      sKeys.put("layout/fragment_new_novel_introduction_0", jp.co.cyvalia.novel_manage.R.layout.fragment_new_novel_introduction);
      sKeys.put("layout/fragment_new_novel_title_0", jp.co.cyvalia.novel_manage.R.layout.fragment_new_novel_title);
      sKeys.put("layout/fragment_tab_page_0", jp.co.cyvalia.novel_manage.R.layout.fragment_tab_page);
      sKeys.put("layout/item_incentive_prospective_line_chart_0", jp.co.cyvalia.novel_manage.R.layout.item_incentive_prospective_line_chart);
      sKeys.put("layout/item_incentive_score_history_0", jp.co.cyvalia.novel_manage.R.layout.item_incentive_score_history);
      sKeys.put("layout/item_webcontprize_content_0", jp.co.cyvalia.novel_manage.R.layout.item_webcontprize_content);
      sKeys.put("layout/keyword_check_list_row_0", jp.co.cyvalia.novel_manage.R.layout.keyword_check_list_row);
      sKeys.put("layout/list_item_comment_manage_auto_approve_caution_0", jp.co.cyvalia.novel_manage.R.layout.list_item_comment_manage_auto_approve_caution);
      sKeys.put("layout/list_item_contents_abstract_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_abstract);
      sKeys.put("layout/list_item_contents_block_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_block);
      sKeys.put("layout/list_item_contents_block_publication_settings_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_block_publication_settings);
      sKeys.put("layout/list_item_contents_chapter_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_chapter);
      sKeys.put("layout/list_item_contents_chapter_edit_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_chapter_edit);
      sKeys.put("layout/list_item_contents_list_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_list);
      sKeys.put("layout/list_item_contents_management_header_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_management_header);
      sKeys.put("layout/list_item_contents_space_0", jp.co.cyvalia.novel_manage.R.layout.list_item_contents_space);
      sKeys.put("layout/list_item_setting_0", jp.co.cyvalia.novel_manage.R.layout.list_item_setting);
      sKeys.put("layout/memo_list_row_0", jp.co.cyvalia.novel_manage.R.layout.memo_list_row);
      sKeys.put("layout/navigation_view_0", jp.co.cyvalia.novel_manage.R.layout.navigation_view);
      sKeys.put("layout/part_push_notification_setting_btn_0", jp.co.cyvalia.novel_manage.R.layout.part_push_notification_setting_btn);
      sKeys.put("layout/progress_0", jp.co.cyvalia.novel_manage.R.layout.progress);
      sKeys.put("layout/score_list_row_0", jp.co.cyvalia.novel_manage.R.layout.score_list_row);
      sKeys.put("layout/sidemenu_footer_0", jp.co.cyvalia.novel_manage.R.layout.sidemenu_footer);
      sKeys.put("layout/tag_setting_popular_tag_title_0", jp.co.cyvalia.novel_manage.R.layout.tag_setting_popular_tag_title);
      sKeys.put("layout/tutorial_view_0", jp.co.cyvalia.novel_manage.R.layout.tutorial_view);
      // The last entry, for fragment_list. Together with its put in INTERNAL_LAYOUT_ID_LOOKUP and
      // its case in getDataBinder, it completes the 61 layouts handled here.
      sKeys.put("layout/fragment_list_0", jp.co.cyvalia.novel_manage.R.layout.fragment_list);
    }
  }
}
