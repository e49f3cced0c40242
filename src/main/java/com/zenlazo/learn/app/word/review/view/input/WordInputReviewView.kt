/*
 * Runs a typed-answer review of one word: the user types into an edit field, and the review
 * finishes as soon as the field's whole text equals the strategy's correct result. The edit field
 * is also handed to the review object through inputView. The finished flag stops the buttons and
 * prevents the review from being finished a second time.
 */
package com.zenlazo.learn.app.word.review.view.input

import viewext.afterTextChanged
import viewext.onSingleClick
import androidx.core.view.isVisible
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewInputBinding
import base.BaseReviewView
import viewext.themeColor

class WordInputReviewView(context: Context, word: WordReview, options: List<String>) :
    BaseReviewView(context, word, options) {

    lateinit var binding: ItemWordReviewInputBinding
    var finished: Boolean = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewInputBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.onSingleClick {
            if (!finished) {
                playSound()
            }
        }
        binding.imageTips.onSingleClick {
            if (!finished) {
                showTips()
            }
        }
        binding.imageEasy.onSingleClick {
            if (!finished) {
                actions?.onEasy?.invoke(review)
            }
        }

        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)
        // Stores this edit field on the review object, so code holding the review can reach the
        // input view.
        review.inputView = binding.editWord
        // Computed once while the view is built, and the comparison below always uses this value.
        val correct = review.reviewStrategy.getCorrectResult(review)
        // Runs after every edit. Only an exact whole-string match counts, so partial input does
        // nothing, and edits made after finishing are ignored.
        binding.editWord.afterTextChanged { text ->
            if (!finished && text == correct) {
                binding.editWord.setTextColor(binding.editWord.context.themeColor(R.attr.colorPrimaryInverse))
                finished = true
                finishReview()
            }
        }
    }
}
