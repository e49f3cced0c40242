// Stand-in for drake Spannable (com.drake.spannable, not on Maven Central): an image span centred on
// the line. With textVisible the image becomes the background of the spanned text, padded around it.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

class CenterImageSpan(context: Context, @DrawableRes drawableRes: Int) : ReplacementSpan() {
    var textVisible = false

    private val drawable = AppCompatResources.getDrawable(context, drawableRes) ?: ColorDrawable()
    private val padding = (4 * context.resources.displayMetrics.density).toInt()

    private fun lineHeight(paint: Paint) = paint.fontMetricsInt.let { it.descent - it.ascent }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        if (textVisible && text != null) return paint.measureText(text, start, end).toInt() + 2 * padding
        return if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else lineHeight(paint)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = getSize(paint, text, start, end, null)
        val height = if (textVisible || drawable.intrinsicHeight <= 0) lineHeight(paint) else drawable.intrinsicHeight
        val metrics = paint.fontMetricsInt
        val imageTop = y + (metrics.ascent + metrics.descent) / 2 - height / 2
        drawable.setBounds(x.toInt(), imageTop, x.toInt() + width, imageTop + height)
        drawable.draw(canvas)
        if (textVisible && text != null) canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
