/*
 * Prepends a non-null translation to the view model's history, republishes it, and always returns
 * true.
 */
package com.zenlazo.learn.app.translate

class TranslateSaveAction(
    private val viewModel: TranslateViewModel
) : suspend (Translate?) -> Boolean {
    override suspend fun invoke(t: Translate?): Boolean {
        if (t != null) {
            viewModel.historyList.value?.let { list ->
                if (list.size >= 100) {
                    list.remove(list[list.size - 1])
                }
                list.add(0, t)
            }
            viewModel.historyList.value = viewModel.historyList.value
        }
        return true
    }
}
