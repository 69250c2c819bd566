/*
 * Shows, hides and animates the caption row under a TextInputLayout, tracking an error view and a
 * helper-text view. addIndicator lazily builds the row and updateCaptionVisibility removes views
 * from it, keeping captionCount in step so the row hides once empty. A requested caption is stored
 * in pendingState, and changeCaptionState moves captionState to it, either at once or through an
 * AnimatorSet held in currentAnimator until it ends. The row's padding follows the EditText unless
 * the font-scale check selects fixed dimensions.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/** Manages the display of the {@link TextInputLayout}'s caption items. */
public final class TextInputCaptionHelper {

  private static final int CAPTION_STATE_ERROR = 1;
  private static final int CAPTION_STATE_HELPER_TEXT = 2;
  private static final int CAPTION_STATE_NONE = 0;

  /**
   * In milliseconds; both run together, so a caption's fade ends before its slide does.
   */
  private static final int CAPTION_ANIMATION_DURATION = 217;
  private static final int CAPTION_OPACITY_ANIMATION_DURATION = 167;

  public final Context context;
  @NonNull public final TextInputLayout inputLayout;
  /**
   * Slide distance in pixels, read once from a dimension resource; an appearing caption starts
   * this far above its resting place.
   */
  public final float captionTranslationY;

  public LinearLayout captionLayout;
  public int captionCount;
  public FrameLayout captionFrame;

  @Nullable public Animator currentAnimator;

  @Nullable public CharSequence errorText;
  public boolean errorEnabled;
  /**
   * captionState is what is shown now and pendingState what is requested next; they differ while
   * an animation runs, since captionState is set only when it ends.
   */
  public int captionState;
  public int pendingState;
  @Nullable public TextView errorView;
  @Nullable public CharSequence errorContentDescription;
  public int errorTextAppearance;
  @Nullable public ColorStateList errorTextColor;

  @Nullable public CharSequence helperText;
  public boolean helperTextEnabled;
  @Nullable public TextView helperTextView;
  public int helperTextAppearance;

  @Nullable public ColorStateList helperTextColor;

  public Typeface typeface;

  public TextInputCaptionHelper(@NonNull TextInputLayout inputLayout) {
    this.context = inputLayout.getContext();
    this.inputLayout = inputLayout;
    this.captionTranslationY =
        context.getResources().getDimensionPixelSize(DesignResources.design_textinput_caption_translate_y);
  }

  /**
   * A helper method to handle the logic for setting a view in the caption layout and updating the
   * padding.
   */
  public void addIndicator(TextView indicator, int index) {
    // Builds the row once: a horizontal LinearLayout appended to inputLayout at full width (-1)
    // and wrapped height (-2), holding a FrameLayout with width 0 and weight 1 so it takes all
    // space the other indicators leave.
    if (captionLayout == null && captionFrame == null) {
      captionLayout = new LinearLayout(context);
      captionLayout.setOrientation(LinearLayout.HORIZONTAL);
      inputLayout.addView(captionLayout, -1, -2);

      captionFrame = new FrameLayout(context);
      LinearLayout.LayoutParams captionFrameParams =
              new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
      captionLayout.addView(captionFrame, captionFrameParams);

      // Padding follows the EditText, so it is only updated once one is present.
      if (inputLayout.getEditText() != null) {
        updateCaptionPadding();
      }
    }

    // Indices 0 and 1 share the caption frame; any other index gets its own slot.
    if (index == 0 || index == 1) {
      captionFrame.setVisibility(View.VISIBLE);
      // FrameLayout children are stacked in the same place, so the two shared captions overlap and
      // only their visibility decides which one is seen.
      captionFrame.addView(indicator);
    } else {
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      captionLayout.addView(indicator, lp);
    }

    captionLayout.setVisibility(View.VISIBLE);
    captionCount++;
  }

