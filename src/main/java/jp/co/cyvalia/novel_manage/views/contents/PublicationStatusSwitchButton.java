/*
 * Shows a publication status as a switch-like control built from an inflated layout with two
 * labels. Either the unpublished label is shown, or the status label is shown with text and a
 * background color looked up from PublicationStatus for the current code. The code comes from an
 * XML attribute at construction or later from setStatusCd, and both paths end in refreshStatus,
 * which needs the label fields filled in by loadAttributes first.
 */
package jp.co.cyvalia.novel_manage.views.contents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;

import unnamed.StyleableAttrs;

@SuppressWarnings("WeakerAccess")
public class PublicationStatusSwitchButton extends RelativeLayout {
    public int statusCd;
    public TextView unpublishedLabel;
    public TextView statusLabel;

    public PublicationStatusSwitchButton(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public PublicationStatusSwitchButton(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public PublicationStatusSwitchButton(Context context,@Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    /**
     * Uses the same styleable set as PublicationStatusTextView, so both read the status code from
     * attribute index 0.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.PublicationStatusTextView, defStyle, 0);
        // In the layout editor the method stops here, so no layout is inflated and the label
        // fields stay null.
        if (isInEditMode()) {
            return;
        }

        // The layout is attached to this view, so the returned root is this view and the labels
        // are found among its new children.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.component_publication_status_switch_button, this);
        this.unpublishedLabel = layout.findViewById(R.id.tv_publication_status_switch_button_label_unpublished);
        this.statusLabel = layout.findViewById(R.id.tv_publication_status_switch_button_label_status);

        // Integer.MIN_VALUE marks a missing attribute; only a supplied code triggers a refresh,
        // otherwise the labels keep the state defined in the layout.
        this.statusCd = a.getInt(0, Integer.MIN_VALUE);
        if (statusCd != Integer.MIN_VALUE) {
            refreshStatus();
        }

        a.recycle();
    }

    public final void refreshStatus() {
        if (statusCd == PublicationStatus.NOT_PUBLISHED.statusCd) {
            unpublishedLabel.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden label's space in the RelativeLayout, so
            // the control keeps its size when the status changes.
            statusLabel.setVisibility(INVISIBLE);
            // mutate keeps the color change on this label's background instead of reaching other
            // drawables loaded from the same resource.
            GradientDrawable bg = (GradientDrawable)statusLabel.getBackground().mutate();
            bg.setColor(Color.TRANSPARENT);
        } else {
            unpublishedLabel.setVisibility(INVISIBLE);
            statusLabel.setVisibility(VISIBLE);
            statusLabel.setText(PublicationStatus.getText(statusCd));
            GradientDrawable bg = (GradientDrawable)statusLabel.getBackground().mutate();
            int colorId = PublicationStatus.getColor(statusCd);
            int color = ResourcesUtils.getColor(getContext(), colorId);
            bg.setColor(color);
        }
    }

    public void setStatusCd(int statusCd) {
        this.statusCd = statusCd;
        refreshStatus();
    }
}
