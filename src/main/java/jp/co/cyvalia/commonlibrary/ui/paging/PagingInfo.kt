/*
 * Accumulates paged items, each tagged with the page it came from, plus a state saying whether
 * more can load, loading failed or the list is complete. Results enter through
 * updateByPagingResult, which sets the state and appends or replaces items; the next page index is
 * derived from the last item's page. convertToPagingItems returns the items with a loading or
 * error footer.
 */
package jp.co.cyvalia.commonlibrary.ui.paging

import jp.co.cyvalia.commonlibrary.data.api.paging.PagingListEntity
import jp.co.cyvalia.commonlibrary.network.api.state.PagingResult
import jp.co.cyvalia.commonlibrary.ui.paging.recyclerview.PagingItem

class PagingInfo<T>(
    private val pagingItemList: MutableList<PagingItem.Content<T>> = mutableListOf(),
    private var pagingState: PagingState = PagingState.Loadable
) {

    /**
     * Loadable allows another page request, Error keeps the failure for a retry, and Complete
     * means the response reported no next page.
     */
    sealed class PagingState {
        object Loadable : PagingState()
        class Error(val exception: Exception) : PagingState()
        object Complete : PagingState()
    }

    /*
     * Private Methods.
     */

    private fun getCurrentPage(): Int {
        // An empty list gives 0, so the first request is page 1; a page that returned no items
        // adds nothing, so the same page number is requested again.
        val lastContent = pagingItemList.lastOrNull()
        return lastContent?.page ?: 0
    }

    private fun <R : PagingListEntity<T>> checkExistsNextPageByResponse(entity: R): PagingState {
        return if (entity.existsNextPage())
            PagingState.Loadable
        else
            PagingState.Complete
    }

    private fun <R : PagingListEntity<T>> updatePagingState(result: PagingResult<T, R>) {
        when (result) {
            is PagingResult.Complete -> {
                pagingState = checkExistsNextPageByResponse(result.entity)
                addContents(result.entity)
            }
            is PagingResult.CompleteRefresh -> {
                pagingState = checkExistsNextPageByResponse(result.entity)
                // Clearing first makes the refreshed items restart at page 1.
                pagingItemList.clear()
                addContents(result.entity)
            }
            is PagingResult.Error -> {
                // Items are kept on error; only the state changes.
                pagingState = PagingState.Error(result.exception)
            }
            else -> {}
        }
    }

    private fun addContents(entity: PagingListEntity<T>) {
        val currentPage = getCurrentPage()
        // A null list counts as empty; with items from pages 1 and 2 loaded, new items get page 3.
        entity.getList().orEmpty().map {
            PagingItem.Content(currentPage + 1, it)
        }.also {
            pagingItemList.addAll(it)
        }
    }

    /*
     * Public Methods.
     */

    fun convertToPagingItems(): List<PagingItem<T>> {

        val pagingItems = mutableListOf<PagingItem<T>>().apply {
            addAll(pagingItemList)
        }
        when (pagingState) {
            PagingState.Loadable -> {
                // Footers appear only below existing items, so an empty list shows none.
                if (pagingItems.isNotEmpty()) {
                    pagingItems.add(PagingItem.PagingFooter.Loading)
                }
            }
            is PagingState.Error -> {
                if (pagingItems.isNotEmpty()) {
                    // Explicit cast because pagingState is a mutable property and cannot be
                    // smart-cast.
                    val error = pagingState as PagingState.Error
                    pagingItems.add(PagingItem.PagingFooter.Error(error.exception))
                }
            }
            PagingState.Complete -> {}
        }
        return pagingItems
    }

    fun copy(): PagingInfo<T> {
        // The copy shares the same mutable item list, so changes made through either instance show
        // in both.
        return PagingInfo(pagingItemList, pagingState)
    }

    fun <R : PagingListEntity<T>> updateByPagingResult(pagingResult: PagingResult<T, R>) {
        updatePagingState(pagingResult)
    }

    fun enableRetry(): Boolean {
        return pagingState is PagingState.Error
    }

    fun enableLoadNext(): Boolean {
        return pagingState is PagingState.Loadable
    }

    fun getNextPageIndex(): Int {
        return getCurrentPage() + 1
    }

    fun isEmpty(): Boolean {
        return pagingItemList.isEmpty()
    }

    fun existPage(page: Int): Boolean {
        // With items up to page 2, existPage(2) is true and existPage(3) is false.
        return getCurrentPage() >= page
    }

    fun findPagingItem(predicate: (T) -> Boolean): PagingItem.Content<T>? {
        return pagingItemList.firstOrNull { predicate(it.content) }
    }

    fun removePagingItem(predicate: (T) -> Boolean) {
        pagingItemList.removeAll { predicate(it.content) }
    }
}
