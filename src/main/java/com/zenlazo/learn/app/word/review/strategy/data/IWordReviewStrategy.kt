package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.simpleInterNoPos
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import viewext.themeColor
import java.io.Serializable

/**
 * How one review question is asked: its prompt, the right answer and the text of a wrong option
 * (a WordSelect of the pick list), and which buttons and sounds the review view offers.
 * Subclasses inherit Serializable, so a field one adds must be Serializable too.
 */
abstract class IWordReviewStrategy : Serializable {

    open val isAutoPlay: Boolean get() = false

    open val isShowSoundBtn: Boolean get() = false

    open val isShowTipsSoundBtn: Boolean get() = true

    open val isCompleteAutoPlay: Boolean get() = true

    open val isShowSoftInput: Boolean get() = false

    abstract fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder

    abstract fun getCorrectResult(wordReview: WordReview): String

    abstract fun getErrorResult(select: WordSelect): String

    /** The word's text: its dictionary entry when loaded, else the plan word. */
    protected fun wordText(wordReview: WordReview): String =
        wordReview.word.dWord?.word ?: wordReview.word.word.orEmpty()

    /** The word's short meaning, without parts of speech. */
    protected fun interText(wordReview: WordReview): String =
        wordReview.word.dWord?.simpleInterNoPos().orEmpty()

    /** prefix + highlighted (accent colour, 24sp) + suffix. */
    protected fun question(context: Context, prefix: String, highlighted: String, suffix: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(prefix)
        val span = SpannableString(highlighted)
        span.setSpan(ForegroundColorSpan(context.themeColor(R.attr.colorPrimary)), 0, highlighted.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(24, true), 0, highlighted.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(span)
        builder.append(suffix)
        return builder
    }
}
