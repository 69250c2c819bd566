/*
 * Wraps a drawable and draws it rotated by a multiple of 90 degrees or mirrored, according to an
 * orientation code. onBoundsChange builds the transform matrix for the new bounds and gives the
 * child those bounds mapped back through the inverse. draw applies that matrix. The intrinsic size
 * swaps width and height when the result is turned a quarter turn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.VisibleForTesting;
import com.facebook.drawee.drawable.ForwardingDrawable;

public class RotatedDrawable extends ForwardingDrawable {
    @VisibleForTesting
    public final Matrix rotationMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final RectF mappedBounds = new RectF();

    public int rotationDegrees;
    public int orientation;

    public RotatedDrawable(Drawable drawable, int rotationDegrees, int orientation) {
        super(drawable);

        // Rounds toward zero to a multiple of 90: 135 becomes 90, and -100 becomes -90.
        this.rotationDegrees = rotationDegrees - rotationDegrees % 90;
        // Codes outside 0 to 8 fall back to 0, which, like 1, means no transform.
        this.orientation = orientation < 0 || orientation > 8 ? 0 : orientation;
    }

    @Override
    public void draw(Canvas canvas) {
        // Matches the test in onBoundsChange, so the matrix applied here is the one built there
        // for the current bounds.
        if (this.rotationDegrees > 0
                || this.orientation != 0 && this.orientation != 1) {
            int saveCount = canvas.save();
            canvas.concat(this.rotationMatrix);
            if (getCurrent() != null) {
                getCurrent().draw(canvas);
            }

            canvas.restoreToCount(saveCount);
        } else if (getCurrent() != null) {
            getCurrent().draw(canvas);
        }

    }

    @Override
    public void getTransform(Matrix transformMatrix) {
        getParentTransform(transformMatrix);
        if (!this.rotationMatrix.isIdentity()) {
            transformMatrix.preConcat(this.rotationMatrix);
        }

    }

    @Override
    public int getIntrinsicWidth() {
        // Width and height swap for codes 5 and 7, or for an odd number of quarter turns: 90 % 180
        // is 90, so a 100x200 child reports width 200.
        return this.orientation != 5 && this.orientation != 7 && this.rotationDegrees % 180 == 0 ? super.getIntrinsicWidth() : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.orientation != 5 && this.orientation != 7 && this.rotationDegrees % 180 == 0 ? super.getIntrinsicHeight() : super.getIntrinsicWidth();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        Drawable drawable = getCurrent();
        if (this.rotationDegrees <= 0 && (this.orientation == 0 || this.orientation == 1)) {
            drawable.setBounds(bounds);
        } else {
            switch (this.orientation) {
                case 2:
                    this.rotationMatrix.setScale(-1.0F, 1.0F);
                    break;
                case 3:
                case 6:
                default:
                    // Every other code, including 3, 6 and 8, rotates by rotationDegrees about the
                    // bounds' center.
                    this.rotationMatrix.setRotate((float) this.rotationDegrees, bounds.centerX(), bounds.centerY());
                    break;
                case 4:
                    this.rotationMatrix.setScale(1.0F, -1.0F);
                    break;
                case 5:
                    this.rotationMatrix.setRotate(270.0F, bounds.centerX(), bounds.centerY());
                    this.rotationMatrix.postScale(1.0F, -1.0F);
                    break;
                case 7:
                    this.rotationMatrix.setRotate(270.0F, bounds.centerX(), bounds.centerY());
                    this.rotationMatrix.postScale(-1.0F, 1.0F);
            }

            // Resetting first means a matrix that cannot be inverted leaves the identity here.
            this.inverseMatrix.reset();
            this.rotationMatrix.invert(this.inverseMatrix);
            this.mappedBounds.set(bounds);
            this.inverseMatrix.mapRect(this.mappedBounds);
            // Example: bounds (0,0,100,200) rotated 90 degrees about (50,100) map back to
            // (-50,50,150,150), a 200x100 child that fills the bounds once rotated; float edges
            // are truncated toward zero.
            drawable.setBounds((int) this.mappedBounds.left, (int) this.mappedBounds.top, (int) this.mappedBounds.right, (int) this.mappedBounds.bottom);
        }
    }
}
