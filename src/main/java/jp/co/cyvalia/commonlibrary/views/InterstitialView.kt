/*
 * Full-screen announcement overlay for an interstitial ad. The three-argument constructor inflates
 * the layout, shows the Base64-decoded image, and wires up the close button and the image tap.
 * openAnnouncement fades the backdrop in and then drops the frame in from the top.
 * closeAnnouncement slides the frame out downward and fades the backdrop out. The isOpen flag is
 * shared by both methods and by the tap handler, so repeated calls do nothing and taps count only
 * while the overlay is open. A tap launches the advertised app using the entity's launcher and
 * download URL, logs a tapped event through the tracker, and then closes the overlay.
 */
package jp.co.cyvalia.commonlibrary.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.gms.analytics.Tracker

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.databinding.AnnouncementViewBinding
import jp.co.cyvalia.commonlibrary.models.ad.usecase.InterstitialAdUseCase
import jp.co.cyvalia.commonlibrary.models.data.AnalyticsEventsCommon
import jp.co.cyvalia.commonlibrary.models.entities.InterstitialInfoEntity
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils
import jp.co.cyvalia.commonlibrary.utils.BitmapUtils

class InterstitialView : FrameLayout {
    private lateinit var binding: AnnouncementViewBinding
    /**
     * Only openAnnouncement sets this to true and only closeAnnouncement sets it to false; callers
     * can read it but cannot change it.
     */
    var isOpen = false
        private set
    private lateinit var tracker: Tracker

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    /**
     * Only this constructor calls init, so binding and tracker are set only here. Opening, closing
     * and image taps all need a view built this way.
     */
    constructor(activity: Activity, interstitialInfoEntity: InterstitialInfoEntity, tracker: Tracker) : super(
        activity
    ) {
        this.tracker = tracker
        init(activity, interstitialInfoEntity)
    }

    fun closeAnnouncement() {
        if (isOpen) {
            isOpen = false
            binding.announcementRoot.apply {
                // The backdrop waits 100 ms and then fades over 200 ms, so it finishes at 300 ms,
                // 100 ms after the 200 ms frame slide-out has ended.
                val alphaAnim = AlphaAnimation(1f, 0f).apply {
                    duration = 200L
                    startOffset = 100L
                }

                this.animation = alphaAnim
                this.visibility = View.GONE
            }
            binding.announcementFrame.apply {
                val frameAnim = AnimationUtils.loadAnimation(
                    this.context,
                    R.anim.announcement_fadeout_to_bottom
                ).apply {
                    duration = 200L
                }
                this.startAnimation(frameAnim)
                this.visibility = View.GONE
            }
        }
    }

    private fun init(activity: Activity, entity: InterstitialInfoEntity) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.announcement_view,
            this,
            true
        )
        // Swallows taps on the backdrop so they don't reach views underneath
        binding.announcementRoot.setOnClickListener { }
        binding.announcementClose.setOnClickListener { closeAnnouncement() }
        val bitmap = BitmapUtils.decodeFromBase64(entity.image)
        binding.announcementImage.apply {
            setImageBitmap(bitmap)
            adjustViewBounds = true
            setOnClickListener {
                // This check means a tap during the closing animation cannot launch the app or log
                // the event a second time.
                if (isOpen) {
                    AppInfoUtils.launchApp(activity, entity.launcher, entity.download_url)
                    InterstitialAdUseCase(this.context).sendEventToAnalytics(
                        tracker,
                        AnalyticsEventsCommon.InterstitialAd.ACTION_TAPPED.event,
                        entity
                    )
                    closeAnnouncement()
                }
            }
        }
    }

    fun openAnnouncement() {
        if (!isOpen) {
            isOpen = true
            binding.announcementRoot.apply {
                val alphaAnim = AlphaAnimation(0f, 1f).apply {
                    duration = 350L
                }
                this.animation = alphaAnim
                this.visibility = View.VISIBLE
            }
            binding.announcementFrame.apply {
                val frameAnim = AnimationUtils.loadAnimation(
                    this.context,
                    R.anim.announcement_fadein_from_top
                ).apply {
                    duration = 500L
                    // The frame starts at 500 ms, after the 350 ms backdrop fade-in has ended, and
                    // lands at 1000 ms with a slight overshoot.
                    startOffset = 500L
                    interpolator = OvershootInterpolator(1f)
                }
                this.startAnimation(frameAnim)
                this.visibility = View.VISIBLE
            }
        }
    }
}
