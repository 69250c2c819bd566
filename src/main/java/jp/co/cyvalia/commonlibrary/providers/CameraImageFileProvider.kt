/*
 * Subclasses FileProvider for camera images; the helper's authority is the package name plus
 * ".CameraImageFileProvider", which must match the manifest.
 */
package jp.co.cyvalia.commonlibrary.providers

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * カメラで撮った写真を扱うためのFileProvider
 */
class CameraImageFileProvider : FileProvider() {
    companion object {
        fun getUriForFile(context: Context, file: File): Uri {
            return getUriForFile(context, context.packageName + ".CameraImageFileProvider", file)
        }
    }
}
