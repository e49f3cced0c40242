/*
 * Keeps state in step as the user pages between a question's sub-items. It records the selection
 * in the adapter, points the wrap-content pager at the new page's root so the pager remeasures,
 * and stores the index on the question.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding

class QuestionPageChangeListener(
    private val adapter: QuestionPagerAdapter,
    private val binding: LayoutExamQuestionDetailBinding,
    private val question: ExamQuestion,
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        LogUtil.debug("item onPageSelected $position")
        adapter.currentPosition = position

        // 设置当前显示View的高度
        val viewPager = binding.viewPager
        LogUtil.debug("getCurrentView $position")
        // itemViews holds only pages that have been instantiated and not yet destroyed. A missing
        // entry gives null, which leaves the pager with no view to measure.
        val itemView = adapter.itemViews[position]
        viewPager.currentView = itemView?.root
        viewPager.requestLayout()

        // Stored on the shared question object, so every holder of that question sees the last
        // selected page.
        question.currentItem = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        LogUtil.debug("item onPageScrollStateChanged $state")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
