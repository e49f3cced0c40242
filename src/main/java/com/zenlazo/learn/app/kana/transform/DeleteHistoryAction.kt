package com.zenlazo.learn.app.kana.transform

class DeleteHistoryAction(
    private val viewModel: KanaTransformViewModel,
    private val element: KanaTransform
): () -> Boolean? {
    override fun invoke(): Boolean? {
        // Returns null if history isn't loaded. Removes the first entry that is equal under
        // data-class equality.
        return viewModel.transformsResult.value?.remove(element)
    }
}

/**
 * 删除历史：the confirm action of the delete dialog, for the record at [position].
 */
class ConfirmDeleteHistoryAction(
    private val fragment: KanaTransformFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The position must still be valid in the adapter's data when this runs.
        fragment.viewModel.deleteHistory(fragment.listAdapter.data[position]!!)
    }
}
