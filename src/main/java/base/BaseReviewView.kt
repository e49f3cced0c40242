package base

import android.content.Context
import android.view.View
import callback.ReviewActions
import com.zenlazo.learn.app.word.review.WordReview

/**
 * One page of the word review pager. Subclasses inflate their binding in initView and return its
 * root from getRootView; options are the extra items the page is built from (the pick list for
 * choice pages). The pager adapter sets actions.
 */
abstract class BaseReviewView(
    val context: Context,
    val review: WordReview,
    val options: List<*>,
) {
    var actions: ReviewActions? = null

    /** The page view; initView has run once it is first read. */
    val pageView: View by lazy {
        initView()
        getRootView()
    }

    abstract fun getRootView(): View

    abstract fun initView()

    /** Plays the word under review. */
    fun playSound() {
        actions?.onAudio?.invoke(review)
    }

    /** Shows the word's details as a tip. */
    fun showTips() {
        actions?.onTips?.invoke(review)
    }

    /** The question is answered: reports the review as done. */
    fun finishReview() {
        actions?.onComplete?.invoke(review)
    }
}
