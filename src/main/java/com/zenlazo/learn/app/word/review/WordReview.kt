package com.zenlazo.learn.app.word.review

import android.view.View
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy
import com.zenlazo.learn.common.utils.KeyboardUtils
import java.io.Serializable

/** One review question: the word asked and the strategy that builds its prompt and answers. */
data class WordReview(
    val word: Word,
    val reviewStrategy: IWordReviewStrategy,
) : Serializable {

    /** The answer field of this question's page, set when a typed review page is built. */
    @Transient
    var inputView: View? = null

    /** Focuses the answer field and opens the soft keyboard on it (typed reviews only). */
    fun showSoftInput() {
        inputView?.let { KeyboardUtils.showKeyboard(it) }
    }
}
