/*
 * Renders a block of text through a StaticLayout and lets the user tap single words, drawing the
 * tapped word over a filled rectangle. onMeasure settles the width, builds the layout and then
 * splits the text with WORD_PATTERN into WordInfo entries whose rects are already in view
 * coordinates. onDraw and onTouchEvent both read that list, so words exist only after a measure
 * pass. In a touch, DOWN records the hit word in pressIndex, and UP promotes it to highlightIndex
 * and posts a ViewRunnable that clears both shortly after. A move beyond touchSlop cancels the
 * press.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.R
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.min

class ClickableWordsTextView(context: Context) : View(context, null, 0) {

    // ================== 样式 ==================
    private val normalPaint = TextPaint().apply {
        isAntiAlias = true
        color = Color.BLACK
        textSize = 40f
    }

    private val highlightPaint = TextPaint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        isSubpixelText = true
        color = Color.RED
        textSize = 40f
    }
    /**
     * Fills the rect of the word at highlightIndex before selectedPaint writes that word on top of
     * it.
     */
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.LTGRAY
    }
    private val selectedPaint = TextPaint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = 40f
    }
    // ================== 数据 ==================
    private val text: String = ""
    /**
     * Inclusive character span; a word is redrawn with highlightPaint only when both ends are zero
     * or more and the span overlaps the word.
     */
    private val rangeStart: Int = -1    // 高亮范围起始位置
    private val rangeEnd: Int = -1      // 高亮范围结束位置
    /**
     * A position in words, not a character offset; -1 means no word is selected.
     */
    var highlightIndex = -1

    /**
     * Main-thread handler for the delayed runnables posted from onTouchEvent.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Extra pixels between lines, handed to StaticLayout with a multiplier of 1.
     */
    private var lineSpacing: Float = 8f

    /**
     * Zero or a negative value lets the layout use as many lines as it needs.
     */
    private var maxLines: Int = -1

    /**
     * Skips relayout when the value is unchanged; requestLayout is needed because the layout is
     * rebuilt only in onMeasure.
     */
    fun setLineSpacing(lineSpacing: Float) {
        if (this.lineSpacing == lineSpacing) return
        this.lineSpacing = lineSpacing
        requestLayout()
        invalidate()
    }

    fun setMaxLines(maxLines: Int) {
        if (this.maxLines != maxLines){
            this.maxLines = maxLines
            requestLayout()
            invalidate()
        }
    }

    /**
     * Rebuilt from scratch in text order on every onMeasure, so a stored index refers to the
     * latest measure pass.
     */
    private val words = ArrayList<WordInfo>()
    private var layout: StaticLayout? = null

    // 单词正则
    private val WORD_PATTERN = Pattern.compile("\\b[a-zA-Z0-9]+([-'][a-zA-Z0-9]+)*\\b")

    // 触摸事件相关
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var moved = false
    private val touchSlop = 8f

    var pressIndex = -1

    private val pressDelay = 100L // 模拟按压延迟

    /**
     * Reads the styleable with no AttributeSet, so each value comes from the context's theme or
     * falls back to the current paint value; one text size goes to all three text paints so
     * overlaid words line up with the layout's glyphs.
     */
    init {
        context.obtainStyledAttributes(null, R.styleable.ClickableWordsTextView).apply {
            try{
                val textSize = getDimension(6, normalPaint.textSize)
                normalPaint.textSize = textSize
                highlightPaint.textSize = textSize
                selectedPaint.textSize = textSize
                normalPaint.color = getColor(5, normalPaint.color)
                highlightPaint.color = getColor(1, highlightPaint.color)
                backgroundPaint.color = getColor(4, backgroundPaint.color)
                // If creating the typeface throws, the exception is swallowed and all paints keep
                // their existing typeface.
                val s = getString(0);
                try {
                    if (!s.isNullOrEmpty()) {
                        val typeface = Typeface.create(s, Typeface.NORMAL)
                        normalPaint.typeface = typeface
                        highlightPaint.typeface = typeface
                        selectedPaint.typeface = typeface
                    }
                }catch (e: Exception){

                }
                lineSpacing = getDimension(2, lineSpacing)
                maxLines = getInteger(3, maxLines)
            }finally {
                recycle()
            }
        }
    }

    fun setOnWordClickListener(listener: OnWordClickListener) {
    }

    /**
     * 获取文本行数
     */
    fun getLineCount(): Int = layout?.lineCount ?: 0

    /**
     * 获取分割后的单词，以换行拼接
     */
    fun getWordsInfo(): String {
        return words.joinToString(separator = "\n") { it.word }
    }

    /**
     * charStartIndex is inclusive and charEndIndex exclusive, as Matcher reports them; rect
     * already includes padding, so touch coordinates compare with it directly.
     */
    data class WordInfo(
         val word: String,
         val rect: Rect,
         val charStartIndex: Int,
         val charEndIndex: Int
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layout?.let { l ->
            // 绘制文字
            canvas.save()
            // The layout draws from its own origin, so padding is applied by shifting the canvas;
            // save and restore keep the shift away from the overlays below, whose rects already
            // carry padding.
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            l.draw(canvas)
            canvas.restore()

            var idx = 0
            // Example: with rangeStart 5, a word spanning 0 to 5 still hits, because its exclusive
            // end 5 is compared with >=.
            words.forEach { wi ->
                val rangeHit = (rangeStart >= 0 && rangeEnd >= 0 &&
                        wi.charStartIndex <= rangeEnd && wi.charEndIndex >= rangeStart)
                val matchHit = (idx == highlightIndex)
                if (rangeHit || matchHit) {
                    // A selected word wins over a range hit, so it gets the background and
                    // selectedPaint rather than highlightPaint.
                    if (matchHit) {
                        canvas.drawRect(wi.rect, backgroundPaint)
                        // 获取单词的基线位置
                        val baseline = l.getLineBaseline(l.getLineForOffset(wi.charStartIndex))
                        canvas.drawText(wi.word, wi.rect.left.toFloat(), (paddingTop + baseline).toFloat(), selectedPaint)
                    } else if (rangeHit) {
                        val baseline = l.getLineBaseline(l.getLineForOffset(wi.charStartIndex))
                        canvas.drawText(wi.word, wi.rect.left.toFloat(), (paddingTop + baseline).toFloat(), highlightPaint)

                    }
                }
                idx++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val sizeW = MeasureSpec.getSize(widthMeasureSpec)
        val w = when (mode) {
            // Under AT_MOST the width is the text's single-line width plus padding, at least the
            // suggested minimum and at most the offered size: 300.2 with padding 10 and 10 gives
            // 321, cut to 200 if 200 is offered. UNSPECIFIED falls back to the suggested minimum.
            MeasureSpec.AT_MOST -> min(maxOf(suggestedMinimumWidth, ceil(Layout.getDesiredWidth(text, normalPaint)).toInt() + paddingLeft + paddingRight), sizeW)
            MeasureSpec.EXACTLY -> sizeW
            else -> suggestedMinimumWidth
        }

        // With no text or no room left after padding there is no layout, so words stays empty and
        // the height is the suggested minimum.
        val availW = w - paddingLeft - paddingRight
        if (text.isNullOrEmpty() || availW <= 0) {
            layout = null
        } else {

            // Ellipsized at the end when maxLines limits the line count.
            layout = StaticLayout.Builder
                .obtain(text, 0, text.length, normalPaint, availW)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacing, 1f)
                .setIncludePad(true)
                .setMaxLines(if(maxLines <= 0) Int.MAX_VALUE else maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
        }

        words.clear()
        val l = layout
        if (l != null) {
            // 解析单词并计算位置
            val matcher = WORD_PATTERN.matcher(text)
            // Each match is a run of ASCII letters or digits, optionally joined by single hyphens
            // or apostrophes, so "well-known" and "don't" each count as one word.
            while (matcher.find()) {
                val s = matcher.start()
                val e = matcher.end()
                val word = text.substring(s, e)
                val line = l.getLineForOffset(s)
                val endLine = l.getLineForOffset(e - 1)

                val left = l.getPrimaryHorizontal(s)
                val top = l.getLineTop(line).toFloat()
                // A word that wraps gets a rect covering only its first-line part, ending at that
                // line's right edge.
                val right = if (line == endLine)
                    l.getPrimaryHorizontal(e)
                else
                    l.getLineRight(line)
                val bottom = l.getLineBottom(line).toFloat()

                val rect = Rect(
                    (paddingLeft + left).toInt(),
                    (paddingTop + top).toInt(),
                    (paddingLeft + right).toInt(),
                    (paddingTop + bottom).toInt()
                )
                words.add(WordInfo(word, rect, s, e))
            }
        }

        // Layout height plus vertical padding, then fitted to the parent's height spec by
        // resolveSize.
        val h = if (l != null) {
            l.height + paddingTop + paddingBottom
        } else {
            suggestedMinimumHeight
        }

        setMeasuredDimension(w, View.resolveSize(h, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when {
            // A touch is claimed only when it starts inside a word; returning false leaves the
            // rest of the gesture to other handlers.
            event.action == MotionEvent.ACTION_DOWN -> {
                // 记录按下坐标
                val downX = event.x.toInt()
                val downY = event.y.toInt()
                touchDownX = event.x
                touchDownY = event.y
                moved = false
                var idx = 0
                for (wi in words) {
                    if (wi.rect.contains(downX, downY)) {
                        pressIndex = idx
                        handler.postDelayed(PressRunnable(this), pressDelay)
                        return true
                    }
                    idx++
                }
                return false
            }

            event.action == MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - touchDownX)
                val dy = Math.abs(event.y - touchDownY)
                // Only the first move past touchSlop on either axis counts, and it clears any
                // selection drawn so far.
                if (!moved && (dx > touchSlop || dy > touchSlop)) {
                    moved = true
                    if (highlightIndex != -1) {
                        highlightIndex = -1
                        invalidate()
                    }
                }
                return true
            }

            event.action == MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // A moved gesture never selects a word; it only clears the press and the
                // selection.
                if (moved) {
                    highlightIndex = -1
                    pressIndex = -1
                    invalidate()
                    return true
                }
                var idx = 0
                for (wi in words) {
                    // A word is selected only when the finger lifts inside the same word it went
                    // down on, matched by index.
                    if (wi.rect.contains(x, y) && idx == pressIndex) {
                        if (highlightIndex == -1) {
                            highlightIndex = idx
                            invalidate()
                        }
                        // ViewRunnable with id 1 takes its else branch, clearing highlightIndex
                        // and pressIndex after 150 ms, so the selection shows only briefly.
                        handler.postDelayed(ViewRunnable(1,this), 150)
                        return true
                    }
                    idx++
                }
                highlightIndex = -1
                pressIndex = -1
                invalidate()
                return super.onTouchEvent(event)
            }

            event.action == MotionEvent.ACTION_CANCEL -> {
                highlightIndex = -1
                pressIndex = -1
                invalidate()
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)

    }

    interface OnWordClickListener {

    }
}
