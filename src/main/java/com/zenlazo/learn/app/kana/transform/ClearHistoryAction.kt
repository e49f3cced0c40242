/*
 * Removes the given records from the loaded history; returns null when none is loaded.
 */
package com.zenlazo.learn.app.kana.transform

class ClearHistoryAction(
    private val viewModel: KanaTransformViewModel,
    private val elements: List<KanaTransform>
): () -> Boolean? {
    override fun invoke(): Boolean? {
        return viewModel.transformsResult.value?.removeAll(elements)
    }
}
