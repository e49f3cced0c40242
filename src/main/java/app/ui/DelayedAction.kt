package app.ui

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.source.i_2
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zhpan.bannerview.BannerViewPager

/**
 * Dispatches on kind, and target must be the type that branch casts to or run throws
 * ClassCastException. Any kind outside 0 to 4 expects a BannerViewPager.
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
            1 -> {
                val mediaPeriod: i_2 = target as i_2
                if (!mediaPeriod.K) mediaPeriod.p.h(mediaPeriod)
            }
            2 -> (target as Y_2).c()
            3 -> {
                val sentenceView: KoreanSentenceView = target as KoreanSentenceView
                // Promote the touch to pressed only if the finger did not move and touchedIndex is
                // not the -1 sentinel.
                if (!sentenceView.touchMoved && sentenceView.touchedIndex != -1) {
                    sentenceView.pressedIndex = sentenceView.touchedIndex
                    sentenceView.invalidate()
                }
            }
            4 -> {
                val wordReview: WordReview = target as WordReview
                LogUtil.log("showSoftInputIfNeed ${wordReview.word.dWord?.word}")
                // Emits this word's id on the shared soft input event.
                appViewModel.showSoftInputEvent.setValue(wordReview.word.wordId)
            }
            else -> BannerViewPager.g(target as BannerViewPager)
        }
    }
}
