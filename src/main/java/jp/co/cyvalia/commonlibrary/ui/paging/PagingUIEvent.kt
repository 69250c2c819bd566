/*
 * Lists the three paging requests a UI can raise: load next, retry and refresh.
 */
package jp.co.cyvalia.commonlibrary.ui.paging

sealed class PagingUIEvent {
    object LoadNext : PagingUIEvent()
    object Retry : PagingUIEvent()
    object Refresh : PagingUIEvent()
}
