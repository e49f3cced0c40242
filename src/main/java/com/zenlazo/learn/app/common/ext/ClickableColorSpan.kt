/*
 * A clickable text span that runs the caller's lambda on tap and draws its text in one fixed
 * colour with an underline.
 */
package com.zenlazo.learn.app.common.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 自定义 ClickableSpan 并定义点击后的行为
 */
class ClickableColorSpan(
    private val clickAction: () -> Unit,
    private val linkColor: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = true // 设置下划线
    }
}
