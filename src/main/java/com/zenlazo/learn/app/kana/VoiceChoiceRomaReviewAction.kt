package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceChoiceRomaEnterStrategy

/**
 * Opens kana review with a fresh VoiceChoiceRomaEnterStrategy on every invocation.
 */
class VoiceChoiceRomaReviewAction(private val fragment: KanaFragment): () -> Unit{
    override fun invoke() {
        fragment.navToKanaReview(VoiceChoiceRomaEnterStrategy())
    }
}
