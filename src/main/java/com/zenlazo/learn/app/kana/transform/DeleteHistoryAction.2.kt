package com.zenlazo.learn.app.kana.transform

/**
 * 删除历史
 */
class DeleteHistoryAction(
    private val fragment: KanaTransformFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The position must still be valid in the adapter's data when this runs.
        fragment.viewModel.deleteHistory(fragment.listAdapter.data[position]!!)
    }
}
