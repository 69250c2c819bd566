// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop), which Maven Central does not serve.
// Shows the image at UCrop.EXTRA_INPUT_URI filling the crop area; the wheel below zooms it
// (unnamed.CropWheelListener), and "done" writes the part inside the crop area as JPEG to
// UCrop.EXTRA_OUTPUT_URI and returns RESULT_OK with that Uri. Back returns RESULT_CANCELED, a failed read or write
// UCrop.RESULT_ERROR.
// The crop area is the image view itself (free style: any ratio the screen gives).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CropWheelListener;

public class UCropActivity extends Activity {
    public GestureCropImageView gestureCropImageView;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri inputUri = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        gestureCropImageView = new GestureCropImageView(this);
        root.addView(gestureCropImageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        HorizontalProgressWheelView wheel = new HorizontalProgressWheelView(this);
        wheel.setScrollingListener(new CropWheelListener(this));
        root.addView(wheel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        Button done = new Button(this);
        done.setText("OK");
        done.setOnClickListener(v -> cropAndSaveImage());
        root.addView(done);
        setContentView(root);

        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            gestureCropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            Log.e("UCropActivity", "cannot read " + inputUri, e);
            setResult(UCrop.RESULT_ERROR);
            finish();
        }
    }

    /** Writes the cropped image to the output Uri and finishes with it as the result. */
    public void cropAndSaveImage() {
        Bitmap cropped = gestureCropImageView.cropImage();
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("UCropActivity", "cannot write " + outputUri, e);
            setResult(UCrop.RESULT_ERROR);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        finish();
    }
}
