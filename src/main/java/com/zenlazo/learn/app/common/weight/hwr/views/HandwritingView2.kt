/*
 * A handwriting panel for Japanese characters, in which a drawing canvas feeds a classifier and
 * the ranked candidates appear as tappable, colour-backed chunks of text whose taps are reported
 * through HwrListener. initView inflates the layout, wires the buttons and the symbol keys, and
 * reads the mode attribute, which setMode turns into the set of visible header buttons.
 * runClassifier is a suspend function that classifies on whatever dispatcher it is called from and
 * switches to Main only to publish the result. Picking a candidate clears both the canvas and the
 * result line, ready for the next character.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.spannable.span.CenterImageSpan
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.custom.KanaTypeface
import com.zenlazo.learn.app.common.weight.hwr.tflite.Candidate
import com.zenlazo.learn.app.common.weight.hwr.tflite.JapaneseClassifier
import viewext.hide
import com.zenlazo.learn.common.ext.putBoolean
import viewext.show
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutHandwriting2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import viewext.themeColor

class HandwritingView2 : FrameLayout, View.OnClickListener {
    private lateinit var binding: LayoutHandwriting2Binding
    private var classifier: JapaneseClassifier? = null
    var classifyJob: Job? = null

    /**
     * Read from the view's styleable attribute and falls back to DEFAULT_MODE; setMode decides
     * what each value shows.
     */
    private var mode: Int = DEFAULT_MODE
    var hwrListener: HwrListener? = null

    /**
     * Every callback has an empty default body, so a listener overrides only the events it needs,
     * and each call goes through the nullable hwrListener and is skipped when none is set.
     */
    interface HwrListener {
        fun onDelete(){}
        fun onBack(){}
        fun onSelect(text: String){}
        fun onFail(){}
    }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView(set)
    }

    /**
     * Wipes the drawn strokes and the candidate line; it runs from the Clear button and after
     * every candidate tap.
     */
    fun clear() {
        binding.hwrCanvas.clear()
        binding.textResult.text = ""
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "CustomViewStyleable")
    private fun initView(set: AttributeSet?) {
        //获取自定义属性
        if (set != null) {
            // Index 0 is the first attribute of the HandwritingView2 styleable. A failed read only
            // logs and leaves mode at its default, and recycle runs in finally, so the TypedArray
            // is returned either way.
            context.theme.obtainStyledAttributes(set, R.styleable.HandwritingView2, 0, 0).apply {
                try {
                    mode = getInt(0, DEFAULT_MODE)
                } catch (e: Exception) {
                    LogUtil.log("error get attrs!")
                } finally {
                    recycle()
                }
            }
        }
        // The layout is inflated without attaching and then added explicitly, so its root joins
        // this FrameLayout exactly once.
        binding = LayoutHandwriting2Binding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.textResult.apply {
            includeFontPadding = false
            typeface = KanaTypeface.getInstance().jpHandwritingTypeFace
            // LinkMovementMethod is what delivers taps to the WordClickSpan objects set in
            // runClassifier; without it the candidates would render but not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.textDelete.setOnClickListener(this)
        binding.textClear.setOnClickListener(this)
        binding.imageClose.setOnClickListener(this)
        "・〜々".toCharArray().forEach {
            val view = LayoutInflater.from(context).inflate(R.layout.item_dict_keyboard, null)
            val tvKey: TextView = view as TextView
            tvKey.text = it.toString()
            tvKey.setOnClickListener { hwrListener?.onSelect(tvKey.text.toString()) }
            binding.flowSpecial.addView(tvKey)
        }
        binding.textSymbolsSpecial.setOnClickListener(this)
        binding.textBack.setOnClickListener(this)
        binding.buttonTips.setOnClickListener(this)

        // The tips panel shows until the tips button stores true under this key, after which later
        // inflations start with it hidden.
        val spUtil = binding.sp("shared_file_config_all_2")
        if (spUtil.getBoolean("key_handwriting_tips_2", false)) {
            binding.scrollTips.hide()
        } else {
            binding.scrollTips.show()
        }

        binding.hwrCanvas.apply {
            setStrokeWidth(20f)
            setColor(context.themeColor(R.attr.textColor))
            setBackgroundColor(context.themeColor(R.attr.windowBackgroundColor))
            setOnTouchListener(HandwritingTouchListener(this,this@HandwritingView2))
        }

        // This call must follow inflation because setMode reads its buttons from binding.
        setMode(mode)
        classifier = JapaneseClassifier.lazyInstance.value
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_close -> {
                // The close button both slides the panel out and reports onDelete, while the
                // delete button below reports onBack.
                hideWithSlideOut()
                hwrListener?.onDelete()
            }
            R.id.text_clear -> {
                clear()
            }
            R.id.text_delete -> {
                hwrListener?.onBack()
            }
            R.id.text_symbols_special -> {
                binding.layoutSpecial.show()
            }
            R.id.text_back -> {
                binding.layoutSpecial.hide()
            }
            R.id.text_help -> {
                binding.scrollTips.show()
            }
            R.id.button_tips -> {
                // 关闭入门引导
                binding.scrollTips.visibility = View.GONE

                val spUtil = sp("shared_file_config_all_2")
                spUtil.putBoolean("key_handwriting_tips_2", true)
            }
        }
    }

    /**
     * Mode 1 shows close and delete, 2 shows close only, 3 shows delete only, and 4 shows close,
     * delete and the special-symbol button. Any other value, including 0, behaves like 3.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        val imageClose = binding.imageClose
        val imageDelete = binding.textDelete
        val textSymbolsSpecial = binding.textSymbolsSpecial

        when (mode) {
            1 -> {
                imageClose.show()
                imageDelete.show()
                textSymbolsSpecial.hide()
            }
            2 -> {
                imageClose.show()
                imageDelete.hide()
                textSymbolsSpecial.hide()
            }
            3 -> {
                imageClose.hide()
                imageDelete.show()
                textSymbolsSpecial.hide()
            }
            4 -> {
                imageClose.show()
                imageDelete.show()
                textSymbolsSpecial.show()
            }
            else -> {
                imageClose.hide()
                imageDelete.show()
                textSymbolsSpecial.hide()
            }
        }
    }

    /**
     * Any Throwable is logged and the previous result line stays on screen. This includes a null
     * classifier or a candidate with null text.
     */
    suspend fun runClassifier() {
        LogUtil.log("****************开启协程**************")
        try {
            val startTime = SystemClock.elapsedRealtime()
            val candidates: MutableList<Candidate> = classifier!!.classify(prepareInput(binding.hwrCanvas))
            val endTime = SystemClock.elapsedRealtime()
            LogUtil.log("识别耗时 = ${endTime - startTime}")

            val builder = SpannableStringBuilder()
            // Candidates are appended in the order the classifier returns them, each followed by
            // three spaces, so candidates あ and ア give the line "あ   ア   ".
            candidates.forEach {
                val text = it.text
                val spanString = SpannableString(text)
                // The click span covers the candidate's whole text, so a tap anywhere on it
                // selects that candidate.
                spanString.setSpan(
                    WordClickSpan(text!!),
                    0,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 根据文字类型设置不同背景
                if (KakaJpUtils.isHiragana(text)) {
                    // The background depends on the script: hiragana is tested first, then
                    // katakana, and anything else takes the third drawable. textVisible keeps the
                    // glyph drawn over the image.
                    spanString.setSpan(
                        CenterImageSpan(context, R.drawable.bg_wubi_hiragana).apply {
                            textVisible = true
                        },
                        0,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else if (KakaJpUtils.isKatakana(text)) {
                    spanString.setSpan(
                        CenterImageSpan(context, R.drawable.bg_wubi_katakana).apply {
                            textVisible = true
                        },
                        0,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spanString.setSpan(
                        CenterImageSpan(context, R.drawable.bg_wubi_simpi).apply {
                            textVisible = true
                        },
                        0,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                builder.append(spanString)
                builder.append("   ")
            }

            // Only the text assignment needs the main thread, so building the spans above stays on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) {
                binding.textResult.text = builder
            }
        } catch (e: Throwable) {
            LogUtil.log("*************并发错误***************" + e.message)
        }
    }

    /**
     * The class is inner so it can reach hwrListener and clear(). onSelect runs before clear, so
     * the listener gets the chosen text while the strokes are still on the canvas.
     */
    inner class WordClickSpan(private val text: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            hwrListener?.onSelect(text)
            clear()
        }

        /**
         * Candidates draw in the theme's primary colour without the default link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.themeColor(R.attr.colorPrimary)
            ds.isUnderlineText = false
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
