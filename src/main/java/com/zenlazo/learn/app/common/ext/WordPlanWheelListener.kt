package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView

/**
 * Holds the caller's items list by reference. It is not copied.
 * plan is the number of words to learn; a picked daily number reaches action with the days it takes.
 */
class WordPlanWheelListener(
    private val action: (Int, Int) -> Unit,
    val values: ArrayList<Int>,
    val plan: Int
) : WordPlanWheelView.SelectionListener {

    fun onSelected(value: Int, days: Int) = action(value, days)
}