  /**
   * A helper method to account for EditText padding as well as some dynamic font resizing that
   * handles the space for caption.
   */
  public void updateCaptionPadding() {
    if (captionLayout != null && inputLayout.getEditText() != null) {
      EditText editText = inputLayout.getEditText();
      boolean isFontScaleAbove1 = ColorStateListResolver.isFontScaleAtLeast1_3(context);
      // Start and end padding copy the EditText's so captions line up with its text, top uses a
      // default dimension and bottom is 0; when the font-scale check is true, fixed dimensions
      // replace the first three.
      ViewCompat.setPaddingRelative(
          captionLayout,
          getCaptionPadding(
              isFontScaleAbove1,
              DesignResources.material_helper_text_font_1_3_padding_horizontal,
              ViewCompat.getPaddingStart(editText)),
          getCaptionPadding(
              isFontScaleAbove1,
              DesignResources.material_helper_text_font_1_3_padding_top,
              context.getResources().getDimensionPixelSize(DesignResources.material_helper_text_default_padding_top)),
          getCaptionPadding(
              isFontScaleAbove1,
              DesignResources.material_helper_text_font_1_3_padding_horizontal,
              ViewCompat.getPaddingEnd(editText)),
          0);
    }
  }

  /**
   * Helper method to avoid repetition. When fontScaleAbove1 is true the given dimension replaces
   * the default padding.
   */
  public final int getCaptionPadding(boolean fontScaleAbove1, @DimenRes int res, int defaultPadding) {
    // For example, with fontScaleAbove1 false and defaultPadding 24 the result is 24 and res is
    // never read.
    return fontScaleAbove1 ? context.getResources().getDimensionPixelSize(res) : defaultPadding;
  }

  public void refreshCaption() {
    // Clearing the stored text makes isErrorShowing return false from here on.
    errorText = null;

    // Cancelling a started set runs the listener's onAnimationEnd, which writes the animation's
    // target into captionState, so the check below sees the state actually reached.
    cancelCaptionAnimation();
    // Only an error caption is replaced here: helper text takes over if enabled and non-empty,
    // otherwise nothing is shown; in any other state pendingState is applied as it stands.
    if (captionState == CAPTION_STATE_ERROR) {
      // If there is helper text to show instead of error, show helper text
      if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
        pendingState = CAPTION_STATE_HELPER_TEXT;
      } else {
        pendingState = CAPTION_STATE_NONE;
      }
    }

