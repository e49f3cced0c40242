package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceChoiceKataEnterStrategy

/**
 * Opens kana review with a fresh VoiceChoiceKataEnterStrategy on every invocation.
 */
class VoiceChoiceKataReviewAction(private val fragment: KanaFragment): () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(VoiceChoiceKataEnterStrategy())
    }
}
