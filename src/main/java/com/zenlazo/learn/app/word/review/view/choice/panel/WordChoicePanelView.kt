/*
 * A four-option multiple-choice panel for word review: it inflates the choice layout, styles the
 * four option buttons, and routes every click through onOptionClick into checkAnswer. Callers set
 * review and choices before the user taps, and register a listener with setOnChoiceClickLister. A
 * correct pick sets the answered flag, shows a success icon, flips the other three buttons and
 * calls onCorrect. A wrong pick shows a fail icon, swaps in an error background and shakes the
 * button, handing ErrorShakeEndListener a callback that calls onWrong; the panel stays open for
 * another try.
 */
package com.zenlazo.learn.app.word.review.view.choice.panel

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.kana.review.view.choice.utils.ButtonFlipListener
import com.zenlazo.learn.app.kana.review.view.choice.utils.ErrorShakeEndListener
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding
import viewext.setOnClick
import viewext.show

class WordChoicePanelView : RelativeLayout {

    lateinit var binding: LayoutKanaChoicePanelBinding

    /**
     * Supplies the correct answer through its reviewStrategy; while null, checkAnswer does
     * nothing, so clicks have no visible effect.
     */
    var review: WordReview? = null

    /**
     * Entries map to buttons A to D by index, and each must contain a "$": the part before it is
     * reported to onWrong as an id, and the part after it is compared with the correct answer.
     */
    var choices: List<String>? = null

    /**
     * Set only on a correct answer and never cleared in this class, so after the first correct
     * pick every later click is ignored, while wrong picks leave it false.
     */
    private var answered = false

    private var choiceListener: OnChoiceClickListener? = null

    interface OnChoiceClickListener {
        /**
         * 回答正确
         */
        fun onCorrect()

        /**
         * 回答错误
         * @param errorWordId 错误的单词id
         */
        fun onWrong(errorWordId: String)
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // Inflated without a parent and then added as this layout's child.
        binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // The same styling is applied to all four buttons: 15sp text, left aligned and vertically
        // centred, at most two lines with an end ellipsis, so long meanings don't grow the
        // buttons.
        binding.buttonOptionA.apply {
            textSize = 15f
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        binding.buttonOptionB.apply {
            textSize = 15f
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        binding.buttonOptionC.apply {
            textSize = 15f
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        binding.buttonOptionD.apply {
            textSize = 15f
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        // All four buttons share one handler, which tells them apart by view id.
        binding.buttonOptionA.setOnClick { this.onOptionClick(it) }
        binding.buttonOptionB.setOnClick { this.onOptionClick(it) }
        binding.buttonOptionC.setOnClick { this.onOptionClick(it) }
        binding.buttonOptionD.setOnClick { this.onOptionClick(it) }
    }

    /**
     * 点击选项按钮
     */
    private fun onOptionClick(view: View) {
        if (answered) return
        if (choices.isNullOrEmpty()) return
        // Requiring exactly four entries keeps the indexes 0 to 3 below in range; a three-entry
        // list makes every click a no-op.
        if (choices?.size != 4) return
        binding.apply {
            when (view.id) {
                R.id.button_option_a -> {
                    // For example, choices[0] = "w12$to eat" passes "to eat" as the option content
                    // and "w12" as the id for onWrong, with B, C and D as the buttons to flip.
                    checkAnswer(
                        buttonOptionA,
                        imageOptionA,
                        choices!![0].split("$")[1],
                        arrayOf<ColorButton>(buttonOptionB, buttonOptionC, buttonOptionD),
                        choices!![0].split("$")[0]
                    )
                }
                R.id.button_option_b -> {
                    checkAnswer(
                        buttonOptionB,
                        imageOptionB,
                        choices!![1].split("$")[1],
                        arrayOf<ColorButton>(buttonOptionA, buttonOptionC, buttonOptionD),
                        choices!![1].split("$")[0]
                    )
                }
                R.id.button_option_c -> {
                    checkAnswer(
                        buttonOptionC,
                        imageOptionC,
                        choices!![2].split("$")[1],
                        arrayOf<ColorButton>(buttonOptionA, buttonOptionB, buttonOptionD),
                        choices!![2].split("$")[0]
                    )
                }
                R.id.button_option_d -> {
                    checkAnswer(
                        buttonOptionD,
                        imageOptionD,
                        choices!![3].split("$")[1],
                        arrayOf<ColorButton>(buttonOptionA, buttonOptionB, buttonOptionC),
                        choices!![3].split("$")[0]
                    )
                }
            }
        }
    }

    /**
     * 检查答案正否正确
     *
     * @param colorButton    点击的按钮
     * @param resultImage    结果图标
     * @param optionContent  点击的选项内容
     * @param otherColorButtons 其余三个按钮 （用于翻转）
     */
    fun checkAnswer(
        colorButton: ColorButton,
        resultImage: ImageView,
        optionContent: String,
        otherColorButtons: Array<ColorButton>,
        errorReviewId: String
    ) {
        review?.let {
            // 获取正确答案
            val correctResult = it.reviewStrategy.getCorrectResult(it)
            // Plain string equality on the text, so two options with identical text would both
            // count as correct.
            if (correctResult == optionContent) {
                answered = true
                resultImage.setImageResource(R.drawable.ic_true)
                resultImage.show()
                colorButton.isEnabled = false // 禁用按钮
                // 正确的答案
                for (button in otherColorButtons) {
                    // 翻转动画 (执行上下翻转按钮)
                    val rotation = ObjectAnimator.ofFloat(button, "rotationX", 0f, 180f)
                    rotation.duration = 300
                    rotation.addListener(ButtonFlipListener(button))
                    rotation.start()
                }
                // Called right after the flips start, not when they finish.
                choiceListener?.onCorrect()
            } else {
                // 答错
                resultImage.setImageResource(R.drawable.ic_fail)
                resultImage.show()
                // 快速抖动失败错误按钮
                val originBackground = colorButton.background
                colorButton.background = colorButton.context.getDrawable(R.drawable.bg_btn_error_review)
                // onWrong is reached only through the listener's callback, so it is reported after
                // the shake starts rather than during the click; answered stays false, so the user
                // can tap again meanwhile.
                YoYo.with(Techniques.Shake).duration(300).withListener(
                    ErrorShakeEndListener(
                        resultImage,
                        colorButton,
                        originBackground
                    ) {
                        // 回调错误
                        choiceListener?.onWrong(errorReviewId)
                    }).playOn(colorButton)
            }
        }
    }

    /**
     * 设置选项按钮点击监听器
     */
    fun setOnChoiceClickLister(lister: OnChoiceClickListener) {
        // Replaces any earlier listener; with none set, results are still shown but nothing is
        // notified.
        choiceListener = lister
    }
}
