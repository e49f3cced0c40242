/*
 * Sealed UI load state: data on success, an AppException on error, or a loading message.
 */
package app.state

import com.zenlazo.learn.common.network.AppException

sealed class UiState<out T> {
    data class Success<T>(val data: T): UiState<T>()
    data class Error(val error: AppException): UiState<Nothing>()
    data class Loading(val loadingMessage: String): UiState<Nothing>()
}
