package unnamed;

import android.view.View;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * getOverlay needs API 18, so this wrapper requires it.
 */
@RequiresApi(18)
public class ViewOverlayWrapper implements ViewOverlayImpl {

    public final ViewOverlay mViewOverlay;

    public ViewOverlayWrapper(@NonNull View view) {
        mViewOverlay = view.getOverlay();
    }
}
