/*
 * Runs a text multiple-choice question: the host sets review and options, and a tap on button i
 * compares options[i] with the review strategy's correct result, marks the button and calls the
 * listener. answered is the only state the four taps share, and it only ever turns true.
 */
package com.zenlazo.learn.app.kana.review.view.choice.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.utils.KanaChoiceAnimUtils
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding

/**
 * Four option buttons for a kana question; the host writes the options into the buttons. A
 * right choice marks the button and locks the panel, a wrong one shakes it and may be retried.
 */
class KanaChoicePanelView : RelativeLayout {

    lateinit var binding: LayoutKanaChoicePanelBinding

    var review: KanaReview? = null

    var options: List<String>? = null

    private var answered = false

    private var choiceListener: ChoiceClickListener? = null

    /**
     * onRightChoice fires at most once per view; onWrongChoice fires on every wrong tap before it.
     */
    interface ChoiceClickListener {
        fun onRightChoice()
        fun onWrongChoice()
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.buttonSubmit.visibility = View.GONE
        // Index i means the same option, A to D, in buttons, images and options; these lists must
        // stay in step.
        val buttons = listOf(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionC, binding.buttonOptionD)
        val images = listOf(binding.imageOptionA, binding.imageOptionB, binding.imageOptionC, binding.imageOptionD)
        listOf(binding.textSoundA, binding.textSoundB, binding.textSoundC, binding.textSoundD).forEach { it.visibility = View.GONE }
        images.forEach { it.visibility = View.GONE }
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener {
                // Taps after the right answer, or before options and review are set, do nothing.
                val review = review ?: return@setOnClickListener
                // With three options, button D's getOrNull(3) is null and its tap is ignored.
                val option = options?.getOrNull(index) ?: return@setOnClickListener
                if (answered) return@setOnClickListener
                if (option == review.reviewStrategy.getCorrectResult(review)) {
                    answered = true
                    images[index].setImageResource(R.drawable.ic_true)
                    images[index].visibility = View.VISIBLE
                    // Only the right button is disabled; the other three stay enabled and answered
                    // turns their taps away.
                    button.isEnabled = false
                    choiceListener?.onRightChoice()
                } else {
                    // Crosses are never hidden again, so each wrong pick keeps its mark while the
                    // user tries another button.
                    images[index].setImageResource(R.drawable.ic_fail)
                    images[index].visibility = View.VISIBLE
                    KanaChoiceAnimUtils.playErrorShake(images[index], button)
                    choiceListener?.onWrongChoice()
                }
            }
        }
    }

    /**
     * Holds one listener and a new call replaces it; with none set, taps still mark the buttons.
     */
    fun setOnChoiceClickLister(listener: ChoiceClickListener) {
        choiceListener = listener
    }
}
