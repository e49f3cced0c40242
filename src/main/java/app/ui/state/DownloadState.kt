/*
 * Models a download as one of four states: idle, progress with byte counts and a progress value,
 * success with a file path, or error.
 */
package app.ui.state

sealed class DownloadState {

    object IdleState : DownloadState()
    data class ProgressState(
        val soFarBytes: Long,
        val totalBytes: Long,
        val progress: Int
    ) : DownloadState()

    data class SuccessState(val filePath: String) : DownloadState()
    data class ErrorState(val errorMsg: String) : DownloadState()

}
