/*
 * Title-and-points row inflated from a data-binding layout. Attributes give the title, its minimum
 * width, the points text, a shared font size, and whether the points are formatted with a unit
 * string. Each setter stores one field and calls update, which reapplies every field to both text
 * views. The stored fields therefore fully determine what is shown.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.databinding.PointsTextViewBinding;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

public class PointsTextView extends LinearLayout {
    /**
     * Stays null in edit mode, because init returns before inflating.
     */
    private PointsTextViewBinding mBinding;

    private String mTitle;
    private int mTitleWidth;
    private String mPoints;
    private float mFontSize;
    private boolean mPrefix;

    public PointsTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public PointsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PointsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private String addPrefix() {
        // When mPrefix is true, the points are passed as the argument to the points_suffix_format
        // string; otherwise they are shown as given.
        return mPrefix ? getResources().getString(R.string.points_suffix_format, mPoints) : mPoints;
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PointsTextView, defStyle, 0);

        // In the layout editor the attributes are released and nothing is inflated, so the preview
        // shows an empty layout.
        if (isInEditMode()) {
            a.recycle();
            return;
        }

        mTitle = a.getString(R.styleable.PointsTextView_point_view_title);
        // Defaults to 0 when unset, which update treats as no minimum width.
        mTitleWidth = a.getDimensionPixelSize(R.styleable.PointsTextView_point_view_title_width, 0);
        mPoints = a.getString(R.styleable.PointsTextView_point_view_points);
        // Read in pixels with default 0; update() applies it in px to both texts only when set, so
        // an unset size keeps their default text size.
        mFontSize = a.getDimensionPixelSize(R.styleable.PointsTextView_point_view_fontSize, 0);
        // The format is applied by default; the attribute must be false to show the raw points.
        mPrefix = a.getBoolean(R.styleable.PointsTextView_point_view_prefix, true);

        a.recycle();

        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated row is added as this layout's child.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.points_text_view,
                this, true);

        update();
    }

    private void update() {
        mBinding.pointsTextViewTitle.setText(mTitle);
        if (mFontSize > 0) {
            mBinding.pointsTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        }

        if (mTitleWidth > 0) {
            mBinding.pointsTextViewTitle.setMinWidth(mTitleWidth);
        }

        // Reformatted on every update, so setPrefix changes the shown text at once.
        mBinding.pointsTextViewPoints.setText(addPrefix());
        if (mFontSize > 0) {
            mBinding.pointsTextViewPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        }
        // The points colour comes from a fixed resource and is set again on each update.
        mBinding.pointsTextViewPoints.setTextColor(ResourcesUtils.getColor(getContext(), R.color.point_text_color));
    }

    /**
     * Needs the binding, so it applies only to views built outside edit mode.
     */
    public void setPoints(String points) {
        mPoints = points;
        update();
    }

    public void setPrefix(boolean prefix) {
        mPrefix = prefix;
        update();
    }

    public void setTitle(String title) {
        mTitle = title;
        update();
    }
}
