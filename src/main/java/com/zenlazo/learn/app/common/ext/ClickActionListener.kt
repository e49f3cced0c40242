/*
 * Serves as one click listener for two jobs, chosen by the kind code that each public constructor
 * fixes. Kind 0 moves a ViewPager to a tab and reports the index. Kind 1 marks an exam option as
 * chosen. target and payload are stored as Any and cast back in onClick, so the constructor used
 * decides which casts run.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailItemView
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * Private, so kind can only be paired with the target and payload types that its cases cast to.
 */
class ClickActionListener private constructor(
    // 0: tab click on a ViewPager, otherwise: option click on an exam question
    private val kind: Int,
    private val index: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    constructor(viewPager: ViewPager, index: Int, action: (Int) -> Unit) :
        this(0, index, viewPager, action)

    constructor(view: ExamQuestionDetailItemView, questionItem: ExamQuestionItem, index: Int) :
        this(1, index, view, questionItem)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewPager = target as ViewPager
                @Suppress("UNCHECKED_CAST")
                val onTabSelected = payload as (Int) -> Unit
                // The pager is moved before the callback runs, so the callback sees the new
                // current item.
                viewPager.currentItem = index
                onTabSelected(index)
            }
            else -> {
                val questionItemView = target as ExamQuestionDetailItemView
                val questionItem = payload as ExamQuestionItem

                // Clears every option button first, so the clicked view ends up as the only
                // selected one among them.
                questionItemView.optionBindings.forEach {
                    it.buttonOption.isSelected = false
                }
                view.isSelected = true
                // The answer is the option index as text; for example, index 2 stores "2".
                questionItem.answer = index.toString()
                LogUtil.info("selected answer is ${questionItem.rightAnswer}")
                questionItem.currentSelectedOption = index
                // The show-answer button is refreshed only in EXERCISE mode.
                if (questionItem.mode == ExamPaperMode.EXERCISE) {
                    questionItemView.updateShowAnswerButton(questionItem)
                }
                // With no listener set, no analysis request is made.
                questionItemView.listener?.onAnalysisRequested()
            }
        }
    }
}
