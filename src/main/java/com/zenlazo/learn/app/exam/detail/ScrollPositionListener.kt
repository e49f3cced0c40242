/*
 * Records the latest vertical scroll offset on the host view's current question, and does nothing
 * while no question is set.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View

class ScrollPositionListener(private val fragment: ExamQuestionDetailView) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.question?.currentScrollY = scrollY
    }
}
