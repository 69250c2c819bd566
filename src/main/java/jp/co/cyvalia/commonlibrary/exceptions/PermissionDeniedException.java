/*
 * Checked exception with no fields of its own; the camera fragment catches it around calls to
 * CameraUtils.saveBitmap.
 */
package jp.co.cyvalia.commonlibrary.exceptions;

/**
 * Permission Denied例外
 *
 */

public class PermissionDeniedException extends Exception {

    public static final String TAG = PermissionDeniedException.class.getSimpleName();

}
