/*
 * Helps capture, pick and store images: it builds gallery, capture and crop-check intents, creates
 * timestamped JPEG files under the app's external DCIM directory and writes bitmaps there.
 * resizeBitmap and saveBitmap both take a new file from createOutputMediaFile; resizeBitmap
 * returns a file URI, while saveBitmap checks write permission first and returns a URI from
 * CameraImageFileProvider. getFilePath and getDataColumn resolve a document URI to the stored file
 * path through a MediaStore query.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.cyvalia.commonlibrary.exceptions.PermissionDeniedException;
import jp.co.cyvalia.commonlibrary.extensions.PermissionExtensionKt;
import jp.co.cyvalia.commonlibrary.providers.CameraImageFileProvider;

import unnamed.TextConcatenator;

/**
 * カメラの起動やイメージ画像の保存関連の
 * Utilクラス
 */
public final class CameraUtils {
    /** TAG */
    public static final String TAG = CameraUtils.class.getSimpleName();

    public static final String INTENT_ACTION_CROP_APP = "com.android.camera.action.CROP";
    public static final String INTENT_TYPE_IMAGE = "image/*";

    /**
     * The class holds only static helpers; the throw stops instantiation even through reflection.
     */
    private CameraUtils() {
        throw new AssertionError();
    }

    /**
     * ギャラリーからイメージを取得するインテント生成.
     */
    public static Intent createGalleryIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType(INTENT_TYPE_IMAGE);
        return galleryIntent;
    }

    /**
     * カメラのイメージキャプチャを起動するインテント生成.
     */
    public static Intent createImgCaptureIntent(Uri fileUri) {
        Intent takeCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        return takeCameraIntent;
    }

    /**
     * アプリ内部保存領域のパス配下の写真保存用ディレクトリを取得.
     */
    public static File createOutputMediaFile(Context context) {
        File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // Millisecond timestamp, for example 20240101_093015123, so calls made within the same
        // millisecond produce the same name.
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.JAPAN).format(new Date());
        // Passes the directory path, separator, "IMG_", the timestamp and ".jpg" to
        // TextConcatenator.concat to form the path; nothing is written to disk here.
        return new File(TextConcatenator.concat(new StringBuilder().append(fileDir.getPath()),
                File.separator, "IMG_", dateTime, ".jpg"));
    }

    /**
     * アプリ内部保存領域のパス配下の写真保存用ディレクトリのFileUriを取得.
     */
    public static Uri getOutputMediaFileUri(Context context) {
        // Each call makes a new timestamped file name, so keep the returned URI rather than
        // calling again.
        return CameraImageFileProvider.Companion.getUriForFile(context, createOutputMediaFile(context));
    }

    /**
     * イメージ外部ストレージへの書き込み権限があるか判定.
     */
    public static boolean isGrantedWriteExternalStorage(Context context) {
        return PermissionExtensionKt.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * クロップアプリケーションがインストールされているかチェック.
     */
    public static boolean isInstalledCropApps(Context context) {
        Intent intent = new Intent(INTENT_ACTION_CROP_APP);
        intent.setDataAndType(null, INTENT_TYPE_IMAGE);

        // True when at least one activity answers the crop action for image data.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * 引数のstring -> Uri 生成.
     * uriStringがnullの場合はnullを返却.
     */
    public static Uri parseUri(@Nullable String uriString) {
        return uriString == null ? null : Uri.parse(uriString);
    }

    /**
     * Bitmapのオブジェクトを保存、
     * 読み込んだ際のメモリ最適化のために引数で指定したサイズに圧縮を行う.
     */
    public static Uri resizeBitmap(Context context, Bitmap bitmap, int width, int height) {
        // A fresh file is used for each call, so earlier resized images are not overwritten.
        File file = CameraUtils.createOutputMediaFile(context);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            // Returns null when the file cannot be opened for writing.
            return null;
        }

        try {
            // Stretches to exactly width x height without filtering, so the aspect ratio is not
            // kept, then writes JPEG at quality 100.
            Bitmap.createScaledBitmap(bitmap, width, height, false)
                    .compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The input bitmap is recycled after writing, so the caller must not use it after this
        // call.
        bitmap.recycle();
        // Returns a file URI, unlike saveBitmap, which returns a URI from CameraImageFileProvider.
        return Uri.fromFile(file);
    }


    /**
     * Bitmapのオブジェクトを保存する.
     */
    public static Uri saveBitmap(Context context, Bitmap bmp) throws PermissionDeniedException {
        // The permission check comes before any file is made, so no empty file is left when
        // permission is missing.
        if (!PermissionExtensionKt.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            throw new PermissionDeniedException();
        }
        File file = CameraUtils.createOutputMediaFile(context);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file.getPath());
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Any write failure gives null; the stream is still closed in finally.
            return null;
        } finally {
            try {
                if(fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return CameraImageFileProvider.Companion.getUriForFile(context, file);
    }

    /**
     * ストリングをFileのパスに変換する（主にmimeTypeがimage）
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(Uri uri, Context context) {
        String path = null;
        // Expects a document URI whose ID has the form type:id, such as image:123, giving type
        // "image" and row id "123".
        String wholeID = DocumentsContract.getDocumentId(uri);
        String[] projectionSplits = wholeID.split(":");
        String type = projectionSplits[0];

        Uri contentUri = null;
        if ("image".equals(type)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        // Only image documents are resolved; other types, or an ID without a colon part, return
        // null.
        if (contentUri == null || projectionSplits.length < 2) {
            return null;
        }

        String selection = "_id=?";
        String[] selectionArgs = new String[]{projectionSplits[1]};
        path = getDataColumn(context, contentUri, selection, selectionArgs);

        return path;
    }

    /**
     * URIからストリングに変換する.
     * 該当URIの_dataに該当する文字列を取得
     */
    public static String getDataColumn(Context context, Uri uri,
                                       String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };

        try {
            // Queries only the _data column for the matching row; the cursor is closed in finally
            // even if the query or read throws.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the query gives no cursor or no rows.
        return null;
    }
}
