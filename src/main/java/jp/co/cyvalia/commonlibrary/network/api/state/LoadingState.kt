/*
 * Sealed UI state for one API load: a response entity, an error, an authentication error, or
 * loading. data() returns the entity only for Response and null otherwise.
 */
package jp.co.cyvalia.commonlibrary.network.api.state

import jp.co.cyvalia.commonlibrary.network.api.ApiError

sealed class LoadingState<out T> {
    data class Response<T>(val entity: T) : LoadingState<T>()
    data class Error(val apiError: ApiError) : LoadingState<Nothing>()
    data class AuthError(val apiError: ApiError) : LoadingState<Nothing>()
    object Loading : LoadingState<Nothing>()

    val isLoading: Boolean
        get() {
            return this is Loading
        }

    fun data(): T? {
        return (this as? Response<T>)?.entity
    }
}
