/*
 * Shows a form field's caption block: a title, an optional maximum-length note, a required marker
 * and an optional explanation. Values come from styled XML attributes in loadAttributes, or later
 * from the setters. Each setter stores its value and calls refreshViews, which updates every child
 * view from the four fields at once. The child layout is inflated into this view the first time
 * refreshViews runs, so later refreshes reuse those same children.
 */
package jp.co.cyvalia.novel_manage.views.contents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;

import unnamed.StyleableAttrs;

@SuppressWarnings("WeakerAccess")
public class InputFieldDescriptionView extends LinearLayout {

    public String title;
    public int maxLength;
    public String explain;
    public boolean required;

    public InputFieldDescriptionView(Context context) {
        super(context);
        // With null attributes, the values come only from style defaults or the fallbacks passed
        // to the getters in loadAttributes.
        loadAttributes(null, 0);
    }

    public InputFieldDescriptionView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public InputFieldDescriptionView(Context context,@Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    /**
     * Attributes are read by position, so the indices must match the order of
     * StyleableAttrs.InputFieldDescriptionView. The array is recycled before refreshViews, which
     * uses only the copied field values.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.InputFieldDescriptionView, defStyle, 0);

        this.title = a.getString(3);
        // Zero is the fallback, which refreshViews treats as no length note to write.
        this.maxLength = a.getInteger(1, 0);
        this.explain = a.getString(0);
        this.required = a.getBoolean(2, false);
        a.recycle();
        refreshViews();
    }

    public final void refreshViews() {
        // Because this view is the root, the layout is attached here on the first call only and the
        // view used is this one.
        View layout = getChildCount() == 0 ? LayoutInflater.from(getContext()).inflate(R.layout.component_input_field_description, this) : this;
        TextView titleView = (TextView)layout.findViewById(R.id.tv_input_field_description_title);
        titleView.setText(StringUtils.addSquarePreffix(title));
        // With zero or a negative value nothing is written to the max-length view, so it keeps the
        // text it already had from the layout or an earlier refresh.
        if (maxLength > 0) {
            TextView maxLengthView = (TextView)layout.findViewById(R.id.tv_input_field_description_maxLength);
            // The length is formatted by StringUtils.format3DigitsComma, placed into the
            // input_field_maxLength string, and that result is enclosed in parentheses of the FULL
            // character size.
            String message = StringUtils.encloseParenthesis(getResources().getString(R.string.input_field_maxLength, StringUtils.format3DigitsComma(maxLength)), StringUtils.CharSize.FULL) ;
            maxLengthView.setText(message);
        }
        if (required) {
            TextView requiredView = (TextView)layout.findViewById(R.id.tv_input_field_description_required);
            requiredView.setVisibility(VISIBLE);
        } else {
            layout.findViewById(R.id.tv_input_field_description_required).setVisibility(GONE);
        }
        // A null or empty explanation hides its view.
        if (explain != null && !explain.isEmpty()) {
            TextView explainView = (TextView)layout.findViewById(R.id.tv_input_field_description_explain);
            explainView.setVisibility(VISIBLE);
            // A leading full-width space indents the explanation text.
            explainView.setText("　" + explain);
        } else {
            layout.findViewById(R.id.tv_input_field_description_explain).setVisibility(GONE);
        }
    }

    /**
     * Every setter triggers a full refresh, so setting several values in a row updates all
     * children on each call.
     */
    public void setTitle(String title) {
        this.title = title;
        refreshViews();
    }

    public String getTitle() {
        return title;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        refreshViews();
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setExplain(String explain) {
        this.explain = explain;
        refreshViews();
    }

    public String getExplain() {
        return explain;
    }

    public void setRequired(boolean required) {
        this.required = required;
        refreshViews();
    }
}
