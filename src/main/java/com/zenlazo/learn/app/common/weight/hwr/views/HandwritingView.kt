/*
 * Shows a handwriting panel that classifies what is drawn on its canvas and lists the candidates
 * as clickable text. Each canvas update cancels the running classification and starts a new one,
 * which renders the strokes to a bitmap off the main thread, classifies it and posts the spans
 * back on the main thread. The panel mode chosen by setMode decides which controls are visible and
 * the starting recognition mode (hwrMode). The left/right switch then changes hwrMode between the
 * mode-based default and katakana. Clearing empties the canvas, the cached strokes and bitmap, and
 * the result text.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaTypeface
import com.zenlazo.learn.app.common.weight.hwr.tflite.KanjiClassifier
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutHandwritingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewext.hide
import viewext.show
import viewext.themeColor

/**
 * Implements OnClickListener itself so one when block in onClick can handle every toolbar view
 * registered in init.
 */
class HandwritingView(context: Context) : FrameLayout(context), View.OnClickListener {

    /**
     * Panel mode from setMode: 1, 2, 3 or any other value. updateHwrMode reads it later to restore
     * the left-side recognition mode.
     */
    private var mode: Int = 0

    /**
     * Recognition mode passed to the classifier. It also picks the bitmap size and the katakana
     * filtering in runClassifier.
     */
    private var hwrMode: Int = 0
        set(value) {
            field = value
        }

    /**
     * Snapshot of the canvas strokes and their rendered bitmap from the latest classification.
     * clearCanvas resets both to null.
     */
    var strokes: List<List<StrokePoint>>? = null
    var bitmap: Bitmap? = null
    private var classifyJob: Job? = null

    /**
     * Inflated with attachToRoot false and then added by hand, so the root becomes this
     * FrameLayout's single child.
     */
    val binding = LayoutHandwritingBinding.inflate(LayoutInflater.from(getContext()),this,false).apply {
        addView(root)
    }

