/*
 * Maps the generic slide operations of SlideCallback onto one axis of a web view and the layouts
 * around it: with direction 0 it uses vertical scroll and Y translations, otherwise horizontal
 * scroll and X translations. recordTouch stores the raw coordinate that getTouchDelta later
 * subtracts from, so it has to run at the start of a gesture. The horizontal branch measures
 * position from the right end, since getScrollPosition and scrollToPosition both use scrollRangeX
 * minus scrollX. isAtStart and isAtEnd compare that position with the header and bar sizes.
 */
package unnamed

import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import kotlin.math.max
import kotlin.math.min

/**
 * direction が 0 のときは縦方向、それ以外のときは横方向に動作する。
 */
class ScrollSlideController(val binding: ViewerLayoutBinding, private val direction: Int) :
    SlideCallback {

    /**
     * Raw screen coordinate of the last recorded touch on the active axis; it stays 0 until
     * recordTouch runs.
     */
    private var touchPosition = 0f

    override fun recordTouch(event: MotionEvent) {
        when (direction) {
            0 -> {
                // Raw coordinates are screen-based, so the translations this class applies to the
                // layouts do not shift them.
                touchPosition = event.rawY
            }
            else -> {
                touchPosition = event.rawX
            }
        }
    }

    override fun applyOffset(offset: Float) {
        when (direction) {
            0 -> {
                binding.progressLayout.translationY = offset
            }
            else -> {
                // Negated so that a positive offset moves progressLayout left, matching the
                // mirrored horizontal position.
                binding.progressLayout.translationX = offset * -1
            }
        }
    }

    override fun isAtEnd(): Boolean {
        return when (direction) {
            0 -> {
                // The end is reached once the position is within the toolbar height of the range;
                // for example, range 1000 and toolbar 100 give the end at position 900 or more.
                if (getScrollPosition() < getScrollRange() - getViewSize()) false else true
            }
            else -> {
                // Because the position is max(scrollRangeX - scrollX, 0), it reaches the range
                // only when scrollX is 0 or less.
                if (getScrollPosition() < getScrollRange()) false else true
            }
        }
    }

    override fun createSlideAnimation(offset: Float): TranslateAnimation {
        return when (direction) {
            0 -> {
                // RELATIVE_TO_SELF makes the offset a fraction of the view's own size, so 1 means
                // one full height, unlike the pixel offset in applyOffset.
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, offset
                )
            }
            else -> {
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, offset * -1,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
                )
            }
        }
    }

    override fun getTouchDelta(event: MotionEvent): Float {
        return when (direction) {
            0 -> {
                touchPosition - event.rawY
            }
            else -> {
                // Positive when the finger moves right, while the vertical delta is positive when
                // it moves up; for example, a recorded rawY of 500 and a current rawY of 420 give
                // 80.
                event.rawX - touchPosition
            }
        }
    }

    override fun getScrollRange(): Int {
        return when (direction) {
            0 -> {
                binding.webView.scrollRangeY
            }
            else -> {
                binding.webView.scrollRangeX
            }
        }
    }

    override fun updateLayoutOffsets(horizontalOffset: Int, verticalOffset: Int) {
        when (direction) {
            0 -> {
                // With range 1000 and offset 300, pageNavLayout moves to -300 and toolbarLayout to
                // 700, so the two bars move together with the scroll.
                binding.pageNavLayout.translationY = (verticalOffset * -1).toFloat()
                binding.toolbarLayout.translationY =
                    (binding.webView.scrollRangeY - verticalOffset).toFloat()
            }
            else -> {
                binding.nextImage.translationX = (getScrollRange() - horizontalOffset).toFloat()
                binding.menuIcon.translationX = (horizontalOffset * -1).toFloat()
            }
        }
    }

    override fun isAtStart(): Boolean {
        return when (direction) {
            0 -> {
                // The start counts as reached while the position is no more than the pageNavLayout
                // height.
                if (getScrollPosition() > getHeaderSize()) false else true
            }
            else -> {
                if (getScrollPosition() > 0) false else true
            }
        }
    }

    override fun scrollToPosition(position: Float) {
        when (direction) {
            0 -> {
                // The position is clamped only from above, to the scroll range.
                binding.webView.scrollTo(0, min(position.toInt(), getScrollRange()))
            }
            else -> {
                // Converts the mirrored position back to scrollX; for example, rangeX 800 and
                // position 200 give scrollX 600, and any position of 800 or more gives 0.
                binding.webView.scrollTo(
                    max(
                        binding.webView.scrollRangeX - position.toInt(), 0
                    ), 0
                )
            }
        }
    }

    override fun getScrollPosition(): Int {
        return when (direction) {
            0 -> {
                min(binding.webView.scrollY, getScrollRange())
            }
            else -> {
                max(binding.webView.scrollRangeX - binding.webView.scrollX, 0)
            }
        }
    }

    override fun getViewSize(): Int {
        return when (direction) {
            0 -> {
                // In the vertical case, this is the margin that isAtEnd subtracts from the range.
                binding.toolbarLayout.height
            }
            else -> {
                binding.menuIcon.width
            }
        }
    }

    override fun getHeaderSize(): Int {
        return when (direction) {
            0 -> {
                // In the vertical case, this is the threshold that isAtStart uses.
                binding.pageNavLayout.height
            }
            else -> {
                binding.nextImage.width
            }
        }
    }

    override fun updateOverlay(overlay: ViewGroup) {
        when (direction) {
            0 -> {
                // Index 0 makes the overlay the first child, so it is drawn beneath the toolbar's
                // existing children.
                binding.toolbarLayout.addView(overlay, 0)
            }
            else -> {
                binding.toolbarLayout.removeView(overlay)
            }
        }
    }
}
