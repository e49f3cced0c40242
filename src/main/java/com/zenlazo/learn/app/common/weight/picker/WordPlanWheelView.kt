package com.zenlazo.learn.app.common.weight.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A vertical wheel of plan rows: a daily number with the days it takes, e.g. "20    15天". The
 * middle row is the selection; dragging moves the wheel and releasing settles on the nearest
 * row, then the selection listener hears about it (WordPlanSelectRunnable).
 */
class WordPlanWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Marker for the listener setOnItemSelectListener keeps. */
    interface SelectionListener

    /** A listener that hears the selected index itself. */
    interface OnItemSelectListener : SelectionListener {
        fun onItemSelected(index: Int)
    }

    /** Lines drawn above and below the selected row; null draws none. */
    class DividerConfig(var color: Int = Color.parseColor("#DDDDDD"), var thickness: Float = 2f)

    var normalTextColor = Color.GRAY
        set(value) {
            field = value
            normalTextPaint.color = value
        }
    var selectedTextColor = Color.BLACK
        set(value) {
            field = value
            selectedTextPaint.color = value
        }
    val normalTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.GRAY
    }
    val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var selectionListener: SelectionListener? = null
        private set

    val selectedIndex: Int
        get() = index

    private var labels: List<String> = emptyList()
    private var index = 0
    private var lineSpaceMultiplier = 2f
    private var verticalPadding = 0
    private var offset = 2
    private var cycleDisable = true
    private var divider: DividerConfig? = DividerConfig()
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Scroll of the wheel in pixels away from the selected row while dragging. */
    private var dragOffset = 0f
    private var lastY = 0f

    init {
        setTextSize(16f)
    }

    fun setLineSpaceMultiplier(multiplier: Float) {
        lineSpaceMultiplier = multiplier
        requestLayout()
    }

    /** Extra room above and below every row; negative values count as 0. */
    fun setPadding(padding: Int) {
        verticalPadding = maxOf(0, padding)
        requestLayout()
    }

    fun setTextSize(sp: Float) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        normalTextPaint.textSize = px
        selectedTextPaint.textSize = px
        requestLayout()
    }

    fun setDividerConfig(config: DividerConfig?) {
        divider = config
        invalidate()
    }

    /** Rows shown on each side of the selection. */
    fun setOffset(offset: Int) {
        this.offset = maxOf(1, offset)
        requestLayout()
    }

    fun setCycleDisable(disable: Boolean) {
        cycleDisable = disable
    }

    /** Each row shows a number per day and the days it takes, paired by index. */
    fun setItems(numbers: List<Int>, days: List<String>) {
        labels = numbers.mapIndexed { i, n -> "$n    ${days.getOrElse(i) { "" }}天" }
        index = index.coerceIn(0, maxOf(0, labels.size - 1))
        requestLayout()
        invalidate()
    }

    fun setSelectedIndex(selected: Int) {
        if (selected in labels.indices) {
            index = selected
            invalidate()
        }
    }

    fun setOnItemSelectListener(listener: SelectionListener) {
        selectionListener = listener
    }

    private fun rowHeight(): Float = selectedTextPaint.textSize * lineSpaceMultiplier + verticalPadding * 2

    /**
     * As tall as a wheel of offset * 2 + 1 rows seen from the front: the rows lie on half a
     * cylinder, so the height is their length times 2 / pi; the outer rows are cut off.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (rowHeight() * (offset * 2 + 1) * 2 / Math.PI).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private fun labelAt(position: Int): String? = when {
        labels.isEmpty() -> null
        position in labels.indices -> labels[position]
        cycleDisable -> null
        else -> labels[Math.floorMod(position, labels.size)]
    }

    override fun onDraw(canvas: Canvas) {
        val row = rowHeight()
        val centerY = height / 2f
        val centerX = width / 2f
        for (i in -offset - 1..offset + 1) {
            val label = labelAt(index + i) ?: continue
            val y = centerY + i * row + dragOffset
            val paint = if (i == 0 && dragOffset == 0f) selectedTextPaint else normalTextPaint
            canvas.drawText(label, centerX, y - (paint.ascent() + paint.descent()) / 2f, paint)
        }
        divider?.let {
            dividerPaint.color = it.color
            dividerPaint.strokeWidth = it.thickness
            canvas.drawLine(0f, centerY - row / 2f, width.toFloat(), centerY - row / 2f, dividerPaint)
            canvas.drawLine(0f, centerY + row / 2f, width.toFloat(), centerY + row / 2f, dividerPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (labels.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragOffset += event.y - lastY
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Settle on the row nearest the middle; a drag down moves to earlier rows.
                var target = index - (dragOffset / rowHeight()).roundToInt()
                target = if (cycleDisable) target.coerceIn(0, labels.size - 1) else Math.floorMod(target, labels.size)
                index = target
                dragOffset = 0f
                invalidate()
                post(WordPlanSelectRunnable(this))
            }
        }
        return true
    }
}
