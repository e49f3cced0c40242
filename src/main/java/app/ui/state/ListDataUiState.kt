/*
 * Carries one list load result: success, refresh flag, emptiness and paging flags, and the loaded
 * items.
 */
package app.ui.state

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,//列表首次加载是否为空
    val listData: ArrayList<T>
)
