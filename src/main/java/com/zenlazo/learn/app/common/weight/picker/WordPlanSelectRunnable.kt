/*
 * Reports the wheel's current selection when run: an OnItemSelectListener gets the bare index, and
 * a WordPlanWheelListener gets the value at that index plus CommonUtils.divideRoundUp of its plan
 * by that value.
 */
package com.zenlazo.learn.app.common.weight.picker

import com.zenlazo.learn.app.common.ext.WordPlanWheelListener
import app.util2.CommonUtils

/**
 * Passes the value at the wheel's selected index to the selection listener.
 */
internal class WordPlanSelectRunnable(private val wheelView: WordPlanWheelView) : Runnable {

    override fun run() {
        val listener = wheelView.selectionListener
        if (listener is WordPlanWheelView.OnItemSelectListener) {
            listener.onItemSelected(wheelView.selectedIndex)
        } else if (listener != null) {
            val index = wheelView.selectedIndex
            val wheelListener = listener as WordPlanWheelListener
            val values = wheelListener.values
            wheelListener.onSelected(
                values[index],
                CommonUtils.divideRoundUp(wheelListener.plan, values[index]),
            )
        }
    }

}
