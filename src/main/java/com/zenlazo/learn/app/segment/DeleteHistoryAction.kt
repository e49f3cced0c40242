/*
 * Deletes the Segment at the given adapter position through the fragment's view model when
 * invoked.
 */
package com.zenlazo.learn.app.segment

class DeleteHistoryAction(private val fragment: KanjiSegmentFragment, private val position: Int) : Function0<Unit> {

    override fun invoke() {
        val segment = (fragment.listAdapter.data[position] as Segment)
        fragment.getViewModel().deleteHistory(segment)
    }
}
