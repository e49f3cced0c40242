/*
 * Forwards render events from a question page to the host view's callback with the pager's current
 * page. It reaches the pager through the fragment's binding on every event instead of holding a
 * binding itself.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionFragmentListener(
    private val fragment: ExamQuestionDetailView,
    private val question: ExamQuestion
) : ExamQuestionDetailItemView.RenderListener {

    override fun onAnalysisRequested() {
        fragment.callback?.notifyAnswerChanged(question, fragment.binding.viewPager.currentItem)
    }

    override fun onRightAnswerShown() {
        fragment.callback?.notifyQuestionSelected(question, fragment.binding.viewPager.currentItem)
    }
    
}
