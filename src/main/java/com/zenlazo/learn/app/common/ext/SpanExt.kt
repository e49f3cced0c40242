package com.zenlazo.learn.app.common.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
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
