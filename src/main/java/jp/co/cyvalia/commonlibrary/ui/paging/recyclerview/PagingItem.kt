/*
 * One paged list row: a content item tagged with its page number, or a loading or error footer.
 */
package jp.co.cyvalia.commonlibrary.ui.paging.recyclerview

sealed class PagingItem<out T> {
    class Content<T>(val page: Int, val content: T) : PagingItem<T>()
    sealed class PagingFooter : PagingItem<Nothing>() {
        object Loading : PagingFooter()
        class Error(val exception: Exception) : PagingFooter()
    }
}
