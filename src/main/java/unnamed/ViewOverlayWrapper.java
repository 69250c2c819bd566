/*
 * Adapts a view's platform ViewOverlay to ViewOverlayImpl, forwarding add and remove of the
 * drawables drawn over the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.google.android.material.internal.ViewOverlayImpl;

/**
 * View.getOverlay was added in API 18.
 */
@RequiresApi(18)
public class ViewOverlayWrapper implements ViewOverlayImpl {

    public final ViewOverlay mViewOverlay;

    public ViewOverlayWrapper(@NonNull View view) {
        // Fetched once here, and the later add and remove calls reuse it.
        mViewOverlay = view.getOverlay();
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        mViewOverlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        mViewOverlay.remove(drawable);
    }
}
