package app.ui.state

sealed class DownloadState {

    object IdleState : DownloadState()
    data class Progress(
        val soFarBytes: Long,
        val totalBytes: Long,
        val progress: Int
    ) : DownloadState()

    data class Success(val filePath: String) : DownloadState()
    data class Error(val errorMsg: String) : DownloadState()

}