    changeCaptionState(
        captionState,
        pendingState,
        shouldAnimateCaption(errorView, /* newCaptionText= */ null));
  }

  /**
   * Removes an indicator view from its parent and hides the caption layout once none are left.
   */
  public void updateCaptionVisibility(final TextView captionView, int captionType) {
    if (captionLayout == null) {
      return;
    }

    // Types 0 and 1 match the indices addIndicator puts into the shared frame.
    if ((captionType == 0 || captionType == 1) && captionFrame != null) {
      captionFrame.removeView(captionView);
    } else {
      captionLayout.removeView(captionView);
    }

    // Adjust captionCount and hide the caption layout if all caption views are gone.
    captionCount--;
    if (captionCount == 0) {
      captionLayout.setVisibility(View.GONE);
    }
  }

  public void cancelCaptionAnimation() {
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
  }

  public final boolean shouldAnimateCaption(
      @Nullable final TextView captionToHide, @Nullable final CharSequence newCaptionText) {
    // Animates only a laid-out, enabled layout, and then only if the state changes, there is no
    // view to hide, or that view's text differs from the new text.
    return ViewCompat.isLaidOut(inputLayout)
        && inputLayout.isEnabled()
        && (pendingState != captionState
            || captionToHide == null
            || !TextUtils.equals(captionToHide.getText(), newCaptionText));
  }

  public final void changeCaptionState(
      final int oldCaptionState, final int newCaptionState, boolean animate) {
    // Equal states return before anything else, so the inputLayout calls at the end are skipped
    // too.
    if (oldCaptionState == newCaptionState) {
      return;
    }

    if (animate) {
      AnimatorSet animatorSet = new AnimatorSet();
      this.currentAnimator = animatorSet;

      ArrayList<Animator> captionAnimators = new ArrayList<>();

      // Each caption gets animators only if it is enabled, has a view and is the old or new state
      // of this change.
      addCaptionAnimators(
          captionAnimators,
          helperTextEnabled,
          helperTextView,
          CAPTION_STATE_HELPER_TEXT,
          oldCaptionState,
          newCaptionState);

      addCaptionAnimators(
              captionAnimators,
              errorEnabled,
              errorView,
              CAPTION_STATE_ERROR,
              oldCaptionState,
              newCaptionState);

      AnimatorUtils.playTogether(animatorSet, captionAnimators);

      final TextView captionViewToHide = getCaptionView(oldCaptionState);
      final TextView captionViewToShow = getCaptionView(newCaptionState);

      animatorSet.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              // The incoming view must be visible from the first frame, or its fade-in would run
              // on a hidden view.
              if (captionViewToShow != null) {
                captionViewToShow.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
              // On the animated path captionState changes only here, so during the animation it
              // still holds the old state.
              captionState = newCaptionState;
              currentAnimator = null;
              if (captionViewToHide != null) {
                captionViewToHide.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the view's space in the layout; when the error is what leaves,
                // its text is also cleared.
                if (oldCaptionState == CAPTION_STATE_ERROR && errorView != null) {
                  errorView.setText(null);
                }
              }

              if (captionViewToShow != null) {
                // Resets slide and fade so the view rests in place at full opacity, also when the
                // animation was cancelled midway.
                captionViewToShow.setTranslationY(0f);
                captionViewToShow.setAlpha(1f);
              }
            }
          });
      animatorSet.start();
    } else {
      if (oldCaptionState != newCaptionState) {
        // Immediate path: show the new view at full opacity, hide the old one and clear error
        // text, then commit captionState at once.
        if (newCaptionState != CAPTION_STATE_NONE) {
          TextView captionViewToShow = getCaptionView(newCaptionState);
          if (captionViewToShow != null) {
            captionViewToShow.setVisibility(View.VISIBLE);
            captionViewToShow.setAlpha(1f);
          }
        }

        if (oldCaptionState != CAPTION_STATE_NONE) {
          TextView captionViewToHide = getCaptionView(oldCaptionState);
          if (captionViewToHide != null) {
            captionViewToHide.setVisibility(View.INVISIBLE);
            if (oldCaptionState == CAPTION_STATE_ERROR) {
              captionViewToHide.setText(null);
            }
          }
        }

        captionState = newCaptionState;
      }
    }

    // These run on both paths: after captionState is updated on the immediate one, but while it
    // still holds the old value on the animated one.
    inputLayout.w();
    inputLayout.y(animate, false);
    inputLayout.F();
  }

  public final void addCaptionAnimators(
      @NonNull List<Animator> captionAnimators,
      final boolean captionEnabled,
      @Nullable final TextView captionView,
      final int captionState,
      final int oldCaptionState,
      final int newCaptionState) {
    if (captionView == null || !captionEnabled) {
      return;
    }

    // Here captionState is the parameter, not the field; only the caption leaving or arriving is
    // animated.
    if (captionState != newCaptionState && captionState != oldCaptionState) {
      return;
    }

    // Example: from HELPER_TEXT to ERROR, helper text fades to 0 over 167 ms, while error fades to
    // 1 and slides from -captionTranslationY to 0 over 217 ms.
    boolean captionIsVisible = captionState == newCaptionState;

    ObjectAnimator captionOpacityAnimator =
        ObjectAnimator.ofFloat(
            captionView,
            View.ALPHA,
            captionIsVisible ? 1f : 0f);
    captionOpacityAnimator.setDuration(CAPTION_OPACITY_ANIMATION_DURATION);
    captionOpacityAnimator.setInterpolator(AnimationInterpolators.FADE_INTERPOLATOR);
    captionAnimators.add(captionOpacityAnimator);

    if (captionState == newCaptionState) {
      ObjectAnimator captionTranslationYAnimator =
          ObjectAnimator.ofFloat(
              captionView,
              View.TRANSLATION_Y,
              -captionTranslationY, 0f
          );
      captionTranslationYAnimator.setDuration(CAPTION_ANIMATION_DURATION);
      captionTranslationYAnimator.setInterpolator(AnimationInterpolators.SLIDE_INTERPOLATOR);
      captionAnimators.add(captionTranslationYAnimator);
    }
  }

  @Nullable
  public final TextView getCaptionView(int id) {
    switch (id) {
      case CAPTION_STATE_ERROR:
        return errorView;
      case CAPTION_STATE_HELPER_TEXT:
        return helperTextView;
      default:
        return null;
    }
  }

  public boolean isErrorShowing() {
    // Reads pendingState, not captionState, so it is true as soon as an error is requested, even
    // while the change still animates.
    return pendingState == CAPTION_STATE_ERROR && errorView != null && !TextUtils.isEmpty(errorText);
  }

  @ColorInt
  public int getErrorViewTextColor() {
    // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
    return errorView != null ? errorView.getCurrentTextColor() : -1;
  }
}
