/*
 * Routes every voice-choice strategy to the voice choice view, so subclasses supply only the
 * question text, the answer strings and the sound-button flags.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.KanaVoiceChoiceReviewView
import kanaview.KanaReviewView

abstract class BaseChoiceVoiceStrategy : IKanaReviewStrategy() {
    override fun getReviewView(
        context: Context,
        kanaReview: KanaReview,
        kanaList: List<Kana>
    ): KanaReviewView {
        // The inputs go to the view unchanged.
        return KanaVoiceChoiceReviewView(context, kanaReview, kanaList)
    }
}
