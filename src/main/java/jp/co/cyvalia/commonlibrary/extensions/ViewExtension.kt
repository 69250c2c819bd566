/*
 * Disables the view, then re-enables it 500 ms later, blocking rapid repeat presses.
 */
package jp.co.cyvalia.commonlibrary.extensions

import android.view.View

fun View.notPressTwice() {
    this.isEnabled = false
    this.postDelayed({ this.isEnabled = true }, 500L)
}
