/*
 * Builds one ExamQuestionDetailView page per question for a ViewPager. instantiateItem binds a
 * page and records it by position. destroyItem removes it from both the container and that record.
 * notifyDataSetChanged copies each live page's question state back into its views before the
 * standard refresh.
 */
package com.zenlazo.learn.app.exam.start

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailCallbacks
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailView

class ExamQuestionPagerAdapter(
    val questions: ArrayList<ExamQuestion>,
    private val clickListener: ExamQuestionDetailCallbacks
) : PagerAdapter() {

    /**
     * Holds only pages that exist right now, keyed by adapter position; pages dropped in
     * destroyItem are skipped on refresh.
     */
    private val detailViews = HashMap<Int, ExamQuestionDetailView>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        detailViews.remove(position)
    }

    override fun getCount(): Int {
        return questions.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page's root view itself as
        // the key.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val question = questions[position]
        val currentView = ExamQuestionDetailView(container.context)
        currentView.bindQuestion(question)
        // Every page shares the single callbacks object given to the adapter.
        currentView.callback = clickListener
        detailViews[position] = currentView
        container.addView(currentView.rootView)
        return currentView.rootView
    }

    override fun notifyDataSetChanged() {
        // 刷新已创建页面的收藏、笔记状态和当前子页
        for ((_, view) in detailViews) {
            val question = view.question
            question?.let {
                // Collect is made clickable again before its state is redrawn from the question.
                view.binding.imageCollect.isClickable = true
                view.updateCollect(it.collect, it.objectId, it.collectDef)
                view.updateNote(it.objectId, it.note)
                // Restores the page's inner pager to the sub-page index stored on its question.
                view.binding.viewPager.currentItem = it.currentItem
            }
        }
        // The base notification runs only after the live pages have been updated in place.
        super.notifyDataSetChanged()
    }
}
