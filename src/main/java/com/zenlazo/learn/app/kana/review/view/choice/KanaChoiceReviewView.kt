/*
 * Builds a four-option quiz card for one kana review. initView inflates the layout and wires the
 * tip, sound and easy buttons. It sets the question text from the review's strategy and gives the
 * choice panel options built from the review and the kana list. The panel reports right or wrong
 * picks through a listener, which passes them to the shared callbacks. After a right pick sets
 * answered, the header buttons do nothing.
 */
package com.zenlazo.learn.app.kana.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kanaview.KanaReviewView
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaChoicePanelView
import com.zenlazo.learn.databinding.ItemKanaReviewChoiceBinding
import viewext.setOnClick
import androidx.core.view.isVisible
import app.utils.AppUtils
import app.utils.buildReviewChoices

/**
 * 四选一
 */
class KanaChoiceReviewView(context: Context, review: KanaReview, list: List<Kana>) :
    KanaReviewView(context, review, list) {

    /**
     * Only initView assigns this, so calling getView before initView throws because the lateinit
     * property is still unset.
     */
    lateinit var binding: ItemKanaReviewChoiceBinding
    /**
     * Only a right choice sets this to true. A wrong choice leaves it false, so the player can
     * keep tapping the header buttons and options.
     */
    var answered = false

    override fun getView(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        binding = ItemKanaReviewChoiceBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.setOnClick { if (!answered) playSound() }
        binding.imageTips.setOnClick { if (!answered) callbacks?.thirdCallback(review) }
        binding.imageEasy.setOnClick { if (!answered) callbacks?.fifthCallback(review) }
        binding.imageSound.setOnClick { if (!answered) playSound() }
        binding.imageSound.isVisible = review.reviewStrategy.isShowSoundBtn()
        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn()
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)
        val choiceView = binding.choiceView
        choiceView.review = review
        val options = AppUtils.buildReviewChoices(review, kanaList)
        choiceView.options = options
        // The panel only shows options when exactly four were built
        if (options.isNotEmpty()) {
            // The list is read back from the panel and checked again. With four options, buttons A
            // to D show indices 0 to 3. A list of three leaves every button's text unchanged.
            val currentOptions = choiceView.options
            if (currentOptions != null && currentOptions.size == 4) {
                val panelBinding = choiceView.binding
                panelBinding.buttonOptionA.text = currentOptions[0]
                panelBinding.buttonOptionB.text = currentOptions[1]
                panelBinding.buttonOptionC.text = currentOptions[2]
                panelBinding.buttonOptionD.text = currentOptions[3]
            }
        }
        binding.choiceView.setOnChoiceClickLister(object : KanaChoicePanelView.ChoiceClickListener {
            override fun onRightChoice() {
                // Set before the callback so that taps made during or after onRightChoice are ignored.
                answered = true
                callbacks?.firstCallback(review)
            }

            override fun onWrongChoice() {
                callbacks?.secondCallback(review)
            }
        })
    }
}
