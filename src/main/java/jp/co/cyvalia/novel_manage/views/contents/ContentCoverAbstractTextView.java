/*
 * Decides once, on the first draw, whether a summary text is clamped to three lines with a
 * trailing ellipsis, and shows or hides a sibling expand trigger found through the parent view to
 * match. onDraw measures the drawn line count and hands the result to setSummaryDrawn, which
 * callers can also use directly to switch between the clamped and full forms.
 */
package jp.co.cyvalia.novel_manage.views.contents;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.R;

public class ContentCoverAbstractTextView extends AppCompatTextView {
    public boolean laidOut;
    public Context context;

    public ContentCoverAbstractTextView(Context context) {
        super(context);
        this.context = context;
    }

    public ContentCoverAbstractTextView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 初回描画時のみ行数で省略表示と展開ボタンの表示を決める
        if (!laidOut) {
            laidOut = true;
            // For example, text that wraps to five lines gives true and is clamped; text of
            // exactly three lines gives false and stays unclamped.
            boolean isEllipsize = getLineCount() > 3;
            setSummaryDrawn(isEllipsize);
            if (getParent() instanceof View) {
                // The trigger is looked up by id only among the direct parent's views; if it is
                // not found, only the clamp is applied.
                TextView trigger = ((View)getParent()).findViewById(R.id.ptv_content_cover_expand_abstract);
                if (trigger != null) {
                    if (isEllipsize) {
                        trigger.setVisibility(VISIBLE);
                    } else {
                        trigger.setVisibility(GONE);
                    }
                    trigger.setText(ResourcesUtils.getString(this.context, R.string.content_cover_expand));
                }
            }
        }
    }

    /**
     * True limits the text to three lines ending in an ellipsis; false removes both limits so the
     * full text shows.
     */
    public void setSummaryDrawn(boolean isEllipsize) {
        if (isEllipsize) {
            setEllipsize(TextUtils.TruncateAt.END);
            setMaxLines(3);
        } else {
            setEllipsize(null);
            setMaxLines(Integer.MAX_VALUE);
        }
    }
}
