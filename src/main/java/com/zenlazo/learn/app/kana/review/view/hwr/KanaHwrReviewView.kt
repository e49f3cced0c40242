/*
 * Shows one handwriting kana question. The strategy supplies the question text and the expected
 * answer. The handwriting view reports each recognised character through its listener, and the
 * answer shown is built up from these and compared with the expected one. On a match, answered
 * becomes true, the text turns green and firstCallback fires. From then on, the sound, tips and
 * easy buttons and any further handwriting are ignored.
 */
package com.zenlazo.learn.app.kana.review.view.hwr

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.databinding.ItemKanaReviewHwrBinding
import kanaview.KanaReviewView
import viewext.setOnClick
import androidx.core.view.isVisible

class KanaHwrReviewView(
    context: Context,
    review: KanaReview,
    list: List<Kana>
) : KanaReviewView(context, review, list) {
    /**
     * Set only by a correct answer and never reset here.
     */
    var answered : Boolean = false
    /**
     * Assigned in initView; calling getView earlier throws.
     */
    lateinit var binding: ItemKanaReviewHwrBinding

    override fun getView(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        binding = ItemKanaReviewHwrBinding.inflate(LayoutInflater.from(context))

        binding.imageTipsSound.setOnClick {
            if (!answered) {
                playSound()
            }
        }

        binding.imageTips.setOnClick {
            if (!answered) {
                callbacks?.thirdCallback(review)
            }
        }

        binding.imageEasy.setOnClick {
            if (!answered) {
                callbacks?.fifthCallback(review)
            }
        }

        binding.imageTipsSound.isVisible = review.reviewStrategy.isShowTipsSoundBtn()

        binding.textQuestion.text = review.reviewStrategy.getQuestion(context,review)
        binding.textHideKana.text = review.kana.hiragana
        // Starts empty, so the first recognised character replaces the text rather than being
        // appended.
        binding.textKana.text = ""
        binding.hwrView.hwrListener = object : HandwritingView2.HwrListener {
            override fun onSelect(result: String) {
                if (!answered) {
                    val correctResult = review.reviewStrategy.getCorrectResult(review)
                    val textResult = binding.textKana.text.toString()

                    // For a two-character answer, a second character fills the second slot: with
                    // expected "きゃ", writing き then ゃ gives "きゃ", and writing again while two are
                    // shown keeps the first and replaces the second. Any other answer length just
                    // shows the latest result.
                    if (correctResult.length == 2 && textResult.isNotEmpty()) {
                        if (textResult.length >= correctResult.length) {
                            binding.textKana.text = "${textResult[0]}$result"
                        } else {
                            binding.textKana.text = "$textResult$result"
                        }
                    } else {
                        binding.textKana.text = result
                    }

                    if (binding.textKana.text.toString() == correctResult) {
                        answered = true
                        binding.textKana.setTextColor(context.getColor(R.color.teal_700))
                        callbacks?.firstCallback(review)
                    } else {
                        // A wrong attempt is only coloured red; onBack clears it for another try.
                        binding.textKana.setTextColor(context.getColor(R.color.red_600))
                    }
                }
            }

            override fun onBack() {
                if (!answered) {
                    binding.textKana.text = ""
                }
            }

            override fun onDelete() {

            }

            override fun onFail() {
                showToast("初始化失败，请提交反馈～")
            }
        }
    }
}
