/*
 * Lays out and draws a sentence given as a JSON array of four-field tokens, wraps tokens across
 * lines, and reports taps on tokens whose surface text contains Hangul. loadSentence or setData
 * fill the token list, and onMeasure then computes every token's rectangles: the whole block, the
 * surface text, an optional romanization above, an optional part-of-speech label below and an
 * optional underline. onDraw only reads those rectangles, so a measure pass must run after each
 * data or geometry change before the drawing is correct. The style properties share one pattern: a
 * changed value refreshes the Paint objects, requests layout when it affects geometry, and then
 * redraws. onTouchEvent hit-tests the token rectangles, shows a delayed pressed highlight through
 * a main-looper Handler, and calls onTokenClickListener when a finger lifts without moving beyond
 * touch slop.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.zenlazo.learn.R
import org.json.JSONArray
import kotlin.math.abs
import kotlin.math.ceil

/**
 * 韩语句子自定义View
 * 支持韩语分词显示、点击交互和标记高亮
 * 
 * 功能特性：
 * - 韩语单词分段点击
 * - 支持标记特定词汇高亮显示
 * - 支持显示罗马音和词性信息
 * - 语言下划线标记功能
 * - 自定义样式配置
 * 
 * 输入JSON格式示例：
 * [["아버지","아버지","","명사"],["도","도","","조사"],["노래","노래","","명사"],
 *  ["안","안","","부사"],["해요","하다","","동사"],["?","?","","기호"]]
 * 
 * 数据字段说明：
 * - surface: 用户看到的文本
 * - stem: 用于播放的参考文本
 * - romanization: 用于显示的罗马音
 * - pos: 词性标签
 */
