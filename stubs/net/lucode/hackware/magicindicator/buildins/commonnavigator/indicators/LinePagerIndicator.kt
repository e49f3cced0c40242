// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a
// rounded line at the bottom of the strip under the selected tab, sliding along while swiping.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /** MODE_MATCH_EDGE: as wide as the tab; MODE_EXACTLY: lineWidth wide, centred on the tab. */
    var mode = MODE_MATCH_EDGE
    var lineHeight = 3f * resources.displayMetrics.density
    var lineWidth = 20f * resources.displayMetrics.density
    var roundRadius = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private var colors = intArrayOf(Color.BLACK)
    private var bounds: List<IntArray> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private var position = 0
    private var offset = 0f

    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors
        invalidate()
    }

    override fun onTabBounds(bounds: List<IntArray>) {
        this.bounds = bounds
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    private fun edges(index: Int): Pair<Float, Float> {
        val b = bounds[index.coerceIn(0, bounds.size - 1)]
        if (mode != MODE_EXACTLY) return b[0].toFloat() to b[1].toFloat()
        val centre = (b[0] + b[1]) / 2f
        return centre - lineWidth / 2 to centre + lineWidth / 2
    }

    // the line takes no room of its own: the strip is as tall as its titles, and the line lies over them
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        if (bounds.isEmpty()) return
        val (fromLeft, fromRight) = edges(position)
        val (toLeft, toRight) = edges(position + 1)
        // the leading edge starts moving first, the trailing edge catches up
        line.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(offset)
        line.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(offset)
        line.bottom = height.toFloat()
        line.top = line.bottom - lineHeight
        paint.color = colors[position.coerceAtLeast(0) % colors.size]
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
