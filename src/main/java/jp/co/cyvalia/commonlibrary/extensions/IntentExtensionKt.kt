/*
 * Marks the intent with the clear-top and reorder-to-front activity flags, changing it in place.
 */
@file:JvmName("IntentExtensionKt")

package jp.co.cyvalia.commonlibrary.extensions

import android.content.Intent

fun Intent.addFlagsForSingleton() {
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
}
