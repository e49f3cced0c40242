/*
 * Builds one ExamQuestionDetailItemView per question item on demand, renders it, attaches the
 * shared render listener and adds its root to the pager. Built views are cached by position until
 * they are destroyed, so the page-change listener can look up the selected page's view.
 * currentPosition decides which newly built page sets the pager's wrapped height.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.weight.viewpager.WrapContentViewPager
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.common.ext.util.LogUtil

class QuestionPagerAdapter(
    private val questionItems: List<ExamQuestionItem>,
    private val listener: ExamQuestionBindingListener,
) : PagerAdapter() {

    /**
     * The page-change listener writes this value. It starts at 0, so the page built at position 0
     * sizes the pager before any selection happens.
     */
    var currentPosition: Int = 0
    val itemViews = hashMapOf<Int, ExamQuestionDetailItemView>()

    override fun getCount(): Int = questionItems.size

    /**
     * Each page is keyed by its root view itself, which is exactly what instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = (view === obj)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val question = questionItems[position]
        LogUtil.debug("instantiateItem ${question.title} $position")
        val itemView = ExamQuestionDetailItemView(container.context).apply {
            render(question)
            this.listener = this@QuestionPagerAdapter.listener
        }
        itemViews[position] = itemView
        container.addView(itemView.root)
        // The page being shown decides the pager's wrapped height
        if (currentPosition == position) {
            (container as WrapContentViewPager).apply {
                currentView = itemView.root
                requestLayout()
            }
        }
        return itemView.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // The entry is removed so that lookups for this position return null instead of a detached
        // view.
        itemViews.remove(position)
        LogUtil.debug("destroyItem $position")
    }
}
