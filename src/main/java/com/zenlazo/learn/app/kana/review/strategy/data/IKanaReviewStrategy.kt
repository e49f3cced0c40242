/*
 * Defines what each review mode must supply: the prompt text, the expected and other answer
 * strings, and the view. It also gives sound flags with defaults that subclasses may override.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import kanaview.KanaReviewView
import java.io.Serializable

/**
 * Serializable, so subclasses must hold only serializable state, and the subclasses shown hold
 * none.
 */
abstract class IKanaReviewStrategy : Serializable {

    open fun isAutoPlay(): Boolean {
        return false
    }

    open fun isShowSoundBtn(): Boolean {
        return false
    }

    /**
     * Defaults to true, and the three voice-choice strategies override it to false.
     */
    open fun isShowTipsSoundBtn(): Boolean {
        return true
    }

    open fun isCompleteAutoPlay(): Boolean {
        return true
    }

    abstract fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder

    abstract fun getCorrectResult(kanaReview: KanaReview): String

    abstract fun getErrorResult(kana: Kana): String

    abstract fun getReviewView(
        context: Context,
        kanaReview: KanaReview,
        kanaList: List<Kana>
    ): KanaReviewView
}
