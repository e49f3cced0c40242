/*
 * Removes the given translations from the current history, yielding null if it is unset, else
 * whether any were removed.
 */
package com.zenlazo.learn.app.translate

class ClearHistoryRemoveAction(
    private val viewModel: TranslateViewModel,
    private val elements: MutableList<Translate>
):()->Boolean? {
    override fun invoke(): Boolean? {
        return viewModel.historyList.value?.removeAll(elements)
    }
}
