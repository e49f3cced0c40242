package com.zenlazo.learn.common.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.UiState
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the server call [block] in the view model's scope and hands the reply's data to [success],
 * or the failure (a thrown error, or a reply whose code is not success) to [error]; [complete]
 * runs after either. [save] gets the data first, off the main thread (callers cache it there);
 * when it returns false the data goes no further. A [loadingMessage] is shown until the reply.
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> ApiResponse<out T?>,
    success: (T) -> Unit = {},
    error: (AppException) -> Unit = {},
    save: ((T) -> Boolean)? = null,
    complete: () -> Unit = {},
    loadingMessage: String? = null
): Job = viewModelScope.launch {
    if (loadingMessage != null) loadingChange.showDialog.setValue(loadingMessage)
    val result = try {
        withContext(Dispatchers.IO) {
            val response = block()
            if (!response.isSuccess()) throw AppException(response.responseCode, response.responseMsg)
            // routes declare their data nullable; a successful reply carries it
            @Suppress("UNCHECKED_CAST")
            val data = response.responseData as T
            Result.success(data to (save?.invoke(data) ?: true))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    } finally {
        if (loadingMessage != null) loadingChange.dismissDialog.setValue(true)
    }
    result.onSuccess { (data, deliver) -> if (deliver) success(data) }
        .onFailure { error(it.toAppException()) }
    complete()
}

/**
 * [launchRequest] that publishes the outcome on [state] as [UiState.Success] or [UiState.Error].
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> ApiResponse<out T?>,
    state: MutableLiveData<UiState<T>>,
    save: ((T) -> Boolean)? = null,
    loadingMessage: String? = null
): Job = launchRequest<T>(
    block,
    { state.value = UiState.Success(it) },
    { state.value = UiState.Error(it) },
    save,
    loadingMessage = loadingMessage
)

/**
 * Runs the local work [block] off the main thread and hands its result to [success], or what it
 * threw to [error].
 */
fun <T> BaseViewModel.launch(block: () -> T, success: (T) -> Unit, error: (Throwable) -> Unit = {}): Job =
    viewModelScope.launch {
        val result = try {
            Result.success(withContext(Dispatchers.IO) { block() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess(success).onFailure(error)
    }
