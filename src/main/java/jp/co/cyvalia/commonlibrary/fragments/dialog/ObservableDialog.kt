/*
 * Lets observers of a published dialog read its outcome, tag and arguments.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialog

import android.os.Bundle

interface ObservableDialog {
    fun arguments(): Bundle?
    fun state(): DialogState
    fun tag(): String?
}
