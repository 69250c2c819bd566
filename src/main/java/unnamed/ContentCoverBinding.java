/*
 * Abstract binding for a content cover layout that keeps typed references to its root
 * RelativeLayout, a title TextView and the cover text view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.novel_manage.views.contents.ContentCoverAbstractTextView;

public abstract class ContentCoverBinding extends ViewDataBinding {

    /**
     * The first three arguments go to ViewDataBinding. The relative layout, the first TextView and
     * the cover text view become the final fields.
     */
    public ContentCoverBinding(Object object, View view, int i, RelativeLayout relativeLayout, TextView textView, ContentCoverAbstractTextView contentCoverAbstractTextView, TextView textView2, View view2) {
        super(object, view, i);
        this.rootLayout = relativeLayout;
        this.titleView = textView;
        this.coverText = contentCoverAbstractTextView;
    }

    @NonNull
    public final ContentCoverAbstractTextView coverText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
}
