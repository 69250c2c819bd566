/*
 * Abstract data binding base that holds the views of a profile stats layout: an avatar, title and
 * label texts, six points views, their container and an included ContentCoverBinding. The
 * constructor only stores what it is given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.cyvalia.commonlibrary.views.PointsTextView;

public abstract class ProfileStatsBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final PointsTextView pointsMonthView;
    @NonNull
    public final LinearLayout pointsContainer;
    @NonNull
    public final PointsTextView pointsTodayView;
    @NonNull
    public final PointsTextView pointsTotalView;
    @NonNull
    public final PointsTextView pointsView;
    @NonNull
    public final PointsTextView pointsWeekView;
    @NonNull
    public final PointsTextView pointsYearView;

    @NonNull
    public final ContentCoverBinding toolbarBinding;
    @NonNull
    public final TextView titleText;

    public ProfileStatsBinding(Object obj, View view, int i, TextView textView, PointsTextView pointsTextView, PointsTextView pointsTextView2,
                               SimpleDraweeView simpleDraweeView,  PointsTextView pointsTextView3,
                               PointsTextView pointsTextView4, LinearLayout linearLayout, TextView textView2, PointsTextView pointsTextView5,
                               PointsTextView pointsTextView6, ContentCoverBinding contentCoverBinding) {
        // The int goes to ViewDataBinding as its count of observed fields.
        super(obj, view, i);
        // Arguments are taken by position, not in field order: the first PointsTextView becomes
        // pointsView, the second pointsTotalView and the third, after the avatar, pointsMonthView,
        // so a subclass must pass them in exactly this sequence.
        this.titleText = textView;
        this.pointsView = pointsTextView;
        this.pointsTotalView = pointsTextView2;
        this.avatarView = simpleDraweeView;
        this.pointsMonthView = pointsTextView3;
        this.pointsWeekView = pointsTextView4;
        this.pointsContainer = linearLayout;
        this.labelText = textView2;
        this.pointsTodayView = pointsTextView5;
        this.pointsYearView = pointsTextView6;
        this.toolbarBinding = contentCoverBinding;
    }
}
