/*
 * Converts images between Drawables, Bitmaps, Base64 text and content URIs, and scales or rotates
 * them. calculateInSampleSize gives a decode sample factor from bounds already read into options;
 * resize scales a bitmap to fit a box. rotateImage reads the EXIF orientation through
 * getRotateDegree and, for a positive angle, rewrites the file at the URI's path with the rotated,
 * downsampled image.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmapを生成する
 */
public class BitmapUtils {
    public static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * 画像を縮小する際のサンプルサイズを計算する
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Expects options filled by a bounds-only decode, since only outWidth and outHeight are
        // read.
        int height = options.outHeight;
        int width = options.outWidth;
        // Stays 1 (no downsampling) when the image already fits within the requested size.
        int inSampleSize = 1;
        // 縦横どちらかの設定値の大きい数値側を基準にリサイズ比率計算
        if (height > reqHeight || width > reqWidth) {
            // 横長画像の場合は、横幅を基準にリサイズ
            if (width > height) {
                // Rounds the larger side's ratio: a 1000x800 image with a 420x420 request gives
                // round(2.38) = 2.
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }
            // 縦長画像の場合は、高さを基準にリサイズ
            else {
                inSampleSize = Math.round((float)height / (float)reqHeight);
            }
        }
        return inSampleSize;
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; any other drawable is drawn onto a new
     * ARGB_8888 bitmap of its intrinsic size.
     */
    private static Bitmap createBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the whole canvas, or the drawable would draw at its previous
            // bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static Bitmap decodeFromBase64(String base64){
        Bitmap bitmap = null;


        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] byte64 = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        bitmap = BitmapFactory.decodeByteArray(byte64, 0, byte64.length);

        // Copies into a mutable ARGB_8888 bitmap so callers can draw on or change the result.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        return bitmap;
    }

    public static String encodeTobase64(Bitmap image)
    {
        Bitmap immagex = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100, so any alpha channel is lost in the encoded text.
        immagex.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);

        return imageEncoded;
    }

    public static Bitmap getBitmapFromResource(Context context,int resourceId, int color){
        return createBitmap(ResourcesUtils.getDrawable(context, resourceId, color));
    }

    public static Bitmap getBitmapFromResource(Context context,int resourceId){
        return createBitmap(ResourcesUtils.getDrawable(context, resourceId));
    }

    public static Bitmap getBitmapFromUri(Context context,Uri uri){
        try{
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(),uri);
        }
        catch(IOException e){
            // The checked IOException is rethrown unchecked, with the class tag and original
            // message.
            throw new RuntimeException(TAG+":"+ e.getMessage());
        }
    }

    public static Bitmap getBitmapFromUri(Context context,String filePath){
        try{
            Uri uri = Uri.parse(filePath);
            return  MediaStore.Images.Media.getBitmap(context.getContentResolver(),uri);
        }
        catch(IOException e){
            throw new RuntimeException(TAG+":"+ e.getMessage());
        }
    }

    /**
     * 画像を回転させる.
     *
     * @return 回転角度
     */
    public static int rotateImage(final Context context, final Uri uri) {

        int rotate = 0;
        Bitmap graphic = null;
        Bitmap rotatedGraphic = null;
        FileOutputStream os = null;

        // A value of -1 means the EXIF data could not be read; with 0 or -1 the block below is
        // skipped and that value is returned unchanged.
        rotate = getRotateDegree(context, uri);

        try {
            if (rotate > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the dimensions, so no pixels are loaded before the sample
                // factor is chosen.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(uri.getPath(), options);
                int width = options.outWidth;

                int scale = 1;

                // Integer division plus two: width 1000 gives 1000 / 480 + 2 = 4, while width 480
                // or less keeps 1.
                if (width > 480) {
                    scale = (width / 480) + 2;
                }

                options.inJustDecodeBounds = false;
                options.inSampleSize = scale;
                // Second pass decodes real pixels at the chosen sample factor from the URI's file
                // path.
                graphic = BitmapFactory.decodeFile(uri.getPath(), options);

                //　回転
                rotatedGraphic = Bitmap.createBitmap(graphic, 0, 0, graphic.getWidth(), graphic.getHeight(), matrix, true);
                // Overwrites the source file with the rotated image, so the caller should not
                // apply the returned angle again when showing it.
                os = new FileOutputStream(uri.getPath());
                rotatedGraphic.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing the stream and recycling both bitmaps run even after a failure; a failed
            // close is ignored.
            try {
                if(os != null){
                    os.close();
                }
            }
            catch(IOException e) {
            }
            if(graphic != null) {
                graphic.recycle();
            }
            if(rotatedGraphic != null) {
                rotatedGraphic.recycle();
            }
        }
        return rotate;
    }

    /**
     * Maps EXIF orientation to clockwise degrees: 90, 180 or 270; any other or missing orientation
     * gives 0, and a read failure gives -1.
     */
    private static int getRotateDegree(Context context, Uri photoUri) {
        int rotateDegree = 0;
        try (InputStream in = context.getContentResolver().openInputStream(photoUri)) {
            ExifInterface exifInterface = new ExifInterface(in);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,  0);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateDegree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateDegree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateDegree = 270;
            }
        } catch (IOException e) {
            rotateDegree = -1;
            e.printStackTrace();
        }
        return rotateDegree;
    }

    /**
     * Scales uniformly by the smaller of the two ratios so the result fits inside width x height
     * and keeps the aspect ratio.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height){

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        float scacleWidth = (float)width/(float)imageWidth;
        float scaleHeight = (float)height/(float)imageHeight;

        Matrix matrix = new Matrix();
        // For 800x400 into 420x420 the ratios are 0.525 and 1.05; width's is not larger, so 0.525
        // is used and the result is 420x210.
        if(scacleWidth > scaleHeight){
            matrix.postScale(scaleHeight,scaleHeight);
        }
        else {
            matrix.postScale(scacleWidth, scacleWidth);
        }

        return Bitmap.createBitmap(bitmap,0,0,imageWidth,imageHeight,matrix,true);

    }
}
