/*
 * Records touches into strokes and path side by side: a down starts a new point list and a new
 * subpath, a move appends to both, and an up only notifies. path keeps all strokes, so each onDraw
 * repaints all the ink.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Drawing pad for one handwritten character. Every finger stroke is kept as a list of points in
 * strokes and drawn through path; listener runs each time a stroke ends.
 */
class HandwritingCanvas @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val strokes: MutableList<MutableList<StrokePoint>> = mutableListOf()
    val path = Path()
    var listener: (() -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                strokes.add(mutableListOf(StrokePoint(event.x, event.y)))
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // lastOrNull skips a move that arrives with no stroke started.
                strokes.lastOrNull()?.add(StrokePoint(event.x, event.y))
                path.lineTo(event.x, event.y)
            }
            // The up position itself is not added to the stroke.
            MotionEvent.ACTION_UP -> listener?.invoke()
        }
        invalidate()
        // Consuming every event, the down included, keeps the following moves and the up coming to
        // this view.
        return true
    }
}
