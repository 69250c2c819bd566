/*
 * Builds Snackbars whose close action dismisses them. One overload takes text and the other a
 * string resource ID, both default to LENGTH_LONG, and the caller must still call show().
 */
package jp.co.cyvalia.commonlibrary.utils

import android.view.View

import com.google.android.material.snackbar.Snackbar

import jp.co.cyvalia.commonlibrary.R

/**
 * SnackBar処理をまとめたクラス
 */
object SnackBarUtils {

    /**
     * 閉じるボタン付きSnackBar作成
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun newSnackBarWithDismissBtn(
        view: View,
        text: String,
        duration: Int = Snackbar.LENGTH_LONG
    ): Snackbar {
        val snackbar = Snackbar.make(view, text, duration)
        // The action lambda captures the Snackbar it belongs to, so tapping close dismisses that
        // same instance.
        snackbar.setAction(R.string.action_close) { snackbar.dismiss() }
        return snackbar
    }

    /**
     * 閉じるボタン付きSnackBar作成
     */
    @Suppress("FunctionName")
    @JvmStatic
    fun newSnackBarWithDismissBtn(
        view: View,
        textRes: Int,
        duration: Int = Snackbar.LENGTH_LONG
    ): Snackbar {
        // The resource is resolved through the view's resources before the Snackbar is made.
        val snackbar = Snackbar.make(view, view.resources.getText(textRes), duration)
        snackbar.setAction(R.string.action_close) { snackbar.dismiss() }
        return snackbar
    }
}
