package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy

/**
 * Opens kana review with a fresh VoiceHwrKataEnterStrategy on every invocation.
 */
class VoiceHwrKataReviewAction(private val fragment: KanaFragment): () -> Unit{
    override fun invoke() {
        fragment.navToKanaReview(VoiceHwrKataEnterStrategy())
    }
}
