/*
 * Shows a self-check review card where the user says whether they remember a word. initView
 * inflates the layout, wires every button and fills the question text from the review's strategy,
 * so getRootView only works after it has run. The answered flag, shared by every click handler,
 * makes the card ignore all further taps once the review is finished. A first "not remember" tap
 * only reveals the tips, and a second one finishes the review.
 */
package com.zenlazo.learn.app.word.review.view.check

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewCheckBinding
import viewext.clickScaleAnim
import androidx.core.view.isVisible
import base.BaseReviewView

class WordCheckReviewView(context: Context, review: WordReview, list: List<WordSelect>) :
    BaseReviewView(context, review, list) {

    private lateinit var binding: ItemWordReviewCheckBinding

    /**
     * Set just before finishReview so no button can act after the review ends.
     */
    private var answered = false

    /**
     * Example: the first "not remember" tap shows tips and sets this, and the second tap finishes
     * the review.
     */
    private var notRememberedOnce = false

    /**
     * Reads the lateinit binding, so calling this before initView throws.
     */
    override fun getRootView() = binding.root

    override fun initView() {
        binding = ItemWordReviewCheckBinding.inflate(LayoutInflater.from(context))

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
        // Visibility follows the strategy, while the click handler above is wired either way.
        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn

        binding.textQuestion.text = with(review.reviewStrategy) { getQuestion(context, review) }

        // 记住了
        binding.buttonRemember.clickScaleAnim {
            if (!answered) {
                answered = true
                finishReview()
            }
        }
        // 不记住了
        binding.buttonNotRemember.clickScaleAnim {
            if (!answered) {
                if (!notRememberedOnce) {
                    showTips()
                    notRememberedOnce = true
                } else {
                    answered = true
                    finishReview()
                }
            }
        }
    }
}
