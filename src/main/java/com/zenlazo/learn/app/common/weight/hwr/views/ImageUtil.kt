package com.zenlazo.learn.app.common.weight.hwr.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.calmetor.draw.widget.DrawView

/**
 * Turns handwriting into the square picture a classifier reads: black strokes on white.
 */
object ImageUtil {
    /** Draws the strokes fitted into width x height, keeping their proportions. */
    fun renderStrokes(strokes: List<List<StrokePoint>>?, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val points = strokes.orEmpty().flatten()
        if (points.isEmpty()) return bitmap
        val left = points.minOf { it.x }
        val top = points.minOf { it.y }
        val size = maxOf(points.maxOf { it.x } - left, points.maxOf { it.y } - top, 1f)
        val scale = minOf(width, height) * 0.8f / size
        val margin = minOf(width, height) * 0.1f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = maxOf(1f, minOf(width, height) / 16f)
            strokeCap = Paint.Cap.ROUND
        }
        strokes.orEmpty().forEach { stroke ->
            stroke.zipWithNext().forEach { (a, b) ->
                canvas.drawLine(margin + (a.x - left) * scale, margin + (a.y - top) * scale, margin + (b.x - left) * scale, margin + (b.y - top) * scale, paint)
            }
        }
        return bitmap
    }
}

/** The canvas as drawn, scaled to the 64 x 64 picture the Japanese classifier reads. */
fun prepareInput(canvas: DrawView): Bitmap {
    val full = Bitmap.createBitmap(maxOf(1, canvas.width), maxOf(1, canvas.height), Bitmap.Config.ARGB_8888)
    canvas.draw(Canvas(full))
    return Bitmap.createScaledBitmap(full, 64, 64, true)
}
