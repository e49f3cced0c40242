/*
 * Builds a voice-choice quiz card for one kana review. During initView it wires the header
 * buttons, the question text and the generated options into the voice choice panel. Right and
 * wrong picks from the panel report this review to the shared callbacks. Tapping an option to hear
 * it sends a separate, newly built review instead.
 */
package com.zenlazo.learn.app.kana.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kanaview.KanaReviewView
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceVoiceStrategy
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaVoiceChoicePanelView
import com.zenlazo.learn.databinding.ItemKanaReviewVoiceChoiceBinding
import viewext.setOnClick
import androidx.core.view.isVisible
import app.utils.AppUtils
import app.utils.buildReviewChoices

/**
 * 看语音，选文字
 */
class KanaVoiceChoiceReviewView(context: Context, review: KanaReview, list: List<Kana>) :
    KanaReviewView(context, review, list) {

    lateinit var binding: ItemKanaReviewVoiceChoiceBinding
    var answered = false

    override fun getView(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        binding = ItemKanaReviewVoiceChoiceBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.setOnClick { if (!answered) playSound() }
        // Unlike the four-option card, the tips button here plays the sound instead of calling
        // thirdCallback.
        binding.imageTips.setOnClick { if (!answered) playSound() }
        binding.imageEasy.setOnClick { if (!answered) callbacks?.fifthCallback(review) }
        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn()
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)
        val choiceView = binding.choiceView
        choiceView.review = review
        // The options go straight to the panel, and no button text is set here.
        choiceView.options = AppUtils.buildReviewChoices(review, kanaList)
        binding.choiceView.setOnChoiceClickLister(object : KanaVoiceChoicePanelView.VoiceChoiceClickListener {

            override fun onRightChoice() {
                answered = true
                callbacks?.firstCallback(review)
            }

            override fun onWrongChoice() {
                callbacks?.secondCallback(review)
            }

            // This is not gated by answered, so options can still be played after a right choice.
            // Inside this method, the local review declared below shadows the card's review.
            override fun onPlayKana(kana: String) {
                val kana2 = Kana(0, kana, kana, kana)
                val review = KanaReview(kana2, HiraChoiceVoiceStrategy())
                callbacks?.fourthCallback(review)
            }
        })
    }
}
