/*
 * Turns a stream of paging UI events into a stream of PagingResult values. Each event becomes a
 * page request, requests that the current PagingInfo rejects are dropped, and the loader runs for
 * the chosen page. Every result is then folded back into the shared PagingInfo state. The helper
 * functions wrap a loader flow with a leading Loading and turn exceptions into Error or
 * RefreshError, while onPageLoadFail and onPageLoadSuccess let callers observe results.
 */
package jp.co.cyvalia.commonlibrary.utils

import jp.co.cyvalia.commonlibrary.data.api.paging.PagingListEntity
import jp.co.cyvalia.commonlibrary.network.api.state.PagingResult
import jp.co.cyvalia.commonlibrary.ui.paging.PagingInfo
import jp.co.cyvalia.commonlibrary.ui.paging.PagingUIEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*

fun <TYPE, RESPONSE : PagingListEntity<TYPE>> Flow<PagingResult<out TYPE, out RESPONSE>>.onPageLoadFail(action: suspend (Exception) -> Unit): Flow<PagingResult<TYPE, RESPONSE>> {
    return this.transform {
        when(it) {
            is PagingResult.Error -> action(it.exception)
            is PagingResult.RefreshError -> action(it.exception)
            else -> {}
        }
        // Emitting after the action passes every result on unchanged, and the action finishes
        // before downstream collectors see it.
        emit(it)
    }
}

fun <TYPE, RESPONSE : PagingListEntity<TYPE>> Flow<PagingResult<out TYPE, out RESPONSE>>.onPageLoadSuccess(action: suspend (RESPONSE) -> Unit): Flow<PagingResult<TYPE, RESPONSE>> {
    return this.transform {
        when(it) {
            is PagingResult.Complete -> action(it.entity)
            is PagingResult.CompleteRefresh -> action(it.entity)
            else -> {}
        }
        emit(it)
    }
}

fun <TYPE, RESPONSE : PagingListEntity<TYPE>> Flow<RESPONSE>.toPagingResult(
    dispatcher: CoroutineDispatcher
): Flow<PagingResult<TYPE, RESPONSE>> {
    return this.map<RESPONSE, PagingResult<TYPE, RESPONSE>> {
        // Each response becomes a Complete, so one loader emission yields exactly one result after
        // the initial Loading.
        PagingResult.Complete(it)
    }
        .onStart { emit(PagingResult.Loading) }
        .catch {
            // Only Exception subtypes produce an Error. Any other Throwable reaching this catch is
            // dropped, and the flow simply completes.
            if (it is Exception) {
                emit(PagingResult.Error(it))
            }
        }
        .flowOn(dispatcher)
}

fun <TYPE, RESPONSE : PagingListEntity<TYPE>> Flow<RESPONSE>.toPagingResultOnRefresh(
    dispatcher: CoroutineDispatcher
): Flow<PagingResult<TYPE, RESPONSE>> {
    return this.map<RESPONSE, PagingResult<TYPE, RESPONSE>> {
        // Differs from toPagingResult only in its use of CompleteRefresh and RefreshError, so a
        // refresh can be told apart from a next-page load.
        PagingResult.CompleteRefresh(it)
    }
        .onStart { emit(PagingResult.Loading) }
        .catch {
            if (it is Exception) {
                emit(PagingResult.RefreshError(it))
            }
        }
        .flowOn(dispatcher)
}

fun <TYPE, RESPONSE : PagingListEntity<TYPE>> Flow<PagingUIEvent>.updatePagingInfo(
    pagingInfo: MutableStateFlow<PagingInfo<TYPE>>,
    shareInScope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    getPagingResponse: (Int) -> Flow<RESPONSE>
): Flow<PagingResult<TYPE, RESPONSE>> {
    return map {
        when (it) {
            // LoadNext and Retry both target the next page index, read from the state at the
            // moment the event arrives.
            PagingUIEvent.LoadNext -> PagingEvent.LoadNext(pagingInfo.value.getNextPageIndex())
            PagingUIEvent.Refresh -> PagingEvent.Refresh
            PagingUIEvent.Retry -> PagingEvent.Retry(pagingInfo.value.getNextPageIndex())
        }
    }.shareIn(
        scope = shareInScope,
        started = SharingStarted.WhileSubscribed()
    ).filter { event ->
        // Only load pages that are not loaded yet and may be loaded now
        when (event) {
            is PagingEvent.LoadNext -> pagingInfo.value.existPage(event.page)
                .not() && pagingInfo.value.enableLoadNext()
            // Refresh always passes the filter.
            PagingEvent.Refresh -> true
            is PagingEvent.Retry -> pagingInfo.value.existPage(event.page)
                .not() && pagingInfo.value.enableRetry()
        }
    }.transform { event ->
        when (event) {
            is PagingEvent.LoadNext -> emitAll(
                getPagingResponse(event.page)
                    .toPagingResult<TYPE, RESPONSE>(dispatcher)
            )
            // Refresh always reloads from page 1.
            PagingEvent.Refresh -> emitAll(
                getPagingResponse(1)
                    .toPagingResultOnRefresh<TYPE, RESPONSE>(dispatcher)
            )
            is PagingEvent.Retry -> emitAll(
                getPagingResponse(event.page)
                    .toPagingResult<TYPE, RESPONSE>(dispatcher)
            )
        }
    }.onEach { stack ->
        pagingInfo.update {
            // The update is applied to the result of copy() rather than to the current value
            // directly.
            it.copy().also { paging ->
                paging.updateByPagingResult(stack)
            }
        }
    }
}
