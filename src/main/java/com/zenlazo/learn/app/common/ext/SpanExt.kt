package com.zenlazo.learn.app.common.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/**
 * Appends [text] as a link in [color] that runs [clickAction] when tapped.
 */
fun TextView.appendClickable(text: String, color: Int, clickAction: () -> Unit) {
    val span = SpannableString(text)
    span.setSpan(ClickableColorSpan(clickAction, color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * [text] with the part in [range] coloured. The range is written start..end with end exclusive,
 * so `colorSpan("总分 90分", 0..2, c)` colours "总分".
 */
fun colorSpan(text: CharSequence, range: IntRange, color: Int): SpannableString {
    val span = SpannableString(text)
    span.setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * [text] with the part in [range] (end exclusive, as in [colorSpan]) scaled by [proportion].
 * Spans already on [text] are kept.
 */
fun sizeSpan(text: CharSequence, range: IntRange, proportion: Float): SpannableString {
    val span = SpannableString(text)
    span.setSpan(RelativeSizeSpan(proportion), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * Appends [text] in [color], scaled by [proportion] (1 keeps the view's text size).
 */
fun TextView.appendColored(text: CharSequence, color: Int, proportion: Float = 1f) {
    append(sizeSpan(colorSpan(text, 0..text.length, color), 0..text.length, proportion))
}
