package unnamed;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class CropWheelListener implements HorizontalProgressWheelView.a {
    public final UCropActivity activity;

    public CropWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float delta, float distance) {
        // Positive delta zooms in and other values zoom out, both around the centre of the crop
        // rect.
        if (delta > 0.0f) {
            GestureCropImageView cropImageView = this.activity.q;
            float currentScale = cropImageView.getCurrentScale();
            // Step is (max - min) / 15000 per wheel unit; with max 10, min 1 and delta 100 the
            // scale grows by 0.06.
            cropImageView.l(currentScale + (((this.activity.q.getMaxScale() - this.activity.q.getMinScale()) / 15000.0f) * delta), cropImageView.v.centerX(), cropImageView.v.centerY());
        } else {
            GestureCropImageView gestureCropImageView = this.activity.q;
            float currentScale2 = gestureCropImageView.getCurrentScale();
            float maxScale = ((delta * ((this.activity.q.getMaxScale() - this.activity.q.getMinScale()) / 15000.0f)) + currentScale2);
            float centerX = gestureCropImageView.v.centerX();
            float centerY = gestureCropImageView.v.centerY();
            // Zooming out is applied only while the target stays at or above the minimum scale; f
            // takes the ratio of target to current scale.
            if (maxScale >= gestureCropImageView.getMinScale()) {
                gestureCropImageView.f(maxScale / gestureCropImageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void b() {
        this.activity.q.setImageToWrapCropBounds();
    }

    @Override
    public void c() {
        this.activity.q.i();
    }
}
