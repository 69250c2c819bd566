/*
 * Sealed state of a paged list load that keeps refresh outcomes apart from normal ones. Both
 * success cases carry a PagingListEntity of TYPE. The Nothing-typed cases fit any PagingResult
 * through covariance.
 */
package jp.co.cyvalia.commonlibrary.network.api.state

import jp.co.cyvalia.commonlibrary.data.api.paging.PagingListEntity

sealed class PagingResult<out TYPE, out RESPONSE: PagingListEntity<TYPE>> {

    val isLoading: Boolean get() = this is Loading

    object Loading: PagingResult<Nothing, Nothing>()
    data class Complete<TYPE, RESPONSE: PagingListEntity<TYPE>>(val entity: RESPONSE): PagingResult<TYPE, RESPONSE>()
    data class CompleteRefresh<TYPE, RESPONSE: PagingListEntity<TYPE>>(val entity: RESPONSE): PagingResult<TYPE, RESPONSE>()
    data class Error(val exception: Exception): PagingResult<Nothing, Nothing>()
    data class RefreshError(val exception: Exception): PagingResult<Nothing, Nothing>()
}
