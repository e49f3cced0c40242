/*
 * Holds a collect request's outcome, the collected flag, the target id and any error message.
 */
package app.ui.state

data class CollectUiState(
	val isSuccess: Boolean = true,
	val isCollect: Boolean = false,
	val id: String = "",
	val errorMsg: String = ""
)
