/*
 * Base for a data binding that holds a container LinearLayout plus title and message TextViews.
 * The subclass passes in the views it found under the root, and the three fields stay fixed after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingLayout extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public DataBindingLayout(Object aBindingComponent, View aRoot, int aLocalFieldCount, TextView aTitleText, LinearLayout aContainer, TextView aMessageText) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        titleText = aTitleText;
        container = aContainer;
        messageText = aMessageText;
    }
}
