/*
 * Runs a sound multiple-choice question: buttons read A to D, the play mark beside option i hands
 * options[i] to onPlayKana, and a button tap compares options[i] with the review strategy's
 * correct result. answered only ever turns true and the play marks ignore it, so they keep playing
 * after the right pick.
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
 * Four sound options A to D: the play mark beside each option asks the host to play it, the
 * button picks it. A right choice marks the button and locks the panel, a wrong one shakes it.
 */
class KanaVoiceChoicePanelView : RelativeLayout {

    lateinit var binding: LayoutKanaChoicePanelBinding

    var review: KanaReview? = null

    var options: List<String>? = null

    private var answered = false

    private var choiceListener: VoiceChoiceClickListener? = null

    interface VoiceChoiceClickListener {
        fun onRightChoice()
        fun onWrongChoice()
        /**
         * Gets the option string itself, for example options[2] for mark C; turning it into sound
         * is left to the host.
         */
        fun onPlayKana(kana: String)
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
        // Picks are judged on tap, so the layout's submit button is hidden.
        binding.buttonSubmit.visibility = View.GONE
        val buttons = listOf(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionC, binding.buttonOptionD)
        val images = listOf(binding.imageOptionA, binding.imageOptionB, binding.imageOptionC, binding.imageOptionD)
        val sounds = listOf(binding.textSoundA, binding.textSoundB, binding.textSoundC, binding.textSoundD)
        images.forEach { it.visibility = View.GONE }
        buttons.forEachIndexed { index, button ->
            button.text = "ABCD"[index].toString()
            sounds[index].text = "▶"
            sounds[index].setOnClickListener {
                // A mark whose index has no option, or tapped before options are set, does
                // nothing.
                options?.getOrNull(index)?.let { choiceListener?.onPlayKana(it) }
            }
            button.setOnClickListener {
                val review = review ?: return@setOnClickListener
                // Button and play mark for index i both read options[i] at tap time, so the option
                // heard is the option judged.
                val option = options?.getOrNull(index) ?: return@setOnClickListener
                if (answered) return@setOnClickListener
                if (option == review.reviewStrategy.getCorrectResult(review)) {
                    answered = true
                    images[index].setImageResource(R.drawable.ic_true)
                    images[index].visibility = View.VISIBLE
                    // Only the right button is disabled; the rest stay enabled and answered turns
                    // their taps away.
                    button.isEnabled = false
                    choiceListener?.onRightChoice()
                } else {
                    images[index].setImageResource(R.drawable.ic_fail)
                    images[index].visibility = View.VISIBLE
                    KanaChoiceAnimUtils.playErrorShake(images[index], button)
                    choiceListener?.onWrongChoice()
                }
            }
        }
    }

    fun setOnChoiceClickLister(listener: VoiceChoiceClickListener) {
        choiceListener = listener
    }
}
