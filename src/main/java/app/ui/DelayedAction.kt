/*
 * A Runnable that performs one deferred UI step chosen by kind: hiding a progress bar, committing
 * a touched sentence index as pressed, requesting the soft keyboard for a reviewed word, or
 * advancing a banner by one page.
 */
package app.ui

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zhpan.bannerview.BannerViewPager

/**
 * Dispatches on kind, and target must be the type that branch casts to or run throws
 * ClassCastException. Any kind other than 0, 3 and 4 expects a BannerViewPager.
 */
class DelayedAction(
    val target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as ContentLoadingProgressBar).visibility = View.GONE
            }
            3 -> {
                val sentenceView: KoreanSentenceView = target as KoreanSentenceView
                // The touched index becomes the pressed one only for a touch that didn't move and
                // whose touchedIndex isn't -1; otherwise nothing is redrawn.
                if (!sentenceView.touchMoved && sentenceView.touchedIndex != -1) {
                    sentenceView.pressedIndex = sentenceView.touchedIndex
                    sentenceView.invalidate()
                }
            }
            4 -> {
                val wordReview: WordReview = target as WordReview
                LogUtil.log("showSoftInputIfNeed ${wordReview.word.dWord?.word}")
                // This only posts the word id to the shared view model's event; showing the
                // keyboard is left to whoever observes it.
                appViewModel.showSoftInputEvent.setValue(wordReview.word.wordId)
            }
            else -> (target as BannerViewPager<*>).let { it.currentItem = it.currentItem + 1 }
        }
    }
}
