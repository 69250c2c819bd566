/*
 * EditText whose underline colour follows focus. It reads a line colour from the textLineColor
 * attribute, with orange when the attribute is absent. A focus listener applies that colour on
 * gaining focus and the default line colour on losing it.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.EditTextUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

public class APEditText extends AppCompatEditText {
    private int mTextLineColor;

    public APEditText(Context context) {
        this(context, null);
    }


    public APEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public APEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APEditText);
        mTextLineColor = typedArray.getColor(R.styleable.APEditText_textLineColor,
                ResourcesUtils.getColor(getContext(), R.color.orange));

        // The colour changes only on focus transitions, so the line keeps its initial look until
        // the first focus change. Setting another OnFocusChangeListener later replaces this one
        // and stops the recolouring.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditTextUtils.setEditTextLineColor(APEditText.this, mTextLineColor);
                } else {
                    EditTextUtils.setEditTextLineColor(APEditText.this,
                            ResourcesUtils.getColor(getContext(), R.color.edittext_default_line_color));
                }
            }
        });

        // Recycled after the listener is set; the listener reads the mTextLineColor field, not the
        // TypedArray.
        typedArray.recycle();
    }
}
