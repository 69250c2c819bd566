/*
 * Frames the viewer's ViewerWebView and turns drags and taps on it into episode moves and control
 * toggles for its listener. All scrolling and drag drawing goes through a SlideCallback, built
 * lazily for the current textMargin setting and rebuilt when that setting changes. Dragging past
 * the start or end of the page shifts the view by dragOffset; on release the drag either asks the
 * listener for the next page or the previous episode, or snaps back. After a load,
 * onPositionChanged clears the drag and applies the scroll side that scrollDirection asked for.
 */
package jp.co.cyvalia.viewerlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.cyvalia.viewerlibrary.R;
import unnamed.ScrollSlideController;
import unnamed.SlideCallback;
import unnamed.ViewerLayoutBinding;

/**
 * Holds the viewer's web view. Dragging the page on past its start or end and letting go beyond
 * the previous or next episode mark moves to that episode; a tap shows or hides the viewer's
 * controls.
 */
public class ViewerWebViewContainer extends FrameLayout {

    public final ViewerLayoutBinding binding;
    /** After the next load the page is shown from its top (FOCUS_UP) or its end (FOCUS_DOWN). */
    public int scrollDirection = View.FOCUS_UP;
    private ViewerWebViewContainerListener listener;
    private SlideCallback slide;
    private int slideLayout = -1;
    private boolean isFirstEpisode;
    private boolean isLastEpisode;
    private float dragOffset;
    private boolean controlsShown = true;
    private final GestureDetector tapDetector;

    public interface ViewerWebViewContainerListener {
        void onNextPage();

        void movePrevEpisode();

        void showControls();

        void hideControls();

        void updateSeekBar();
    }

    public ViewerWebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewer_web_view_container, this, true);
        // Each scroll keeps the slide's layout offsets in step with the page and lets the listener
        // move its seek bar.
        binding.webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            getSlide().updateLayoutOffsets(x, y);
            if (listener != null) {
                listener.updateSeekBar();
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The shown state is kept here and flipped on every tap, so it follows taps alone,
                // not other ways the controls change.
                controlsShown = !controlsShown;
                if (controlsShown) {
                    // No null check is needed: dispatchTouchEvent feeds taps to tapDetector only
                    // when a listener is set.
                    listener.showControls();
                } else {
                    listener.hideControls();
                }
                return false;
            }
        });
    }

    public void setViewerWebViewContainerListener(ViewerWebViewContainerListener listener) {
        this.listener = listener;
    }

    public ViewerWebView getWebView() {
        return binding.webView;
    }

    public int getMarginStart() {
        return ((MarginLayoutParams) getLayoutParams()).getMarginStart();
    }

    public int getMarginEnd() {
        return ((MarginLayoutParams) getLayoutParams()).getMarginEnd();
    }

    /** The slide of the current layout setting: 0 scrolls down, 1 sideways from the right. */
    private SlideCallback getSlide() {
        int layout = getWebView().settingsBean.textMargin;
        // Built on first use and again whenever textMargin differs from the value the current
        // slide was made for.
        if (slide == null || slideLayout != layout) {
            slide = new ScrollSlideController(binding, layout);
            slideLayout = layout;
            // A new layout changes which marks belong to it, so visibility is worked out again.
            updateMarks();
        }
        return slide;
    }

    private void updateMarks() {
        boolean vertical = getWebView().settingsBean.textMargin == 0;
        // With textMargin 0, pageNavLayout and toolbarLayout are used; otherwise nextImage and
        // menuIcon. Each shows only when there is an episode on its side.
        binding.pageNavLayout.setVisibility(vertical && !isFirstEpisode ? VISIBLE : INVISIBLE);
        binding.toolbarLayout.setVisibility(vertical && !isLastEpisode ? VISIBLE : INVISIBLE);
        binding.nextImage.setVisibility(!vertical && !isFirstEpisode ? VISIBLE : INVISIBLE);
        binding.menuIcon.setVisibility(!vertical && !isLastEpisode ? VISIBLE : INVISIBLE);
    }

    public void setIsFirstEpisode(boolean isFirstEpisode) {
        this.isFirstEpisode = isFirstEpisode;
        updateMarks();
    }

    public void setIsLastEpisode(boolean isLastEpisode) {
        this.isLastEpisode = isLastEpisode;
        updateMarks();
    }

    public int getWebViewScrollPosition() {
        return getSlide().getScrollPosition();
    }

    public int getWebViewScrollRange() {
        return getSlide().getScrollRange();
    }

    public void seekTo(int position) {
        getSlide().scrollToPosition(position);
    }

    /** Shows the font size a pinch chose until the page is loaded with it. */
    public void setWebViewOverlay(int fontSizeIndex) {
        // Writes into the web view's own settings object, so the next pinch steps from this index.
        getWebView().settingsBean.fontSizeIndex = fontSizeIndex;
    }

    /**
     * Slides the page out (-1 up or sideways towards the next episode, 1 towards the previous),
     * then moves there as the footer's button would.
     */
    public void slideOut(float offset) {
        Animation animation = getSlide().createSlideAnimation(offset);
        animation.setDuration(300L);
        // Fill-after leaves the page where the slide ended until resetDrag clears the animation.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // A negative offset presses move_next_block_btn and a positive one
                // move_prev_block_btn; they are looked up from the root view, and if neither is
                // found nothing happens.
                View button = getRootView().findViewById(offset < 0 ? R.id.move_next_block_btn : R.id.move_prev_block_btn);
                if (button != null) {
                    button.performClick();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        binding.progressLayout.startAnimation(animation);
    }

    public void resetDrag() {
        dragOffset = 0f;
        binding.progressLayout.clearAnimation();
        getSlide().applyOffset(0f);
    }

    /** The page has been (re)laid out at this scroll position. */
    public void onPositionChanged(int x, int y) {
        // A new layout always starts with no drag offset and no leftover slide animation.
        resetDrag();
        setVisibility(VISIBLE);
        // FOCUS_DOWN works once: it is reset to FOCUS_UP, then the page jumps to its end.
        if (scrollDirection == View.FOCUS_DOWN) {
            scrollDirection = View.FOCUS_UP;
            seekTo(getWebViewScrollRange());
        } else {
            getSlide().updateLayoutOffsets(x, y);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        SlideCallback slide = getSlide();
        if (listener != null) {
            // Taps are detected on every event, drags included, but only while a listener can
            // receive them.
            tapDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                slide.recordTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // positive towards the end of the page
                float delta = slide.getTouchDelta(event);
                // A drag counts only past the end towards a later episode or past the start
                // towards an earlier one; the first or last episode blocks its side.
                if ((delta > 0 && !isLastEpisode && slide.isAtEnd())
                        || (delta < 0 && !isFirstEpisode && slide.isAtStart())) {
                    // Stored with the sign flipped, so dragging 250 px past the end gives -250.
                    dragOffset = -delta;
                    slide.applyOffset(dragOffset);
                    // A consumed move is kept from the web view, so the page does not scroll under
                    // the drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Without a drag offset the release goes to the web view as usual.
                if (dragOffset == 0f) {
                    break;
                }
                // Past the end, a drag longer than getViewSize asks for the next page; past the
                // start, one longer than getHeaderSize asks for the previous episode. Shorter
                // drags snap back. The offset is cleared only by resetDrag, which runs after the
                // new position is laid out.
                if (listener != null && -dragOffset > slide.getViewSize()) {
                    listener.onNextPage();
                } else if (listener != null && dragOffset > slide.getHeaderSize()) {
                    listener.movePrevEpisode();
                } else {
                    resetDrag();
                }
                return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
