/*
 * Navigates from the fragment into kana review with a fresh MultiTestEnterStrategy, created anew
 * on each invocation.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy

class MultiTestReviewAction(private val fragment: KanaFragment): () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(MultiTestEnterStrategy())
    }

}
