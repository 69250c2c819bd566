/*
 * Shows a publication status as vertical white text centred on a background whose fill color
 * depends on the status code. The code comes from an XML attribute when inflated or from
 * setStatusCd, and refreshStatus then sets the text, background and color together.
 */
package jp.co.cyvalia.novel_manage.views.contents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;

import unnamed.StyleableAttrs;

@SuppressWarnings("WeakerAccess")
public class PublicationStatusTextView extends AppCompatTextView {
    public int statusCd;

    public PublicationStatusTextView(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public PublicationStatusTextView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public PublicationStatusTextView(Context context,@Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.PublicationStatusTextView, defStyle, 0);
        // In the layout editor no status, text color or gravity is applied.
        if (isInEditMode()) {
            return;
        }

        // Integer.MIN_VALUE means the attribute was not given; then no text or background is set
        // until setStatusCd is called.
        this.statusCd = a.getInt(0, Integer.MIN_VALUE);
        if (statusCd != Integer.MIN_VALUE) {
            refreshStatus();
        }
        // Text color and gravity are applied whether or not a status code was given, and later
        // refreshes do not change them.
        setTextColor(ResourcesUtils.getColor(getContext(), R.color.text_white));
        setGravity(Gravity.CENTER);
        a.recycle();
    }

    public final void refreshStatus() {
        setText(StringUtils.transformToVerticalText(PublicationStatus.getText(statusCd)));
        // The background resource is set again on every refresh and its mutated copy is then
        // colored, so each call starts from the resource and the color stays on this view.
        setBackgroundResource(R.drawable.frame_publication_status_textview);
        GradientDrawable bg = (GradientDrawable)getBackground().mutate();
        int colorId = PublicationStatus.getColor(statusCd);
        int color = ResourcesUtils.getColor(getContext(), colorId);
        bg.setColor(color);
    }

    public void setStatusCd(int statusCd) {
        this.statusCd = statusCd;
        refreshStatus();
    }
}
