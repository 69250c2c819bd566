/*
 * Checks runtime permissions: whether every given permission is granted to this context, and
 * whether the activity should show a rationale before requesting one.
 */
@file:JvmName("PermissionExtensionKt")

package jp.co.cyvalia.commonlibrary.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasSelfPermissions(vararg permissions: String): Boolean {
    // With no permissions passed, all returns true.
    return permissions.all {
        ContextCompat.checkSelfPermission(
            this,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
}

fun Activity.shouldShowRequestPermission(permission: String): Boolean {
    return shouldShowRequestPermissionRationale(permission)
}
