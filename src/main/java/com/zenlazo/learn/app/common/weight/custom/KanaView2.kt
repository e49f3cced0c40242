package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * Japanese text with a small reading over its parts. With no cells it is a plain TextView; with
 * cells it draws them in rows, each cell's romaji centred above its kana, wrapping at the width.
 * Cells from highlightStart to highlightEnd (inclusive) are drawn in the highlight colour.
 */
open class KanaView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    val cells: MutableList<KanaCell> = mutableListOf()

    /** Width of a cell whose kana is blank. */
    var spaceWidth = 0f

    /** Room added after every cell. */
    var gap = 0f

    /** Width of one full-width character at the current text size. */
    var cellWidth = 0f

    var highlightStart = -1
    var highlightEnd = -1

    private val rubyPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private val highlightColor = Color.parseColor("#FF5722")

    init {
        cellWidth = paint.textSize
        gap = cellWidth / 3f
    }

    /**
     * Content and kana are split on "-" into matching parts, e.g. "日本-語" with "にほん-ご". When the
     * counts match, each part becomes a cell with its kana above (none when both are the same);
     * otherwise the content is shown as plain text without the dashes.
     */
    fun setContentAndKana(content: String, kana: String) {
        val parts = content.split("-")
        val readings = kana.split("-")
        cells.clear()
        if (parts.size == readings.size) {
            for (i in parts.indices) {
                cells.add(KanaCell(parts[i], if (parts[i] == readings[i]) "" else readings[i]))
            }
        }
        text = content.replace("-", "")
        requestLayout()
        invalidate()
    }

    fun setTitleAndKana(title: String, kana: String) = setContentAndKana(title, kana)

    private fun cellSize(cell: KanaCell): Float {
        rubyPaint.textSize = paint.textSize / 2f
        val main = if (cell.kana.isBlank()) spaceWidth else paint.measureText(cell.kana)
        return maxOf(main, rubyPaint.measureText(cell.romaji)) + gap
    }

    private fun rowHeight(): Float = paint.fontSpacing + paint.textSize / 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (cells.isEmpty()) return
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) (1 shl 30) - 1
        else MeasureSpec.getSize(widthMeasureSpec)
        val room = maxWidth - paddingLeft - paddingRight
        var x = 0f
        var rows = 1
        var widest = 0f
        for (cell in cells) {
            val w = cellSize(cell)
            if (x > 0 && x + w > room) {
                rows++
                x = 0f
            }
            x += w
            widest = maxOf(widest, x)
        }
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) maxWidth
        else minOf(maxWidth, ceil(widest + paddingLeft + paddingRight).toInt())
        setMeasuredDimension(width, (rows * rowHeight()).toInt() + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        if (cells.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        val room = width - paddingLeft - paddingRight
        var x = 0f
        var top = paddingTop.toFloat()
        cells.forEachIndexed { i, cell ->
            val w = cellSize(cell)
            if (x > 0 && x + w > room) {
                x = 0f
                top += rowHeight()
            }
            val color = if (i in highlightStart..highlightEnd) highlightColor else currentTextColor
            paint.color = color
            rubyPaint.color = color
            val left = paddingLeft + x
            val rubyBaseline = top - rubyPaint.ascent()
            canvas.drawText(cell.romaji, left + (w - gap - rubyPaint.measureText(cell.romaji)) / 2f, rubyBaseline, rubyPaint)
            val mainWidth = paint.measureText(cell.kana)
            canvas.drawText(cell.kana, left + (w - gap - mainWidth) / 2f, top + paint.textSize / 2f - paint.ascent(), paint)
            x += w
        }
    }
}
