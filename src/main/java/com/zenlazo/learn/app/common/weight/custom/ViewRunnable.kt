/*
 * A deferred view action chosen by id: DEFAULT_ID casts the view to MyEditText and shows its
 * keyboard, and any other id casts it to ClickableWordsTextView and clears its press and
 * selection.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.view.View

/**
 * 根据 id 执行对应视图的任务
 */
class ViewRunnable(private val id: Int, private val view: View) : Runnable {
    override fun run() {
        when (id) {
            MyEditText.DEFAULT_ID -> { MyEditText.onMatched(view as MyEditText) }
            else -> { (view as ClickableWordsTextView).apply {
                highlightIndex = -1
                pressIndex = -1
                invalidate()
            } }
        }
    }
}
