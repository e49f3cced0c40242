/*
 * Binds every handwriting strategy to the handwriting review view, so subclasses add only the
 * prompt and the answer strings.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.hwr.KanaHwrReviewView
import kanaview.KanaReviewView

abstract class BaseHwrStrategy : IKanaReviewStrategy() {
    override fun getReviewView(
        context: Context,
        kanaReview: KanaReview,
        kanaList: List<Kana>
    ): KanaReviewView {

        // Each call builds a new view, and the review and the kana list are passed to it
        // unchanged.
        return KanaHwrReviewView(context, kanaReview, kanaList)
    }
}
