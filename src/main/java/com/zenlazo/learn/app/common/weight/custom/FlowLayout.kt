/*
 * Two passes must agree on where rows break: onMeasure measures each visible child against one
 * row's width and adds up the row heights, then onLayout repeats the same break test with the
 * measured widths to set positions. Changing the wrap rule in one pass but not the other would
 * place children outside the measured size.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * spacing is the room in pixels between children and between rows.
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Defaults to 6 dp, e.g. 12 px at density 2; setting it requests a new layout because row
     * breaks depend on it.
     */
    var spacing: Int = (6 * resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit the room is MAX_SIZE, so every child stays on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) MAX_SIZE else MeasureSpec.getSize(widthMeasureSpec)
        val room = maxWidth - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Children never get more than one row's width; match_parent children fill a row.
            val lp = child.layoutParams
            val childWidthSpec = if (lp.width == LayoutParams.MATCH_PARENT) MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY)
            else getChildMeasureSpec(MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST), 0, lp.width)
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height))
            // The x > 0 test puts a child wider than the room alone on its row instead of leaving
            // an empty row before it.
            if (x > 0 && x + child.measuredWidth > room) {
                height += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // widest drops the trailing spacing: children 50 and 40 px wide with spacing 12 give x
            // 62 then 114 and widest 102.
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        // Unless the width is exact, the view shrinks to its widest row plus padding, never past
        // maxWidth.
        val width = if (widthMode == MeasureSpec.EXACTLY) maxWidth else minOf(maxWidth, widest + paddingLeft + paddingRight)
        setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val room = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (x > 0 && x + child.measuredWidth > room) {
                y += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            child.layout(paddingLeft + x, y, paddingLeft + x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    private companion object {
        /** Largest size a MeasureSpec can carry. */
        const val MAX_SIZE = (1 shl 30) - 1
    }
}
