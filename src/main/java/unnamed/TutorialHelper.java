/*
 * Shows one-time tutorial overlays inside a FrameLayout. showTutorialOnce looks up a per-type
 * preference key. If the key is absent, it builds a TutorialView through showTutorial with a
 * type-specific header, body, detail text, character and toolbar flag, then records the same key
 * as true. showTutorial appends the view to the container and fades its overlay in.
 * isTutorialShowing inspects only the container's first child and, when that is a visible
 * TutorialView, returns the result of its dismiss(). The preference key is the shared state that
 * keeps a tutorial from reappearing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.data.TutorialCharacterType;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

public class TutorialHelper {

    /**
     * Returns false without touching the view when the container is empty, when child 0 is not a
     * TutorialView, or when it is not VISIBLE. Only when all three checks pass is dismiss()
     * called, so a true result always follows a dismiss() call.
     */
    public static boolean isTutorialShowing(FrameLayout container) {
        boolean result = container.getChildCount() > 0
                && (container.getChildAt(0) instanceof TutorialView)
                && container.getChildAt(0).getVisibility() == View.VISIBLE;
        // The && short-circuit means the cast and dismiss() run only after the instanceof and
        // visibility checks passed; otherwise a child that is not a TutorialView would make the
        // cast throw ClassCastException.
        return result && ((TutorialView) container.getChildAt(0)).dismiss();
    }

    /**
     * Builds a new TutorialView from the given texts, character and toolbar flag. Every call adds
     * another view rather than replacing an existing tutorial.
     */
    public static void showTutorial(Context context, FrameLayout container, String header, String message, String detail, TutorialCharacterType characterType, boolean hasToolbar) {
        TutorialView tutorialView = new TutorialView(context, header, message, detail, characterType, hasToolbar);
        // addView appends at the end, so if the container already has children the tutorial is not
        // child 0 and isTutorialShowing will not see it.
        container.addView(tutorialView);
        // Fade the tutorial in only the first time it is shown.
        if (!tutorialView.showingArrow) {
            // Marks the flag true. The overlay's alpha then runs from 0 to 1 over 500 ms, while
            // its visibility is set to VISIBLE at once.
            tutorialView.showingArrow = true;
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500L);
            tutorialView.binding.overlayFrame.setAnimation(animation);
            tutorialView.binding.overlayFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when it shows the tutorial for type, and false when that type's key already
     * exists. For example, the first call with TAG and no stored key shows the TAG tutorial with
     * the ITAMI character and no toolbar, saves the key and returns true. The next call with TAG
     * finds the key and returns false without adding a view. A null type makes the switch throw
     * NullPointerException.
     */
    public static boolean showTutorialOnce(Context context, FrameLayout container, TutorialType type) {
        boolean result = false;
        // Only the key's presence is tested, not its stored value, so a key saved as false still
        // counts as shown. STORY_IMAGE_MANAGEMENT and DIARY_ARTICLE_LIST use HAS_SHOWS keys, and
        // the rest use IS_FIRST keys.
        switch (type) {
            case CONTENTS_LIST:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_CONTENTS_LIST.getCode());
                break;
            case CONTENTS_MANAGEMENT:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_CONTENTS_MANAGEMENT.getCode());
                break;
            case TAG:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_TAG.getCode());
                break;
            case COMMENT:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_COMMENT.getCode());
                break;
            case CHAPTER:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_CHAPTER.getCode());
                break;
            case MEMO:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_MEMO.getCode());
                break;
            case INCENTIVE:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_INCENTIVE.getCode());
                break;
            case WEB_CONTENTS_PRIZE:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_WEB_CONTENTS_PRIZE.getCode());
                break;
            case PUBLICATION_REQUEST:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_PUBLICATION_REQUEST.getCode());
                break;
            case STORY_IMAGE_MANAGEMENT:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.HAS_SHOWS_TUTORIAL_STORY_IMAGE_MANAGEMENT.getCode());
                break;
            case DIARY_ARTICLE_LIST:
                result = PreferenceUtils.contains(context, SharedPrefsKeys.Tutorial.HAS_SHOWS_TUTORIAL_DIARY_ARTICLE_LIST.getCode());
                break;
        }

        // A type matched by no case leaves result false, so the method goes on, shows and saves
        // nothing, and still returns true.
        if (result) {
            return false;
        }

        // The toolbar flag is true only for CONTENTS_LIST, CONTENTS_MANAGEMENT, CHAPTER and MEMO.
        // Only COMMENT and CHAPTER pass a non-empty detail string; all others pass an empty one.
        switch (type) {
            case CONTENTS_LIST:
                showTutorial(context, container, context.getString(R.string.tutorial_header_contents_list), context.getString(R.string.text_tutorial_body_contents_list), "", TutorialCharacterType.ROULI, true);
                break;
            case CONTENTS_MANAGEMENT:
                showTutorial(context, container, context.getString(R.string.tutorial_header_contents_management), context.getString(R.string.text_tutorial_body_contents_management), "", TutorialCharacterType.THUKA, true);
                break;
            case TAG:
                showTutorial(context, container, context.getString(R.string.tutorial_header_tag), context.getString(R.string.text_tutorial_body_tag), "", TutorialCharacterType.ITAMI, false);
                break;
            case COMMENT:
                showTutorial(context, container, context.getString(R.string.tutorial_header_comment), context.getString(R.string.text_tutorial_body_comment), context.getString(R.string.text_tutorial_detail_comment), TutorialCharacterType.REREI, false);
                break;
            case CHAPTER:
                showTutorial(context, container, context.getString(R.string.tutorial_header_chapter), context.getString(R.string.text_tutorial_body_chapter), context.getString(R.string.text_tutorial_desc_chapter), TutorialCharacterType.ROULI, true);
                break;
            case MEMO:
                showTutorial(context, container, context.getString(R.string.tutorial_header_memo), context.getString(R.string.text_tutorial_body_memo), "", TutorialCharacterType.THUKA, true);
                break;
            case INCENTIVE:
                showTutorial(context, container, context.getString(R.string.tutorial_header_incentive), context.getString(R.string.text_tutorial_body_incentive), "", TutorialCharacterType.ITAMI, false);
                break;
            case WEB_CONTENTS_PRIZE:
                showTutorial(context, container, context.getString(R.string.tutorial_header_webContentsPrize), context.getString(R.string.text_tutorial_body_webContentsPrize), "", TutorialCharacterType.ROULI, false);
                break;
            case PUBLICATION_REQUEST:
                showTutorial(context, container, context.getString(R.string.tutorial_header_publication_request), context.getString(R.string.text_tutorial_body_publication_request), "", TutorialCharacterType.REREI, false);
                break;
            case STORY_IMAGE_MANAGEMENT:
                showTutorial(context, container, context.getString(R.string.tutorial_header_story_image_management), context.getString(R.string.tutorial_body_story_image_management), "", TutorialCharacterType.ITAMI, false);
                break;
            case DIARY_ARTICLE_LIST:
                showTutorial(context, container, context.getString(R.string.tutorial_header_diary_article_list), context.getString(R.string.text_tutorial_body_diary_article_list), "", TutorialCharacterType.REREI, false);
                break;
        }

        // Saving comes after showing, so if showTutorial throws, the key is not written and the
        // tutorial is tried again on the next call. Each case must use the same key as its case in
        // the first switch, or the check never sees the save. A new tutorial type needs a case in
        // all three switches.
        switch (type) {
            case CONTENTS_LIST:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_CONTENTS_LIST.getCode(), true);
                break;
            case CONTENTS_MANAGEMENT:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_CONTENTS_MANAGEMENT.getCode(), true);
                break;
            case TAG:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_TAG.getCode(), true);
                break;
            case COMMENT:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_COMMENT.getCode(), true);
                break;
            case CHAPTER:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_CHAPTER.getCode(), true);
                break;
            case MEMO:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_MEMO.getCode(), true);
                break;
            case INCENTIVE:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_INCENTIVE.getCode(), true);
                break;
            case WEB_CONTENTS_PRIZE:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_WEB_CONTENTS_PRIZE.getCode(), true);
                break;
            case PUBLICATION_REQUEST:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.IS_FIRST_TUTORIAL_PUBLICATION_REQUEST.getCode(), true);
                break;
            case STORY_IMAGE_MANAGEMENT:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.HAS_SHOWS_TUTORIAL_STORY_IMAGE_MANAGEMENT.getCode(), true);
                break;
            case DIARY_ARTICLE_LIST:
                PreferenceUtils.saveBoolean(context, SharedPrefsKeys.Tutorial.HAS_SHOWS_TUTORIAL_DIARY_ARTICLE_LIST.getCode(), true);
                break;
        }

        return true;
    }
}
