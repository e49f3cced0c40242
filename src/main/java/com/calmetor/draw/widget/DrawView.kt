/*
 * Records finger strokes and draws them: a touch-down starts a MyPath, each move extends it with a
 * quadratic curve, and lifting the finger adds it to paths. onDraw draws the finished paths and
 * then the stroke in progress with one shared Paint, so setColor and setStrokeWidth restyle every
 * stroke already drawn, not just the next.
 */
package com.calmetor.draw.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Finger drawing surface: each stroke becomes a MyPath in paths, smoothed with quadratic curves,
 * drawn in one colour and width.
 */
class DrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val paths: MutableList<MyPath> = mutableListOf()

    private var current: MyPath? = null
    private var lastX = 0f
    private var lastY = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Removes every stroke. */
    fun clear() {
        paths.clear()
        current = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paths.forEach { canvas.drawPath(it, paint) }
        current?.let { canvas.drawPath(it, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> current = MyPath().apply { moveTo(x, y) }
            // The previous touch point is the control point and the midpoint to the current one is
            // the end point, so from (10,10) to (20,30) the curve ends at (15,20), smoothing the
            // raw touch samples.
            MotionEvent.ACTION_MOVE -> current?.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
            MotionEvent.ACTION_UP -> current?.let {
                it.lineTo(x, y)
                paths.add(it)
                current = null
            }
        }
        // Stored after every event, including the down, so the first move curves from the start
        // point.
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
