package com.zenlazo.learn.app.common.weight.custom

/**
 * Posted on ACTION_DOWN: once the press delay has passed, the pressed word is shown highlighted.
 * A drag or release that already cleared pressIndex leaves the view unchanged.
 */
class PressRunnable(private val view: ClickableWordsTextView) : Runnable {
    override fun run() {
        if (view.pressIndex != -1) {
            view.highlightIndex = view.pressIndex
            view.invalidate()
        }
    }
}
