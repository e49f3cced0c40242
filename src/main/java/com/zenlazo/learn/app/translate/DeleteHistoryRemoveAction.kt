/*
 * Removes one matching translation from the current history, yielding null if it is unset, else
 * whether it was found.
 */
package com.zenlazo.learn.app.translate

class DeleteHistoryRemoveAction(
    private val viewModel: TranslateViewModel,
    private val element: Translate
):()->Boolean? {
    override fun invoke(): Boolean? {
        return viewModel.historyList.value?.remove(element)
    }
}
