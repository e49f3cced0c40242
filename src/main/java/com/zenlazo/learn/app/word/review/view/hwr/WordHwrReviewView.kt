/*
 * Runs a handwriting review of one word: the user writes characters one at a time on the
 * handwriting view, and each recognized character is appended to an answer line. Every character
 * in that line is colored by whether it matches the strategy's correct result at the same index.
 * initView must run before getRootView, because initView creates the binding that getRootView
 * returns. The finished flag is shared by the three buttons and the recognizer callbacks: it is
 * set once the answer equals the correct result, and from then on taps and recognition results are
 * ignored.
 */
package com.zenlazo.learn.app.word.review.view.hwr

import viewext.onSingleClick
import androidx.core.view.isVisible
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemKanaReviewHwrBinding
import base.BaseReviewView
import viewext.themeColor

class WordHwrReviewView(context: Context, word: WordReview, options: List<String>) :
    BaseReviewView(context, word, options) {

    lateinit var binding: ItemKanaReviewHwrBinding

    /**
     * Set only in onSelect when the answer matches. Nothing in this class clears it, so once it is
     * true the buttons and the handwriting callbacks stay inert.
     */
    var finished = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemKanaReviewHwrBinding.inflate(LayoutInflater.from(context))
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
        // Shows the dictionary word, or an empty string when the review has no dWord.
        binding.textHideKana.text = review.word.dWord?.word ?: ""
        binding.textKana.text = ""
        binding.hwrView.setMode(0)
        val correct = review.reviewStrategy.getCorrectResult(review)

        // Only the first character of the correct result is passed to prepareChar. An empty result
        // skips the call so that correct[0] is never read.
        if (correct.isNotEmpty()) {
            KakaJpUtils.prepareChar(correct[0].toString())
        }
        binding.hwrView.hwrListener = object : HandwritingView2.HwrListener {
            override fun onFail() {
                showToast("初始化失败，请提交反馈～")
            }

            override fun onDelete() {

            }

            // Worked case with correct "ねこ": the line holds "ね" and "か" is written, giving "ねか",
            // with ね colored and か red. When "こ" is written next, the line already has the correct
            // length, so "か" is replaced and the result is "ねこ", which finishes the review.
            override fun onSelect(result: String) {
                if (!finished) {
                    val correct = review.reviewStrategy.getCorrectResult(review)
                    val text = binding.textKana.text.toString()
                    val sp = SpannableStringBuilder(text)
                    // Once the answer is as long as the correct result, its last character is
                    // replaced rather than extended. A single-character result therefore never
                    // makes the line longer than the answer.
                    if (sp.length == correct.length) {
                        sp.delete(sp.length - 1, sp.length)
                    }
                    sp.append(result)
                    // Each position gets the theme's colorPrimaryInverse when it equals the
                    // correct character at that index, and red_text otherwise. The whole line is
                    // recolored on every change.
                    for (i in sp.indices) {
                        if (sp[i] == correct[i]) {
                            sp.setSpan(
                                ForegroundColorSpan(context.themeColor(R.attr.colorPrimaryInverse)),
                                i,
                                i + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            sp.setSpan(
                                ForegroundColorSpan(context.getColor(R.color.red_text)),
                                i,
                                i + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.textKana.text = sp
                    // Compares plain text, so the color spans do not affect the match.
                    if (binding.textKana.text.toString() == correct) {
                        finished = true
                        finishReview()
                    }
                }
            }

            // Removes the last written character and recolors the remaining ones with the same
            // rule as onSelect. An empty answer is left unchanged.
            override fun onBack() {
                if (!finished) {
                    val text = binding.textKana.text.toString()
                    if (text.isNotEmpty()) {
                        val correct = review.reviewStrategy.getCorrectResult(review)
                        val sp = SpannableStringBuilder(text)
                        sp.delete(sp.length - 1, sp.length)
                        for (i in sp.indices) {
                            if (sp[i] == correct[i]) {
                                sp.setSpan(
                                    ForegroundColorSpan(context.themeColor(R.attr.colorPrimaryInverse)),
                                    i,
                                    i + 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                sp.setSpan(
                                    ForegroundColorSpan(context.getColor(R.color.red_text)),
                                    i,
                                    i + 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.textKana.text = sp
                    }
                }
            }
        }
    }
}
