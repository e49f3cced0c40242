package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy

/**
 * Opens kana review with a fresh VoiceHwrHiraEnterStrategy on every invocation.
 */
class VoiceHwrHiraReviewAction(private val fragment: KanaFragment): () -> Unit{
    override fun invoke() {
        fragment.navToKanaReview(VoiceHwrHiraEnterStrategy())
    }
}
