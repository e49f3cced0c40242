/*
 * Forwards render events from one question page to the host view's callback, tagging each event
 * with the pager's current page index as read when the event fires. When the right answer is
 * shown, the listening title is refreshed before the callback is notified.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding

class ExamQuestionBindingListener(
    private val fragment: ExamQuestionDetailView,
    private val question: ExamQuestion,
    private val binding: LayoutExamQuestionDetailBinding,
    ) :
    ExamQuestionDetailItemView.RenderListener {
    override fun onAnalysisRequested() {
        fragment.callback?.notifyAnswerChanged(question, binding.viewPager.currentItem)
    }

    override fun onRightAnswerShown() {
        fragment.updateListeningTitle()
        fragment.callback?.notifyQuestionSelected(question, binding.viewPager.currentItem)
    }
    
}