class KoreanSentenceView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    /**
     * Token点击事件监听器接口
     * 当用户点击韩语单词时触发
     */
    interface OnTokenClickListener {
        /**
         * 韩语单词点击事件
         * @param stem 用于播放的参考文本
         * @param surface 用户看到的文本  
         * @param pos 词性
         * @param index 在句子中的位置索引
         */
        fun onTokenClick(stem: String, surface: String, pos: String, index: Int)
    }
    
    /**
     * 单个韩语Token信息
     * 包含显示、发音和布局相关数据
     */
    data class TokenInfo(
        // Display Info
        val surface: String,
        val stem: String,
        val romanization: String?,
        val pos: String,

        // Layout Info
        val rect: RectF = RectF(), // 整个Token（含标注）的布局区域
        val romanizationRect: RectF = RectF(),
        val posRect: RectF = RectF(),
        val underlineRect: RectF = RectF(),
        val surfaceRect: RectF = RectF(), // 韩文文本的绘制区域

        var isMarked: Boolean = false,
        var showUnderline: Boolean = false // 由外部配置决定是否显示
    )
    
    /**
     * 下划线显示模式
     */
    enum class UnderlineMode {
        /**
         * Under CUSTOM, updateTokensUnderlineState keeps each token's existing showUnderline flag,
         * but setData starts every new token at false, so an underline appears only where
         * something outside these methods sets the token's flag.
         */
        NONE,           // 不显示下划线
        KOREAN_ONLY,    // 仅韩语下划线（默认）
        CUSTOM          // 自定义下划线
    }

    companion object {
        const val INITIAL_INDEX = 0
        
        /**
         * 检查字符串是否包含韩文字符
         * @param text 要检查的文本
         * @return 包含韩文字符返回true
         */
        @JvmStatic
        fun containsKorean(text: String): Boolean {
            // Blank input returns false without scanning; otherwise one matching char anywhere is
            // enough, so "해요?" counts as Korean and "?" does not. The result drives the default
            // underline, tap filtering and getWordsInfo.
            return text.isNotBlank() && text.any { char ->
                // 韩文音节范围 (Hangul Syllables)
                char in '\uAC00'..'\uD7AF' ||
                // 韩文兼容字母范围 (Hangul Compatibility Jamo)
                char in '\u3130'..'\u318F' ||
                // 韩文字母范围 (Hangul Jamo)
                char in '\u1100'..'\u11FF'
            }
        }
    }

    // 可配置属性
    /**
     * 文本大小
     */
    var textSize: Float = 48f
        set(value) {
            // Each setter compares before acting, so reassigning the same value (loadSentence does
            // this on every call) costs nothing. Size changes call updatePaints before
            // requestLayout because onMeasure measures text with the paints.
            if (field != value) {
                field = value
                updatePaints()
                requestLayout()
                invalidate()
            }
        }

    /**
     * 文本颜色
     */
    var textColor: Int = Color.BLACK
        set(value) {
            // Colour changes refresh the paints and redraw only, since no measured width or height
            // depends on colour.
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 标记文本颜色
     */
    var markColor: Int = Color.BLUE
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 按下背景颜色
     */
    var pressedBackgroundColor: Int = Color.BLUE
        set(value) {
            // Used only while a token is pressed, as the rounded fill behind its surfaceRect.
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 按下文本颜色
     */
    var pressedTextColor: Int = Color.WHITE
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 下划线颜色
     */
    var underlineColor: Int = Color.GRAY
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 行间距
     */
    var lineSpacing: Float = 8f
        set(value) {
            // Added once per line inside the line height, below the part-of-speech band, so it
            // also pads the bottom of the last line and therefore the measured height.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    /**
     * Token间距
     */
    var tokenSpacing: Float = 4f
        set(value) {
            // Added after every token's width in onMeasure. The gap lies outside token.rect, so
            // touches that land between tokens hit nothing.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    /**
     * 下划线高度
     */
    var underlineHeight: Float = 4f
        set(value) {
            // Read in onMeasure for underlineRect and for the label position of underlined tokens;
            // this setter itself only redraws.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * 下划线圆角半径
     */
    var underlineRadius: Float = 2f
        set(value) {
            // Passed to drawRoundRect at draw time, so a redraw is enough to apply it.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * 下划线距离文本底部的间距
     */
    var underlineMarginTop: Float = 2f
        set(value) {
            // Gap between the text's descent line and the underline top; for underlined tokens it
            // also pushes the part-of-speech label down by the same amount.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    /**
     * 罗马音文字大小
     */
    var romanizationTextSize: Float = 32f
        set(value) {
            // Changes both romanization widths and the height of the band reserved above every
            // line while showRomanization is on.
            if (field != value) {
                field = value
                updatePaints()
                requestLayout()
                invalidate()
            }
        }

    /**
     * 罗马音文字颜色
     */
    var romanizationTextColor: Int = Color.GRAY
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 是否显示罗马音
     */
    var showRomanization: Boolean = true
        set(value) {
            // When true, every line reserves the romanization band even if no token on it has
            // romanization, because the band height comes from font metrics rather than token
            // data.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    /**
     * 罗马音距离文本顶部的间距（底部边距）
     */
    var romanizationMarginBottom: Float = 2f
        set(value) {
            // Counted in the reserved band height and subtracted from the token top to get the
            // romanization rect's bottom.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    /**
     * 词性标签文字大小
     */
    var posTextSize: Float = 32f
        set(value) {
            // Changes label widths and the height of the band reserved below every line while
            // showPos is on.
            if (field != value) {
                field = value
                updatePaints()
                requestLayout()
                invalidate()
            }
        }

    /**
     * 词性标签文字颜色
     */
    var posTextColor: Int = Color.GRAY
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * 是否显示词性标签
     */
    var showPos: Boolean = true
        set(value) {
            // Like showRomanization, this reserves the label band in every line's height whether
            // or not any token carries a label.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }
    
    /**
     * 词性标签与上方内容的间距
     */
    var posMarginTop: Float = 2f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }
    
    /**
     * 下划线显示模式
     */
    var underlineMode: UnderlineMode = UnderlineMode.KOREAN_ONLY
        set(mode) {
            // Recomputes each token's showUnderline before relayout, because onMeasure reads that
            // flag to place the underline and to push the label below it.
            if (field != mode) {
                field = mode
                updateTokensUnderlineState()
                requestLayout()
                invalidate()
            }
        }

    /**
     * Token点击事件监听器
     */
    var onTokenClickListener: OnTokenClickListener? = null

    /**
     * 韩语分词信息列表
     */
    private val tokens = mutableListOf<TokenInfo>()

    /**
     * 当前标记的token索引集合
     */
    private var markedIndices = setOf<Int>()

    /**
     * 画笔对象（韩文文本）
     */
    private val textPaint = Paint().apply {
        // Property initializers run in declaration order, after the fields above hold their
        // defaults, so the paints start with default sizes and colours; init then applies any XML
        // values through the setters and updatePaints.
        isAntiAlias = true
        color = textColor
        this.textSize = this@KoreanSentenceView.textSize
        typeface = Typeface.DEFAULT
    }
    
    /**
     * 标记文本画笔
     */
    private val markedPaint = Paint().apply {
        // Only the colour differs from textPaint. The size stays equal, so marking a token never
        // changes the widths measured with textPaint.
        isAntiAlias = true
        color = markColor
        this.textSize = this@KoreanSentenceView.textSize
        typeface = Typeface.DEFAULT
    }
    
    /**
     * 按下背景画笔
     */
    private val pressedBackgroundPaint = Paint().apply {
        // Fill only, with no text size; it draws the rounded box behind the pressed token's
        // surface.
        isAntiAlias = true
        color = pressedBackgroundColor
        style = Paint.Style.FILL
    }
    
    /**
     * 按下文本画笔
     */
    private val pressedTextPaint = Paint().apply {
        // Same size as textPaint, so the pressed token's text occupies exactly the measured
        // surfaceRect.
        isAntiAlias = true
        color = pressedTextColor
        this.textSize = this@KoreanSentenceView.textSize
        typeface = Typeface.DEFAULT
    }
    
    /**
     * 下划线画笔
     */
    private val underlinePaint = Paint().apply {
        // Fills the rounded underline rectangle; its height comes from underlineRect, not from a
        // stroke width.
        isAntiAlias = true
        color = underlineColor
        style = Paint.Style.FILL
    }

    /**
     * 罗马音文字画笔
     */
    private val romanizationPaint = Paint().apply {
        isAntiAlias = true
        color = romanizationTextColor
        // Inside apply, textSize resolves to the Paint's own property, while romanizationTextSize
        // has no Paint counterpart and reads the view's field; textPaint needs the qualified this@
        // form only because the names clash there.
        textSize = romanizationTextSize
        typeface = Typeface.DEFAULT
    }

    /**
     * 词性标签文字画笔
     */
    private val posPaint = Paint().apply {
        isAntiAlias = true
        color = posTextColor
        // Same resolution as the romanization paint: the Paint's textSize receives the view's
        // posTextSize.
        textSize = posTextSize
        typeface = Typeface.DEFAULT
    }

    /**
     * 当前按下状态的token索引
     */
    var pressedIndex = -1
    
    /**
     * 触摸状态跟踪
     */
    var touchedIndex = -1
    /**
     * Down position, compared on each move with touchSlop, one axis at a time.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Becomes true once a move exceeds the slop. It blocks the delayed highlight and the click on
     * release.
     */
    var touchMoved = false
    /**
     * Platform touch slop in pixels, already scaled for this display's density.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    
    /**
     * Handler用于延迟更新按下状态
     */
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * 延迟显示按下状态的时间（毫秒）
     */
    private val pressDelayMillis = 100L
    
    /**
     * 获取token数量
     * @return 当前句子中token的总数
     */
    fun getTokenCount(): Int {
        // Counts only the rows setData kept (items with at least four fields), so it can be
        // smaller than the JSON array's length.
        return tokens.size
    }

    /**
     * Each XML value goes through its property setter, which skips all work when the attribute is
     * missing and the default comes back unchanged.
     */
    init {
        // 从XML属性加载配置
        attrs?.let { attrSet ->
            val typedArray = context.obtainStyledAttributes(attrSet, R.styleable.KoreanSentenceView, 0, 0)
            // The finally block recycles the TypedArray even if a read throws.
            try {
                // 基础属性
                textSize = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_text_size, textSize)
                textColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_text_color, textColor)
                markColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_mark_color, markColor)
                pressedBackgroundColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_pressed_background_color, pressedBackgroundColor)
                pressedTextColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_pressed_text_color, pressedTextColor)
                lineSpacing = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_line_spacing, lineSpacing)
                tokenSpacing = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_token_spacing, tokenSpacing)
                
                // 下划线属性
                underlineColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_underline_color, underlineColor)
                underlineHeight = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_underline_height, underlineHeight)
                underlineRadius = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_underline_radius, underlineRadius)
                underlineMarginTop = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_underline_margin_top, underlineMarginTop)
                
                // 下划线模式（默认KOREAN_ONLY）
                val modeInt = typedArray.getInt(R.styleable.KoreanSentenceView_kv_underline_mode, UnderlineMode.KOREAN_ONLY.ordinal)
                // The XML integer maps to the enum by ordinal, so the attribute values must follow
                // NONE=0, KOREAN_ONLY=1, CUSTOM=2.
                underlineMode = UnderlineMode.entries[modeInt]

                // 罗马音属性
                romanizationTextSize = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_romanization_text_size, romanizationTextSize)
                romanizationTextColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_romanization_text_color, romanizationTextColor)
                showRomanization = typedArray.getBoolean(R.styleable.KoreanSentenceView_kv_show_romanization, showRomanization)
                romanizationMarginBottom = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_romanization_margin_bottom, romanizationMarginBottom)

                // 词性标签属性
                posTextSize = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_pos_text_size, posTextSize)
                posTextColor = typedArray.getColor(R.styleable.KoreanSentenceView_kv_pos_text_color, posTextColor)
                showPos = typedArray.getBoolean(R.styleable.KoreanSentenceView_kv_show_pos, showPos)
                posMarginTop = typedArray.getDimension(R.styleable.KoreanSentenceView_kv_pos_margin_top, posMarginTop)

            } finally {
                typedArray.recycle()
            }
        }

        // 更新画笔
        updatePaints()
    }

    /**
     * 更新所有画笔的属性
     */
    private fun updatePaints() {
        // Copies every configurable size and colour into its Paint. It runs from the setters and
        // from init, and measure and draw see a new value only after it has run.
        textPaint.textSize = textSize
        textPaint.color = textColor

        markedPaint.textSize = textSize
        markedPaint.color = markColor

        pressedBackgroundPaint.color = pressedBackgroundColor

        pressedTextPaint.textSize = textSize
        pressedTextPaint.color = pressedTextColor

        underlinePaint.color = underlineColor

        romanizationPaint.textSize = romanizationTextSize
        romanizationPaint.color = romanizationTextColor

        posPaint.textSize = posTextSize
        posPaint.color = posTextColor
    }
    
    /**
     * 重载方法以支持List<Integer>参数
     * @param indices 韩语标记索引列表
     */
    fun setMarkedIndices(indices: List<Int>) {
        // Joins the list to CSV and reuses the string parser, so blank, range and duplicate
        // handling match; for example [4, 1, 4] becomes "4,1,4" and then the set {1, 4}.
        setMarkedIndices(indices.joinToString(","))
    }

    /**
     * 批量加载句子（支持完全动态控制显示内容）
     * @param sentence JSON格式的韩语句子数组，格式：
     *   永远包含4个字段：["元素内容", "播放内容", "罗马音", "词性"]
     *   示例：[["아버지","아버지","","명사"],["도","도","","조사"],["노래","노래","","명사"],["안","안","","부사"],["해요","하다","","동사"],["?","?","","기호"]]
     *   - 元素内容：用户看到的文本
     *   - 播放内容：用于播放的参考文本
     *   - 罗马音：用于显示的罗马音
     *   - 词性：词性标签
     *   空元素用空字符串 ""
     * @param markedIndices 直接的韩语标记索引CSV字符串，如："1,3,5"或"0,2"，空字符串表示不标记任何韩语，格式错误自动容错
     * @param romanization Boolean值，表示是否显示罗马音
     * @param underline Boolean值，true表示开启下划线，false表示关闭下划线
     * @param pos Boolean值，true表示显示词性标签，false表示隐藏词性标签
     */
    fun loadSentence(sentence: String, markedIndices: String?, romanization: Boolean, underline: Boolean, pos: Boolean) {
        // 设置上屏显示参数
        showRomanization = romanization
        // These setters run before setData so that underlineMode is already in place when setData
        // seeds each new token's underline flag.
        underlineMode = if (underline) UnderlineMode.KOREAN_ONLY else UnderlineMode.NONE
        showPos = pos
        
        // 加载句子数据
        setData(sentence)
        
        // 设置标记索引
        if (!markedIndices.isNullOrBlank()) {
            // Must follow setData, because the parser drops indices at or beyond the new
            // tokens.size; null and blank input both clear every mark.
            setMarkedIndices(markedIndices)
        } else {
            setMarkedIndices("")
        }
    }

    /**
     * 设置数据（只读取JSON数组的前4个元素）
     * @param sentence JSON格式的句子字符串
     */
    fun setData(sentence: String) {
        // Clearing first means that input which fails to parse leaves the view empty instead of
        // keeping the previous sentence.
        tokens.clear()
        
        // Malformed text, or JSON that is not an array, falls back to an empty array and so to
        // zero tokens.
        val jsonArray = try {
            JSONArray(sentence)
        } catch (e: Exception) {
            JSONArray()
        }
        
        for (i in 0 until jsonArray.length()) {
            // Rows with fewer than four entries are dropped, so token indices count only kept
            // rows; with rows [a,b,c,d], [x], [e,f,g,h], the third row becomes index 1, and mark
            // indices and click indices use that numbering.
            val item = jsonArray.getJSONArray(i)
            
            // 只读取前4个元素，确保动态长度的安全访问
            if (item.length() >= 4) {
                val surface = item.getString(0)           // 用户看到的文本
                val stem = item.getString(1)              // 用于播放的参考文本
                // Only the romanization field treats JSON null as absent. An empty string stays ""
                // and is then skipped by the isNullOrBlank checks in measure and draw.
                val romanization = if (item.isNull(2)) null else item.getString(2) // 罗马音
                val pos = item.getString(3)               // 词性标签
                
                // Each token gets fresh RectF defaults, so no geometry carries over; its
                // rectangles stay zero until the next onMeasure.
                val token = TokenInfo(
                    surface = surface,
                    stem = stem,
                    romanization = romanization,
                    pos = pos
                )
                
                // 初始化下划线状态
                token.showUnderline = when (underlineMode) {
                    // Same rule as updateTokensUnderlineState, except that CUSTOM starts at false
                    // because a new token has no earlier state to keep.
                    UnderlineMode.KOREAN_ONLY -> containsKorean(surface)
                    UnderlineMode.NONE -> false
                    UnderlineMode.CUSTOM -> false
                }
                
                tokens.add(token)
            }
            // 数据不足的行直接跳过，不做任何特殊处理
        }
        
        // requestLayout is required here because token rectangles are computed only in onMeasure,
        // and onDraw would otherwise draw every token at zero rectangles.
        requestLayout()
        invalidate()
    }

    /**
     * 设置标记索引
     * @param indices 韩语标记索引CSV字符串，如："1,3,5"，空字符串表示不标记任何韩语
     * 功能：根据用户提供的索引标记韩语单词
     * 容错：格式错误、越界、空字符串自动容错
     */
    fun setMarkedIndices(indices: String) {
        // Example with 4 tokens: " 1, x,3 ,9,1" yields {1, 3}, because "x" fails toIntOrNull, 9 is
        // out of range and the duplicate 1 collapses in the set; negative numbers are dropped too.
        val newMarkedIndices = if (indices.isBlank()) {
            // 空字符串表示不标记任何韩语
            setOf<Int>()
        } else {
            // 解析CSV索引
            indices.split(",")
                .mapNotNull { indexStr ->
                    val trimmedStr = indexStr.trim()
                    trimmedStr.toIntOrNull() // 容错处理：无效数字返回null，自动忽略
                }
                .filter { index -> 
                    // 容错处理：越界索引自动忽略，只保留有效范围内的索引
                    index >= 0 && index < tokens.size
                }
                .toSet()
        }
        
        markedIndices = newMarkedIndices
        
        // 更新所有韩语token的标记状态
        for (i in tokens.indices) {
            // The mark is copied onto each token because onDraw reads token.isMarked, not
            // markedIndices. No relayout is needed, since marking changes only the paint colour.
            tokens[i].isMarked = markedIndices.contains(i)
        }
        
        invalidate()
    }

    /**
     * 更新Token的下划线状态
     */
    private fun updateTokensUnderlineState() {
        // Called only from the underlineMode setter, which requests layout afterwards so underline
        // and label positions follow the new flags.
        tokens.forEach { token ->
            token.showUnderline = when (underlineMode) {
                UnderlineMode.KOREAN_ONLY -> containsKorean(token.surface)
                UnderlineMode.NONE -> false
                UnderlineMode.CUSTOM -> token.showUnderline // 保持原状态
            }
        }
    }

    /**
     * 绘制View内容
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no tokens nothing is drawn; onMeasure then gives a content height of textSize.
        if (tokens.isEmpty()) return

        for (i in tokens.indices) {
            val token = tokens[i]
            // The baseline is derived rather than stored: rect.top lies just below the
            // romanization band, and subtracting the negative ascent moves down by the ascent
            // height, which equals currentBaseline in onMeasure.
            val baseline = token.rect.top - textPaint.fontMetrics.ascent
            val surfaceRect = token.surfaceRect

            // 绘制按下背景
            if (i == pressedIndex) {
                // A fixed 8px corner radius. It is drawn before the underline and the text so both
                // sit on top of it.
                canvas.drawRoundRect(surfaceRect, 8f, 8f, pressedBackgroundPaint)
            }
            
            // 绘制下划线
            if (token.showUnderline) {
                canvas.drawRoundRect(token.underlineRect, underlineRadius, underlineRadius, underlinePaint)
            }

            // 绘制韩文文本
            val paint = when {
                // Pressed takes precedence over marked, so a marked token shows pressedTextColor
                // while it is held.
                i == pressedIndex -> pressedTextPaint
                token.isMarked -> markedPaint
                else -> textPaint
            }
            canvas.drawText(token.surface, surfaceRect.left, baseline, paint)

            // 绘制罗马音
            if (showRomanization && !token.romanization.isNullOrBlank()) {
                // The rect's bottom is used as the baseline, so glyph descenders extend below
                // romanizationRect.
                canvas.drawText(token.romanization, token.romanizationRect.left, token.romanizationRect.bottom, romanizationPaint)
            }

            // 绘制词性标签
            if (showPos && token.pos.isNotBlank()) {
                // Subtracting descent from the bottom gives posTop minus ascent as the baseline,
                // so the label's ascent-to-descent box fills posRect exactly.
                canvas.drawText(token.pos, token.posRect.left, token.posRect.bottom - posPaint.fontMetrics.descent, posPaint)
            }
        }
    }

    /**
     * 测量View尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // EXACTLY and AT_MOST both cap the line width at the spec size minus horizontal padding.
        val maxWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSize - paddingLeft - paddingRight
        } else {
            // Under UNSPECIFIED there is no wrap limit. The later comparison adds paddingLeft to
            // maxWidth as a Float, so Int.MAX_VALUE does not overflow there.
            Int.MAX_VALUE
        }

        if (tokens.isNotEmpty()) {
            var currentXPosition = paddingLeft.toFloat()
            var currentYPosition = paddingTop.toFloat()

            // Line geometry comes from paint font metrics rather than from token text, so every
            // line has the same height.
            val fm = textPaint.fontMetrics
            val romanizationFm = romanizationPaint.fontMetrics
            val posFm = posPaint.fontMetrics

            // 计算罗马音区域的高度
            val romanizationHeight = if (showRomanization) {
                // For example, ascent -30, descent 8 and a 2px margin reserve 40px above the text.
                romanizationFm.descent - romanizationFm.ascent + romanizationMarginBottom
            } else {
                0f
            }

            // 计算词性标签区域的高度
            val posHeight = if (showPos) {
                posFm.descent - posFm.ascent + posMarginTop
            } else {
                0f
            }

            // 行高需要包含罗马音区域、文本区域、词性标签区域
            val lineHeight = (fm.descent - fm.ascent) + lineSpacing + romanizationHeight + posHeight
            // Example: text ascent -45 and descent 12 (57px), spacing 8, and romanization and
            // label bands of 40 each give a line height of 145; the first baseline sits at
            // paddingTop + 40 + 45.
            var currentBaseline = currentYPosition + romanizationHeight - fm.ascent

            for (i in tokens.indices) {
                val token = tokens[i]
                // Measured with textPaint for every token; marked and pressed paints share its
                // size, so the width holds for all states.
                val textWidth = textPaint.measureText(token.surface)
                
                // 计算罗马音宽度
                val romanizationWidth = if (showRomanization && !token.romanization.isNullOrBlank()) {
                    romanizationPaint.measureText(token.romanization)
                } else {
                    0f
                }
                
                // 计算词性标签宽度
                val posWidth = if (showPos && token.pos.isNotBlank()) {
                    posPaint.measureText(token.pos)
                } else {
                    0f
                }
                
                // 计算最大宽度（文本、罗马音、词性标签中的最大值）
                val currentTokenWidth = maxOf(textWidth, romanizationWidth, posWidth)

                // 换行处理
                if (token.surface != " " && currentXPosition + currentTokenWidth > paddingLeft + maxWidth.toFloat() && currentXPosition > paddingLeft) {
                    // A wrap happens only when the token would overflow and is not already first
                    // on its line, so an over-wide token sits alone and overflows rather than
                    // wrapping forever. A surface of exactly " " never wraps. Example: maxWidth
                    // 300, x 250, width 60 gives 310 > 300, so x resets and the line moves down.
                    currentXPosition = paddingLeft.toFloat()
                    currentYPosition += lineHeight
                    currentBaseline = currentYPosition + romanizationHeight - fm.ascent
                }

                // The token top lies below the romanization band, so romanization is outside
                // token.rect and outside the tap area.
                val tokenTop = currentYPosition + romanizationHeight
                
                // Token的整体边界框（包含文本、词性标签和下划线）
                val tokenRight = currentXPosition + currentTokenWidth
                // The bottom reaches the next line's start, so token.rect covers the text, the
                // label band and lineSpacing, and the hit area includes them.
                val tokenBottom = currentYPosition + lineHeight
                token.rect.set(currentXPosition, tokenTop, tokenRight, tokenBottom)

                // 韩文文本的边界框
                val surfaceLeft = currentXPosition + (currentTokenWidth - textWidth) / 2f
                // Text, romanization and label are each centred in the token width; a 120px
                // romanization over 80px text puts the text at x + 20.
                val surfaceRight = surfaceLeft + textWidth
                // Spans the text's full ascent-to-descent height; onDraw fills this box when the
                // token is pressed.
                val surfaceBottom = tokenTop + (fm.descent - fm.ascent)
                token.surfaceRect.set(surfaceLeft, tokenTop, surfaceRight, surfaceBottom)
                
                // 罗马音的边界框
                if (showRomanization && !token.romanization.isNullOrBlank()) {
                    val romanizationLeft = currentXPosition + (currentTokenWidth - romanizationWidth) / 2f
                    val romanizationTop = currentYPosition
                    val romanizationRight = romanizationLeft + romanizationWidth
                    // Ends romanizationMarginBottom above the token top, and onDraw uses this
                    // bottom as the baseline.
                    val romanizationBottom = tokenTop - romanizationMarginBottom

                    token.romanizationRect.set(romanizationLeft, romanizationTop, romanizationRight, romanizationBottom)
                }
                
                // 词性标签的边界框
                if (showPos && token.pos.isNotBlank()) {
                    val posLeft = currentXPosition + (currentTokenWidth - posWidth) / 2f
                    // Depends on token.showUnderline, so underline flags must be current before
                    // measuring; updateTokensUnderlineState and setData set them first.
                    val posTop = if (token.showUnderline) {
                        // 如果有下划线，词性标签放在下划线下方
                        currentBaseline + fm.descent + underlineMarginTop + underlineHeight + posMarginTop
                    } else {
                        // 如果没有下划线，词性标签放在文本下方
                        currentBaseline + fm.descent + posMarginTop
                    }
                    val posRight = posLeft + posWidth
                    val posBottom = posTop + (posFm.descent - posFm.ascent)

                    token.posRect.set(posLeft, posTop, posRight, posBottom)
                }

                // 下划线的边界框
                if (token.showUnderline) {
                    val underlineLeft = surfaceLeft
                    // The underline starts underlineMarginTop below the descent line and spans
                    // only the surface text's width, not the wider romanization or label.
                    val underlineTop = currentBaseline + fm.descent + underlineMarginTop
                    val underlineRight = surfaceRight
                    val underlineBottom = underlineTop + underlineHeight
                    token.underlineRect.set(underlineLeft, underlineTop, underlineRight, underlineBottom)
                }

                // The spacing is added even after the last token on a line; it has no effect on
                // the measured height.
                currentXPosition += currentTokenWidth + tokenSpacing
            }
        }

        // 计算包括下划线在内的总高度
        val contentHeight = if (tokens.isNotEmpty()) {
            // Lines only move downward, so the last token's rect.bottom is the bottom of the
            // lowest line.
            val lastToken = tokens.last()
            
            // An underline can reach below the line box when underlineMarginTop + underlineHeight
            // exceeds lineSpacing plus the label band; the defaults give 2 + 4 = 6, below 8, so it
            // stays inside.
            val maxBottomY = tokens
                .filter { it.showUnderline }
                .maxOfOrNull { it.underlineRect.bottom }
                ?: lastToken.rect.bottom
            
            maxOf(lastToken.rect.bottom, maxBottomY)
        } else {
            // An empty view still reserves one text size of height.
            textSize
        }
        
        // toInt truncates, so a fractional content height loses up to one pixel before padding is
        // added.
        val desiredHeight = contentHeight.toInt() + paddingTop + paddingBottom
        // Under UNSPECIFIED the width comes from the token widths; otherwise it resolves from the spec size.
        val desiredWidth = if (widthMode == MeasureSpec.UNSPECIFIED) {
            // The rightmost token edge, rounded up, plus right padding; with no tokens this falls
            // back to the horizontal padding alone.
            ceil(tokens.maxOfOrNull { it.rect.right } ?: paddingLeft.toFloat()).toInt() + paddingRight
        } else {
            // With AT_MOST, resolveSize(widthSize, ...) returns widthSize, so a wrap_content width
            // still takes the full available width instead of shrinking to the tokens.
            resolveSize(widthSize, widthMeasureSpec)
        }
        setMeasuredDimension(
            desiredWidth,
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    /**
     * 处理触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The click fires only on ACTION_UP; ACTION_DOWN claims the gesture when a token is hit,
        // so later MOVE and UP events for that gesture arrive here.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchMoved = false

                // 检查点击位置是否在某个token上
                touchedIndex = tokens.indexOfFirst { token ->
                    token.rect.contains(event.x, event.y)
                }

                // The hit test uses token.rect, which leaves out the romanization band and the
                // tokenSpacing gaps; indexOfFirst gives -1 on a miss.
                if (touchedIndex != -1) {
                    val token = tokens[touchedIndex]
                    // 只对韩语token起作用
                    if (containsKorean(token.surface)) {
                        // 轻微延迟后显示按下状态
                        handler.postDelayed({
                            // The check runs when the runnable fires 100 ms later. If the finger
                            // has already lifted (touchedIndex is then -1) or moved past slop, no
                            // highlight is set.
                            if (!touchMoved && touchedIndex != -1) {
                                pressedIndex = touchedIndex
                                invalidate()
                            }
                        }, pressDelayMillis)

                        // Returning true on a Korean token keeps the rest of the gesture coming to
                        // this view.
                        return true
                    }
                }
                // A non-Korean token still returns true, which consumes the gesture without a
                // click; a miss returns false, and the view then receives no further events for
                // that gesture.
                return touchedIndex != -1
            }
            MotionEvent.ACTION_MOVE -> {
                // Each axis is compared with the slop separately, so 10px right and 10px down
                // counts as moved only if the slop is under 10.
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                
                // 如果移动距离超过阈值，取消按下状态
                if (!touchMoved && (dx > touchSlop || dy > touchSlop)) {
                    touchMoved = true
                    if (pressedIndex != -1) {
                        pressedIndex = -1
                        invalidate()
                    }
                }
                // Every MOVE returns true, so the gesture stays with this view even after the
                // highlight is cancelled.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A click needs a token hit at DOWN and no move beyond slop; the Korean check is
                // repeated so non-Korean tokens produce no click.
                if (!touchMoved && touchedIndex != -1) {
                    val token = tokens[touchedIndex]
                    // 只对韩语token执行点击操作
                    if (containsKorean(token.surface)) {
                        // 立即显示按下状态
                        if (pressedIndex == -1) {
                            // A quick tap lifts before the 100 ms delayed highlight runs, so the
                            // highlight is set here so that it still flashes.
                            pressedIndex = touchedIndex
                            invalidate()
                        }
                        
                        // 触发监听器
                        onTokenClickListener?.onTokenClick(token.stem, token.surface, token.pos, touchedIndex)
                        
                        // 延迟后重置按下状态
                        handler.postDelayed({
                            // After 150 ms this clears the highlight; the unmoved-release branch
                            // below posts the same reset as well.
                            pressedIndex = -1
                            invalidate()
                        }, 150) // 150ms的视觉反馈时间
                    }
                }
                
                // 重置触摸状态
                touchedIndex = -1
                
                // 未移动时延迟重置按下状态
                if (!touchMoved) {
                    // Posted for every release without movement, including misses and non-Korean
                    // tokens, so any highlight clears 150 ms later.
                    handler.postDelayed({
                        pressedIndex = -1
                        invalidate()
                    }, 150)
                }
                
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // 取消事件，清除所有状态
                pressedIndex = -1
                // Pending runnables stay queued; the delayed one from DOWN then finds touchedIndex
                // at -1 and sets no highlight.
                touchedIndex = -1
                invalidate()
                return true
            }
        }
        // Actions not handled above go to View's default handling.
        return super.onTouchEvent(event)
    }
    
    /**
     * 组合的韩语单词信息
     * @return 句子中的韩语单词组合，格式：每行一个韩语单词，无单词则返回空
     */
    fun getWordsInfo(): String {
        // Filters on stem, not surface, so a token appears only when its playback stem contains
        // Hangul; the sample sentence yields 아버지, 도, 노래, 안 and 하다 on separate lines, and an empty
        // token list yields "".
        return tokens
            .filter { containsKorean(it.stem) }
            .joinToString("\n") { it.stem }
    }

}
