/*
 * Shows a long-duration snackbar whose message reports saving to the default collection, and whose
 * action hands this fragment and the question to a ClickDispatcher.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.weight.hwr.views.ClickDispatcher
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 *  显示试题操作条
 */
fun Fragment.showQuestionSnackbar(
    view: ViewGroup,
    question: ExamQuestion,
): Snackbar {
    val snackbar = Snackbar.make(view, "已收藏到默认收藏本", Snackbar.LENGTH_LONG)
    snackbar.setAction("选择收藏本", ClickDispatcher(this, 2, question))
    snackbar.show()
    // The snackbar is returned after show() so callers can dismiss it or attach callbacks.
    return snackbar
}
