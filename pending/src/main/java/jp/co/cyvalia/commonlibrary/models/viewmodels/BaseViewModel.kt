/*
 * Runs a repository call off the main thread and reports its progress through a LiveData of
 * LoadingState, so subclasses only hand over the state holder and the repository. Each request
 * first sets Loading, then Response with the result cast to the caller's entity type, or an error
 * state when the repository throws ApiError. The login-required variant routes an ApiError whose
 * isAuthError is true to AuthError instead of Error. Both run in viewModelScope, so pending work
 * is cancelled when the ViewModel is cleared.
 */
package jp.co.cyvalia.commonlibrary.models.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.cyvalia.commonlibrary.models.entities.ApiResultEntity
import jp.co.cyvalia.commonlibrary.models.repositories.ApiRepository
import jp.co.cyvalia.commonlibrary.network.api.ApiError
import jp.co.cyvalia.commonlibrary.network.api.state.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun <T : ApiResultEntity> requestApi(
        state: MutableLiveData<LoadingState<T>>,
        repository: ApiRepository
    ) {
        viewModelScope.launch {
            state.value = LoadingState.Loading
            try {
                lateinit var result: T
                // Only the repository call runs on IO; every assignment to state.value happens
                // back on the main dispatcher, where setting value directly is allowed.
                withContext(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    result = repository.request() as T
                }
                state.value = LoadingState.Response(result)
            } catch (e: ApiError) {
                state.value = LoadingState.Error(e)
            }
        }
    }

    fun <T : ApiResultEntity> requestRequiredLoginApi(
        state: MutableLiveData<LoadingState<T>>,
        repository: ApiRepository
    ) {
        viewModelScope.launch {
            state.value = LoadingState.Loading
            try {
                lateinit var result: T
                withContext(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    result = repository.request() as T
                }
                state.value = LoadingState.Response(result)
            } catch (e: ApiError) {
                // Example: an ApiError whose code equals ApiErrorCodes.UNAUTHORIZE.code becomes
                // AuthError, and any other code becomes Error, as in requestApi.
                if (e.isAuthError) {
                    state.value = LoadingState.AuthError(e)
                } else {
                    state.value = LoadingState.Error(e)
                }
            }
        }
    }
}
