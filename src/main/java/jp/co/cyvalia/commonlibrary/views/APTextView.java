/*
 * TextView that can underline its text. The textUnderLine attribute, false by default, is read at
 * construction and decides whether text is wrapped in an underline spannable. This applies both to
 * the text from the layout and to later setText(String) calls.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;

/**
 * UnderLine対応のTextView
 */
public class APTextView extends AppCompatTextView {

    private boolean mIsNeedUnderLine;

    public APTextView(Context context) {
        this(context, null);
        initView(context, null);
    }

    public APTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public APTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APTextView);
        mIsNeedUnderLine = typedArray.getBoolean(R.styleable.APTextView_textUnderLine, false);

        // Rewraps any text already set from XML attributes by the superclass constructor.
        if (mIsNeedUnderLine) {
            // 下線の表示の設定
            setText(StringUtils.createUnderLineSpannable(getText().toString()),
                    TextView.BufferType.SPANNABLE);
        }

        typedArray.recycle();
    }

    /**
     * An overload, not an override. Only calls whose argument is typed String come here;
     * setText(CharSequence) and the other TextView overloads skip the underline handling.
     */
    public void setText(String text) {
        if (mIsNeedUnderLine) {
            // 下線の表示の設定
            setText(StringUtils.createUnderLineSpannable(text),
                    TextView.BufferType.SPANNABLE);
        } else {
            super.setText(text);
        }
    }
}
