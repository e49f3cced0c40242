package com.zenlazo.learn.app.word.review.view.input

import viewext.setOnTextChangedListener
import viewext.clickNoRepeat
import viewext.setVisibleIf
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewInputBinding
import base.BaseReviewView

/**
 * Typed-answer review: the review finishes as soon as the field text equals the answer exactly.
 */
class WordInputReviewView(context: Context, word: WordReview, options: List<String>) :
    BaseReviewView(context, word, options) {

    lateinit var binding: ItemWordReviewInputBinding
    var finished: Boolean = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewInputBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.clickNoRepeat {
            if (!finished) {
                playSound()
            }
        }
        binding.imageTips.clickNoRepeat {
            if (!finished) {
                showTips()
            }
        }
        binding.imageEasy.clickNoRepeat {
            if (!finished) {
                actions?.onEasy?.invoke(review)
            }
        }

        binding.imageTipsSound.setVisibleIf(review.reviewStrategy.isShowTipsSoundBtn)
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)
        binding.editWord.id = review.word.wordId
        // The answer is read once here, and every text change is compared with this value.
        val correct = review.reviewStrategy.getCorrectResult(review)
        binding.editWord.setOnTextChangedListener { text ->
            if (!finished && text == correct) {
                binding.editWord.setTextColor(kotlin.io.a_2.f(binding.editWord.context, R.attr.colorPrimaryInverse))
                finished = true
                finishReview()
            }
        }
    }
}
