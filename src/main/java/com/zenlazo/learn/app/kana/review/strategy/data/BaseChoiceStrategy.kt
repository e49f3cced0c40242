/*
 * Pins every choice-type strategy to the multiple-choice review view, and leaves the question text
 * and the answer strings to subclasses.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.KanaChoiceReviewView
import kanaview.KanaReviewView

abstract class BaseChoiceStrategy : IKanaReviewStrategy() {
    override fun getReviewView(
        context: Context,
        kanaReview: KanaReview,
        kanaList: List<Kana>
    ): KanaReviewView {
        // The review and the kana list go to the view unchanged.
        return KanaChoiceReviewView(context, kanaReview, kanaList)
    }
}
