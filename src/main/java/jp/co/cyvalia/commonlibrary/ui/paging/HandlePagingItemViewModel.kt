/*
 * Declares the single retry operation a paging view model exposes.
 */
package jp.co.cyvalia.commonlibrary.ui.paging

interface HandlePagingItemViewModel {
    fun retry()
}
