package com.zenlazo.learn.common.ext

import app.state.UiState
import app.ui.state.DownloadState
import com.zenlazo.learn.common.network.AppException

/**
 * Hands [state] to [onSuccess] with its data or to [onError] with its error; a loading state
 * calls neither.
 */
fun <T> parseState(state: UiState<T>, onSuccess: (T) -> Unit, onError: (AppException) -> Unit = {}) =
    state.parseState(onSuccess, onError)

@JvmName("parseStateOf")
fun <T> UiState<T>.parseState(onSuccess: (T) -> Unit, onError: (AppException) -> Unit = {}) {
    when (this) {
        is UiState.Success -> onSuccess(data)
        is UiState.Error -> onError(error)
        is UiState.Loading -> Unit
    }
}

/**
 * Hands a finished download to [onSuccess] with the file's path, or a failed one to [onError]
 * with its message; idle and progress states call neither.
 */
fun DownloadState.handleDownloadState(onSuccess: (String) -> Unit, onError: (String) -> Unit = {}) {
    when (this) {
        is DownloadState.SuccessState -> onSuccess(filePath)
        is DownloadState.ErrorState -> onError(errorMsg)
        else -> Unit
    }
}
