/*
 * Navigates from the fragment into kana review with a fresh HiraChoiceRomaEnterStrategy, created
 * anew on each invocation.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraChoiceRomaEnterStrategy

class HiraChoiceRomaReviewAction(private val fragment: KanaFragment): () -> Unit{
    override fun invoke() {
        fragment.navToKanaReview(HiraChoiceRomaEnterStrategy())
    }
}
