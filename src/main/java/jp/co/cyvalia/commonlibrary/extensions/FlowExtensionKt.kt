/*
 * Wraps a flow's values as LoadingState, so a collector sees Loading first, then a Response per
 * value, and an error state if upstream throws, with ApiError auth failures becoming AuthError.
 */
package jp.co.cyvalia.commonlibrary.extensions

import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes
import jp.co.cyvalia.commonlibrary.network.api.ApiError
import jp.co.cyvalia.commonlibrary.network.api.state.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.toLoadingState(): Flow<LoadingState<T>> {
    return this.map<T, LoadingState<T>> {
        LoadingState.Response(it)
    }.onStart {
        // onStart sits after map, so Loading is emitted as is rather than wrapped as a Response.
        emit(LoadingState.Loading)
    }.catch {
        // Other exception types, such as a parse failure, become an Error with code OTHERS.
        if (it is ApiError) {
            if(it.isAuthError) {
                emit(LoadingState.AuthError(it))
            } else {
                emit(LoadingState.Error(it))
            }
        } else {
            emit(LoadingState.Error(ApiError(ApiErrorCodes.OTHERS.code, it.toString(), it)))
        }
    }.flowOn(Dispatchers.Default)
}
