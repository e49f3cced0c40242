/*
 * Feeds a ViewPager one page per KanaReview. Each page's view is built by that review's own
 * strategy and shares one callbacks object. The attached view itself serves as the page key, which
 * is why isViewFromObject and destroyItem rely on identity.
 */
package com.zenlazo.learn.app.kana.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.ext.KanaReviewCallbacks
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.common.Kana
import kanaview.KanaReviewView

class KanaReviewPagerAdapter(
    val kanaReviewList: List<KanaReview>,
    val extras: List<Kana>,
    val listener: KanaReviewCallbacks
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val kanaReview = kanaReviewList[position]

        val kanaReviewStrategy: IKanaReviewStrategy = kanaReview.reviewStrategy
        val reviewView: KanaReviewView = kanaReviewStrategy.getReviewView(
            container.context,
            kanaReview,
            extras
        )
        // Every page gets the same listener instance.
        reviewView.callbacks = listener

        val view = reviewView.pageView
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Works only because instantiateItem returned the view itself.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return kanaReviewList.size
    }

    /**
     * Compared by reference, not by equals.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }
}
