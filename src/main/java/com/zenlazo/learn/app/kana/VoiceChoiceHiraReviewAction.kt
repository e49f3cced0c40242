package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceChoiceHiraEnterStrategy

/**
 * Opens kana review with a fresh VoiceChoiceHiraEnterStrategy on every invocation.
 */
class VoiceChoiceHiraReviewAction(private val fragment: KanaFragment): () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(VoiceChoiceHiraEnterStrategy())
    }

}
