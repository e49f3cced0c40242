// Stand-in for CalendarView (com.haibin.calendarview, not on Maven Central): a month grid (swipe
// sideways for another month, tap a day to select it) with marked days drawn as filled circles,
// and a year page of 12 months (swipe for another year, tap a month to show it).
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import java.util.Calendar as JavaCalendar

open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    fun interface OnYearChangeListener {
        fun onYearChange(year: Int)
    }

    interface OnCalendarSelectListener {
        /**
         * This stub has no min/max range, so it never calls onCalendarOutOfRange; the library
         * calls it when a day outside the range set on the view is tapped.
         */
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    private val today = JavaCalendar.getInstance()

    /** Today's year and month (1 to 12). */
    val curYear: Int get() = today.get(JavaCalendar.YEAR)
    val curMonth: Int get() = today.get(JavaCalendar.MONTH) + 1

    var selectedCalendar: Calendar = day(curYear, curMonth, today.get(JavaCalendar.DAY_OF_MONTH))
        private set

    /** True while the year page is shown instead of the month grid. */
    var isYearSelectLayoutVisible = false
        private set

    private var shownYear = curYear
    private var shownMonth = curMonth
    private var schemes: Map<String, Calendar> = emptyMap()
    private var monthListener: OnMonthChangeListener? = null
    private var yearListener: OnYearChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null

    private val density = resources.displayMetrics.density
    private val rowHeight = 44 * density
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 1.5f * density }
    private val weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) { monthListener = listener }
    fun setOnYearChangeListener(listener: OnYearChangeListener?) { yearListener = listener }
    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) { selectListener = listener }

    /** Marks the given days; the map's keys are the days' toString(). */
    fun setSchemeDate(schemes: Map<String, Calendar>) {
        this.schemes = HashMap(schemes)
        invalidate()
    }

    fun showYearSelectLayout(year: Int) {
        if (year != shownYear) changeTo(year, shownMonth)
        isYearSelectLayoutVisible = true
        requestLayout()
        invalidate()
    }

    /** Back to the month grid, at the selected day's month. */
    fun closeYearSelectLayout() {
        isYearSelectLayoutVisible = false
        requestLayout()
        changeTo(selectedCalendar.year, selectedCalendar.month)
    }

    /**
     * The smooth argument is ignored in this stub, and the month (or the year, on the year page)
     * changes at once; the library's CalendarView animates the scroll when smooth is true.
     */
    fun scrollToNext(smooth: Boolean) = step(true)

    /**
     * As with scrollToNext, smooth is ignored here, and the change is made without animation.
     */
    fun scrollToPre(smooth: Boolean) = step(false)

    private fun day(year: Int, month: Int, day: Int) = Calendar().apply {
        this.year = year; this.month = month; this.day = day
    }

    private fun changeTo(year: Int, month: Int) {
        val yearChanged = year != shownYear
        shownYear = year
        shownMonth = month
        invalidate()
        if (yearChanged) yearListener?.onYearChange(year)
        if (!isYearSelectLayoutVisible) monthListener?.onMonthChange(year, month)
    }

    private fun step(forward: Boolean) {
        if (isYearSelectLayoutVisible) {
            changeTo(shownYear + if (forward) 1 else -1, shownMonth)
            return
        }
        var month = shownMonth + if (forward) 1 else -1
        var year = shownYear
        if (month > 12) { month = 1; year++ }
        if (month < 1) { month = 12; year-- }
        changeTo(year, month)
    }

    /** Column (0 = Sunday) of the first day, and the number of days of the shown month. */
    private fun monthShape(): Pair<Int, Int> {
        val c = JavaCalendar.getInstance()
        c.clear()
        c.set(shownYear, shownMonth - 1, 1)
        return (c.get(JavaCalendar.DAY_OF_WEEK) - 1) to c.getActualMaximum(JavaCalendar.DAY_OF_MONTH)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val rows = if (isYearSelectLayoutVisible) 5 else 7 // year title + 4 rows, or week bar + 6 weeks
        val height = resolveSize((rows * rowHeight).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val accent = themeColor(android.R.attr.colorAccent)
        val normal = themeColor(android.R.attr.textColorPrimary)
        val baseline = (rowHeight - text.descent() - text.ascent()) / 2
        if (isYearSelectLayoutVisible) {
            val cellWidth = width / 3f
            text.color = normal
            canvas.drawText("$shownYear", width / 2f, baseline, text)
            for (m in 1..12) {
                val x = cellWidth * ((m - 1) % 3) + cellWidth / 2
                val y = rowHeight * (1 + (m - 1) / 3)
                text.color = if (m == shownMonth) accent else normal
                canvas.drawText("${m}月", x, y + baseline, text)
            }
            return
        }
        val cellWidth = width / 7f
        text.color = Color.GRAY
        weekNames.forEachIndexed { i, name -> canvas.drawText(name, cellWidth * i + cellWidth / 2, baseline, text) }
        val (firstColumn, days) = monthShape()
        val radius = minOf(cellWidth, rowHeight) * 0.4f
        for (d in 1..days) {
            val cell = firstColumn + d - 1
            val cx = cellWidth * (cell % 7) + cellWidth / 2
            val top = rowHeight * (1 + cell / 7)
            val key = day(shownYear, shownMonth, d)
            val scheme = schemes[key.toString()]
            text.color = normal
            if (scheme != null) {
                fill.color = scheme.schemeColor
                canvas.drawCircle(cx, top + rowHeight / 2, radius, fill)
                text.color = Color.WHITE
            }
            if (key == selectedCalendar) {
                ring.color = accent
                canvas.drawCircle(cx, top + rowHeight / 2, radius, ring)
            }
            canvas.drawText("$d", cx, top + baseline, text)
        }
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        } else Color.BLACK
    }

    private fun tap(x: Float, y: Float) {
        val row = (y / rowHeight).toInt()
        if (row < 1) return
        if (isYearSelectLayoutVisible) {
            val month = (row - 1) * 3 + (x / (width / 3f)).toInt() + 1
            if (month !in 1..12) return
            isYearSelectLayoutVisible = false
            requestLayout()
            shownMonth = month
            invalidate()
            monthListener?.onMonthChange(shownYear, month)
            return
        }
        val (firstColumn, days) = monthShape()
        val d = (row - 1) * 7 + (x / (width / 7f)).toInt() - firstColumn + 1
        if (d !in 1..days) return
        selectedCalendar = day(shownYear, shownMonth, d)
        invalidate()
        selectListener?.onCalendarSelect(selectedCalendar, true)
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            tap(e.x, e.y)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            step(forward = velocityX < 0)
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)
}
