/*
 * Turns horizontal wheel scrolling in UCropActivity into zoom on its GestureCropImageView,
 * centered on the crop rectangle. Each unit of delta changes the scale by one 15000th of the range
 * between maximum and minimum scale. Scroll start stops running animations, and scroll end re-fits
 * the image to the crop bounds.
 */
package unnamed;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class CropWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    public CropWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta, float distance) {
        // Example: a maximum of 10 and a minimum of 1 give a step of 9 / 15000 = 0.0006, so delta
        // 100 at scale 2 asks zoomInImage for 2.06. A delta of exactly 0 takes the zoom-out branch
        // with a ratio of 1.
        if (delta > 0.0f) {
            GestureCropImageView cropImageView = this.activity.gestureCropImageView;
            float currentScale = cropImageView.getCurrentScale();
            cropImageView.zoomInImage(currentScale + (((this.activity.gestureCropImageView.getMaxScale() - this.activity.gestureCropImageView.getMinScale()) / 15000.0f) * delta), cropImageView.getCropRect().centerX(), cropImageView.getCropRect().centerY());
        } else {
            GestureCropImageView gestureCropImageView = this.activity.gestureCropImageView;
            float currentScale2 = gestureCropImageView.getCurrentScale();
            // Despite its name, maxScale is the target scale: at scale 2 with a step of 0.0006,
            // delta -500 gives 1.7 and a postScale ratio of 0.85.
            float maxScale = ((delta * ((this.activity.gestureCropImageView.getMaxScale() - this.activity.gestureCropImageView.getMinScale()) / 15000.0f)) + currentScale2);
            float centerX = gestureCropImageView.getCropRect().centerX();
            float centerY = gestureCropImageView.getCropRect().centerY();
            // Zooming out is applied only while the target stays at or above the minimum scale;
            // postScale takes the ratio of target to current scale.
            if (maxScale >= gestureCropImageView.getMinScale()) {
                gestureCropImageView.postScale(maxScale / gestureCropImageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void onScrollEnd() {
        this.activity.gestureCropImageView.setImageToWrapCropBounds();
    }

    @Override
    public void onScrollStart() {
        // Cancelling here means no earlier animation keeps changing the scale while the wheel
        // drives it.
        this.activity.gestureCropImageView.cancelAllAnimations();
    }
}