    init {
        with(binding){
            //文本
            textResult.apply {
                includeFontPadding = false
                KanaTypeface.getInstance()
                typeface = null
                movementMethod = LinkMovementMethod.getInstance()
            }
            textDelete.setOnClickListener(this@HandwritingView)
            textClear.setOnClickListener(this@HandwritingView)
            imageClose.setOnClickListener(this@HandwritingView)
            //特殊符号
            "\u30fb\u301c\u3005\u66d6\u4e3c\u50b2\u6063\u8e2a\u54fa\u5239\u74a7\u61ac\u60e7\u6977\u62c9\u8fa3\u8caa\u55a9\u8ae7\u7f9e\u55c5\u5632\u8a03\u6bc0\u932e\u5f59\u7b8b\u6144\u7c60\u760d\u9b31\u646f\u7dfb"
                .toCharArray()
                .forEach {
                    (LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_kanji_type,null) as TextView).apply {
                        text = "$it"
                        setOnClickListener { }
                        binding.flowSpecial.addView(this)
                    }
                }
            switchMode.setOnTabClickListener(SwitchTabListener(this@HandwritingView))
            textSymbolsSpecial.setOnClickListener(this@HandwritingView)
            textSymbolsOne.setOnClickListener(this@HandwritingView)
            textSymbolsRepeat.setOnClickListener(this@HandwritingView)

            //返回
            textBack.setOnClickListener(this@HandwritingView)
            buttonTips.setOnClickListener(this@HandwritingView)
            textHelp.setOnClickListener(this@HandwritingView)

            // The tips panel stays visible until buttonTips stores true under this key, so it is
            // shown only until the user dismisses it once.
            if(sp("shared_file_config_all_2").getBoolean("key_handwriting_tips",false)){
                scrollTips.hide()
            }else{
                scrollTips.show()
            }

            // Cancelling the previous job before launching a new one leaves at most one
            // classification pending for each view. Together with the delay in runClassifier, this
            // debounces rapid stroke updates.
            hwrCanvas.listener = {
                classifyJob?.cancel()
                classifyJob = MainScope().launch {
                    runClassifier()
                }
            }
            // Applies the initial mode 0, which falls into the else branch of setMode.
            setMode(mode)
        }
    }

    /**
     * Declared after init, so it is assigned only after the init block has run. It is nullable,
     * but runClassifier dereferences it with !!.
     */
    private val classifier: KanjiClassifier? = KanjiClassifier.instance.value

    override fun onClick(v: View) {
        when(v.id){
            // Plays a 300 ms slide-out animation on the whole view. The listener receives the
            // animation events.
            R.id.imageClose->{
                YoYo.with(Techniques.SlideOutDown)
                    .duration(300L)
                    .withListener(HandwritingViewHideListener(this))
                    .playOn(this)
            }
            R.id.textSymbolsSpecial->{
                binding.layoutSpecial.show()
            }
            R.id.textHelp->{
                binding.scrollTips.show()
            }
            R.id.textBack->{
                binding.layoutSpecial.hide()
            }
            // Hides the tips and stores the dismissal flag that init reads the next time the view
            // is created.
            R.id.buttonTips->{
                binding.scrollTips.visibility = View.GONE
                sp("shared_file_config_all_2")
                    .putBoolean("key_handwriting_tips",true)
            }
            R.id.textClear->{
                clearCanvas()
            }
        }
    }

    /**
     * Works on Dispatchers.Default and touches views only inside the inner withContext(Main).
     * Every exception, including cancellation, is caught by runCatching and ends in onFailure.
     */
    private suspend fun runClassifier() {
        withContext<Unit>(Dispatchers.Default) {
            LogUtil.log("****************开启协程**************")
            runCatching {
                // Cancelling during this 100 ms wait stops the attempt before any rendering. A
                // newer stroke therefore replaces an older pending classification.
                delay(100)
                val start = SystemClock.elapsedRealtime()

                strokes = binding.hwrCanvas.strokes
                // Japanese mode renders at 64x64 and both kana modes at 48x48. For example,
                // setLeftMode(false) switches to katakana and so to 48.
                val size = if(hwrMode == MODE_HANDWRITING_JAPANESE) 64 else 48
                bitmap = ImageUtil.renderStrokes(strokes,size,size)

                // The candidate list depends on both the bitmap and hwrMode, so the same strokes
                // can give different results after switching modes.
                val result = classifier!!.classify(bitmap!!, hwrMode)

                LogUtil.log("识别耗时 = " + (SystemClock.elapsedRealtime() - start))

                // Each kept candidate becomes its own clickable span, followed by three spaces.
                // For example, candidates A and B give "A   B   ".
                val sb = SpannableStringBuilder()
                result.forEach {
                    val text = it.text
                    // 片假名模式下跳过ヰ、ヱ
                    if(hwrMode == MODE_HANDWRITING_KATAKANA && ("\u30f0" == text || "\u30f1" == text)){
                        return@forEach
                    }
                    val ss = SpannableString(text)
                    ss.setSpan(KanjiClickSpan(text!!),0, text.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    sb.append(ss)
                    sb.append("   ")
                }

                // TextView changes must happen on the main thread, so only this assignment
                // switches context.
                withContext(Dispatchers.Main){
                    binding.textResult.text = sb
                }
            }.onSuccess {
            }.onFailure {
                // Cancellations caught by runCatching end up here as well, so this log line also
                // appears on ordinary debounce cancels.
                LogUtil.log("*************并发错误***************")
            }
        }
    }

    /**
     * Clicking any candidate clears the canvas. updateDrawState uses the theme's colorPrimaryDark
     * without underline.
     */
    inner class KanjiClickSpan(kanji: String): ClickableSpan(){
        override fun onClick(widget: View) {
            clearCanvas()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 主题属性中的颜色
            ds.color = context.themeColor(R.attr.colorPrimaryDark)
            ds.isUnderlineText = false
        }
    }

    /**
     * Clears the canvas's own stroke list and path, then invalidates so the empty canvas redraws.
     * It also drops the cached snapshot and the candidate text.
     */
    fun clearCanvas() {
        binding.hwrCanvas.strokes.clear()
        binding.hwrCanvas.path.reset()
        binding.hwrCanvas.invalidate()
        this.bitmap = null
        this.strokes = null
        binding.textResult.text = ""
    }

    interface HwrListener{

    }

    fun setHwrListener(listener: HwrListener){

    }

    /**
     * Sets the visible controls and the default hwrMode for the mode. Modes 2 and 3 start in
     * hiragana. Mode 1 and all other values start in Japanese and differ only in whether
     * imageClose is shown.
     */
    fun setMode(mode: Int){
        this@HandwritingView.mode = mode

        when(mode){
            2->{
                hwrMode = MODE_HANDWRITING_HIRAGANA
                binding.switchMode.setLabels("平假名","片假名")
                binding.imageClose.show()
                binding.textDelete.hide()
                binding.textSymbolsOne.hide()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.hide()
                binding.switchMode.show()
                binding.textHelp.show()
            }
            3->{
                hwrMode = MODE_HANDWRITING_HIRAGANA
                binding.switchMode.setLabels("平假名","片假名")
                binding.imageClose.hide()
                binding.textDelete.show()
                binding.textSymbolsOne.hide()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.hide()
                binding.switchMode.hide()
                binding.textHelp.hide()
            }
            1->{
                hwrMode = MODE_HANDWRITING_JAPANESE
                binding.switchMode.setLabels("平假名/汉字","片假名")
                binding.imageClose.show()
                binding.textDelete.show()
                binding.textSymbolsOne.show()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.show()
                binding.switchMode.show()
                binding.textHelp.show()
            }
            else->{
                hwrMode = MODE_HANDWRITING_JAPANESE
                binding.switchMode.setLabels("平假名/汉字","片假名")
                binding.imageClose.hide()
                binding.textDelete.show()
                binding.textSymbolsOne.show()
                binding.textSymbolsRepeat.hide()
                binding.textSymbolsSpecial.show()
                binding.switchMode.show()
                binding.textHelp.show()
            }
        }

    }

    /**
     * Left selects the mode-based default through updateHwrMode, and right always selects
     * katakana. The switch UI is updated first.
     */
    fun setLeftMode(left: Boolean){
        binding.switchMode.setLeftSelected(left)
        if(left){
            updateHwrMode()
        }else{
            setCurrentHwrMode(MODE_HANDWRITING_KATAKANA)
        }
    }

    /**
     * Maps the panel mode back to its left-side recognition mode. For example, after setMode(3),
     * left gives hiragana, while modes 0, 1 and unknown values give Japanese.
     */
    private fun updateHwrMode() {
        val newHwrMode = when(mode){
            0->{
                MODE_HANDWRITING_JAPANESE
            }
            1->{
                MODE_HANDWRITING_JAPANESE
            }
            2->{
                MODE_HANDWRITING_HIRAGANA
            }
            3->{
                MODE_HANDWRITING_HIRAGANA
            }
            else->{
                 MODE_HANDWRITING_JAPANESE
            }
        }
        setCurrentHwrMode(newHwrMode)
    }

    companion object{
        const val DEFAULT_INDEX = 0

        /**
         * Recognition mode values passed to KanjiClassifier.classify and compared in
         * runClassifier.
         */
        private const val MODE_HANDWRITING_JAPANESE = 0
        private const val MODE_HANDWRITING_KATAKANA = 1
        private const val MODE_HANDWRITING_HIRAGANA = 2
    }

    private fun setCurrentHwrMode(mode: Int) {
        this@HandwritingView.hwrMode = mode
    }
}
