/*
 * The two outcomes an ObservableDialog reports: confirmed or cancelled.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialog

sealed class DialogState {
    object Ok : DialogState()
    object Cancel : DialogState()
}
