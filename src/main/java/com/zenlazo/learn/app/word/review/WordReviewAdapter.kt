package com.zenlazo.learn.app.word.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import base.BaseReviewView
import callback.ReviewActions
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.strategy.data.BlankSpellStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordCheckStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordCombineStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy
import com.zenlazo.learn.app.word.review.view.check.WordCheckReviewView
import com.zenlazo.learn.app.word.review.view.choice.WordChoiceReviewView
import com.zenlazo.learn.app.word.review.view.input.WordInputReviewView
import com.zenlazo.learn.app.word.review.view.spell.WordSpellReviewView

/**
 * One page per WordReview. The page kind follows the review's strategy: 单词自检 is checked,
 * 单词组合 is put together from pieces, 单词拼写 and 填空拼写 are typed, every other kind picks one
 * of four options made from options (the pick list).
 */
class WordReviewAdapter(
    val data: List<WordReview>,
    val options: List<WordSelect>,
    val actions: ReviewActions
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val review = data[position]
        val context = container.context
        val reviewView: BaseReviewView = when (review.reviewStrategy) {
            is WordCheckStrategy -> WordCheckReviewView(context, review, options)
            is WordCombineStrategy -> WordSpellReviewView(context, review, emptyList())
            is WordSpellStrategy, is BlankSpellStrategy -> WordInputReviewView(context, review, emptyList())
            else -> WordChoiceReviewView(context, review, options)
        }
        reviewView.actions = actions

        val view = reviewView.pageView
        container.addView(view)
        // The page key is the view itself, compared by identity in isViewFromObject.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, o: Any): Boolean = view === o
}
