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
