/*
 * Paging requests: load or retry a given page, or refresh, which carries no page.
 */
package jp.co.cyvalia.commonlibrary.utils

sealed class PagingEvent {
    class LoadNext(val page: Int) : PagingEvent()
    class Retry(val page: Int) : PagingEvent()
    object Refresh : PagingEvent()
}
