package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView

/**
 * Holds the caller's items list by reference. It is not copied.
 */
class WordPlanWheelListener(
    private val action: Function2<*, *, *>,
    private val items: ArrayList<Int>,
    private val selectedIndex: Int
) : WordPlanWheelView.SelectionListener {
}
