/*
 * Shows a multiple-choice review card for one word. initView inflates the layout, wires the tip,
 * easy and sound buttons, and builds four options, each stored as "id$text". The options are the
 * correct answer plus distractors taken from the list and padded with filler when needed. The
 * shuffled options go to the choice panel, and their text is written onto its four buttons. The
 * panel reports the pick through a listener: a correct pick marks the card answered and finishes
 * it, while a wrong pick reports the chosen option's id and leaves the card open.
 */
package com.zenlazo.learn.app.word.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.choice.panel.WordChoicePanelView
import com.zenlazo.learn.databinding.ItemWordReviewChoiceBinding
import viewext.clickScaleAnim
import androidx.core.view.isVisible
import base.BaseReviewView

class WordChoiceReviewView(context: Context, review: WordReview, private val list: List<WordSelect>) :
    BaseReviewView(context, review, list) {

    private lateinit var binding: ItemWordReviewChoiceBinding

    private var answered = false

    override fun getRootView() = binding.root

    override fun initView() {
        binding = ItemWordReviewChoiceBinding.inflate(LayoutInflater.from(context))
        // 提示语音
        binding.imageTipsSound.clickScaleAnim {
            if (!answered) {
                playSound()
            }
        }
        // 提示内容
        binding.imageTips.clickScaleAnim {
            if (!answered) {
                showTips()
            }
        }
        //直接掌握该项
        binding.imageEasy.clickScaleAnim {
            if (!answered) {
                actions?.onEasy?.invoke(review)
            }
        }
        // 发音
        binding.imageSound.clickScaleAnim {
            if (!answered) {
                playSound()
            }
        }
        // Both sound buttons run the same playSound, and the strategy decides which of them are
        // visible.
        binding.imageSound.isVisible = review.reviewStrategy.isShowSoundBtn
        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn

        binding.textQuestion.text = with(review.reviewStrategy) { getQuestion(context, review) }

        val choiceView = binding.choiceView
        choiceView.review = review
        // 选项格式为 id$文本，最多四个，不足时补足
        val set = HashSet<String>()
        val correctResult = review.reviewStrategy.getCorrectResult(review)
        set.add(review.word.wordId + "$" + correctResult)
        // Example: with five selects the loop stops once the set holds the correct entry plus
        // three distractors, and selects with an empty error text are skipped.
        for (select in list.shuffled()) {
            if (set.size == 4) {
                break
            }
            val errorResult = review.reviewStrategy.getErrorResult(select)
            if (errorResult.isEmpty()) {
                continue
            }
            set.add(select.objectId + "$" + errorResult)
        }
        var i = 0
        // Example: if only one distractor was added, this adds two filler entries ending in 0 and
        // 1, and the counter keeps them distinct.
        while (set.size < 4) {
            set.add("abc$" + correctResult + "\ubcc4\ubc18" + i++)
        }
        // Shuffling places the correct option at a random button.
        val options = ArrayList(set).shuffled()
        choiceView.choices = options
        if (options.isNotEmpty()) {
            val current = choiceView.choices
            if (current != null && current.size == 4) {
                val panelBinding = choiceView.binding
                // split("$")[1] shows the text between the first and second "$" of each option.
                panelBinding.buttonOptionA.text = choiceView.choices!![0].split("$")[1]
                panelBinding.buttonOptionB.text = choiceView.choices!![1].split("$")[1]
                panelBinding.buttonOptionC.text = choiceView.choices!![2].split("$")[1]
                panelBinding.buttonOptionD.text = choiceView.choices!![3].split("$")[1]
            }
        }

        binding.choiceView.setOnChoiceClickLister(object : WordChoicePanelView.OnChoiceClickListener {
            override fun onCorrect() {
                answered = true
                finishReview()
            }

            // answered stays false here, so the user can choose again after a wrong pick.
            override fun onWrong(errorWordId: String) {
                actions?.onFail?.invoke(review, errorWordId)
            }

        })
    }

}
