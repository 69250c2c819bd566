/*
 * Builds a tutorial overlay card from a data-bound layout: date, subtitle and optional title text,
 * a character icon chosen by TutorialCharacterType, and either a framed variant with an animated
 * thumbnail or a plain one. Tapping the overlay while showingArrow is true calls dismiss, which
 * fades out and hides the overlay and notifies the DismissListener taken from the context when the
 * context implements it. The hiding flag links the two: dismiss acts only while it is false, and
 * the overlay click handler resets it after a successful dismiss.
 */
package jp.co.cyvalia.novel_manage.views.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.novel_manage.models.data.TutorialCharacterType;

import unnamed.CardBinding;
import unnamed.ViewClickDispatcher;

public class TutorialView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    public boolean showingArrow = false;
    public CardBinding binding;
    public DismissListener listener;

    public boolean hiding = false;

    public Context context;

    /**
     * Implemented by the hosting context to learn when the overlay is dismissed; views built with
     * other contexts get no callback.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public TutorialView(@NonNull Context context, String dateText, String subtitleText,
                        String titleText, TutorialCharacterType iconType, boolean hasFrame) {
        super(context);

        this.context = context;
        // Attaching to this view makes the inflated layout its child, and the binding gives direct
        // access to the named child views used below.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tutorial_view, this, true);

        if (context instanceof DismissListener) {
            this.listener = (DismissListener) context;
        }

        // The framed variant swaps the overlay background, shows the thumbnail and its frame
        // container and starts the touch animation on the thumbnail; the plain variant hides both.
        if (hasFrame) {
            binding.overlayFrame.setBackgroundResource(R.drawable.frame_tutorial_01);
            binding.thumbnail.setVisibility(VISIBLE);
            binding.frameContainer.setVisibility(VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_touch);
            binding.thumbnail.setAnimation(anim);
        } else {
            binding.overlayFrame.setBackgroundResource(R.drawable.frame_tutorial_02);
            binding.thumbnail.setVisibility(GONE);
            binding.frameContainer.setVisibility(GONE);
        }
        binding.dateText.setText(dateText);
        binding.subtitleText.setText(subtitleText);
        // titleText must not be null; an empty title leaves the title view as the layout defines
        // it.
        if (!titleText.isEmpty()) {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(titleText);
        }

        // キャラクタアイコンの種類
        if (iconType == TutorialCharacterType.ITAMI){  // イタミ
            binding.iconView.setImageResource(R.drawable.itami);
        } else if (iconType == TutorialCharacterType.REREI){  // レレイ
            binding.iconView.setImageResource(R.drawable.rerei);
        } else if (iconType == TutorialCharacterType.ROULI){  // ローリ
            binding.iconView.setImageResource(R.drawable.rouli);
        } else if (iconType == TutorialCharacterType.THUKA){  // ツカ
            binding.iconView.setImageResource(R.drawable.thuka);
        }

        // タッチ処理
        binding.overlayFrame.setOnClickListener(v -> {
            // Taps do nothing until a caller sets showingArrow, since it starts false.
            if (this.showingArrow) {
                boolean result = dismiss();

                if (result) {
                    // バッジタップで元に戻す
                    binding.badgeView.setOnClickListener(new ViewClickDispatcher(this));

                    hiding = false;
                }
            }
        });
        binding.badgeView.setOnClickListener(new ViewClickDispatcher(this));
        // An empty listener makes the frame container clickable, so its taps are handled there
        // rather than passing to views behind it.
        binding.frameContainer.setOnClickListener(v -> { });
    }

    /**
     * Returns true only when this call started the dismissal; while hiding is true a call does
     * nothing and returns false.
     */
    public boolean dismiss() {
        if (!hiding) {
            hiding = true;

            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(500);
            binding.overlayFrame.setAnimation(fadeOut);

            binding.overlayFrame.setVisibility(View.GONE);

            // The listener is told after the overlay is set GONE, and only on a call that returns
            // true.
            if (this.listener != null) {
                this.listener.onDismiss();
            }
            return true;
        }
        return false;
    }
}
