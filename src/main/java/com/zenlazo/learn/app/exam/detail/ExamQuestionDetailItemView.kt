/*
 * Builds one exam question's view from an ExamQuestionItem and keeps it in step with that item's
 * answer state. render fills the error count, the title, the image and one row per option, then
 * restores any selection and revealed answer held on the item. updateShowAnswerButton and
 * showRightAnswer read the option rows that render created, so render must run first.
 * showRightAnswer writes showRightAnswer back onto the item, so a later render rebuilds the
 * revealed state, and it notifies the listener only when asked to.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import coil.load
import coil.size.Scale
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.ClickActionListener
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.databinding.ItemExamQuestionDetailQuestionItemBinding
import com.zenlazo.learn.databinding.ItemExamQuestionOptionBinding
import app.util2.CommonUtils
import splitties.resources.drawable
import app.utils.AppUtils.Companion.setHtmlText
import viewext.gone
import viewext.invisible
import viewext.setOnClick
import viewext.visible

class ExamQuestionDetailItemView(context: Context) {

    /**
     * Inflated with no parent; the caller attaches root itself.
     */
    val binding = ItemExamQuestionDetailQuestionItemBinding.inflate(LayoutInflater.from(context), null, false)
    val root = binding.root

    /**
     * Filled by render in option order, so position i is option i; both currentSelectedOption and
     * a numeric rightAnswer index into this list.
     */
    val optionBindings = ArrayList<ItemExamQuestionOptionBinding>()

    /**
     * Called from showRightAnswer only when its notify argument is true.
     */
    var listener: RenderListener? = null

    interface RenderListener {

        fun onAnalysisRequested()

        /**
         * Fires when the show-answer button reveals the answer, not when render restores an
         * already revealed answer.
         */
        fun onRightAnswerShown()

    }

    fun render(item: ExamQuestionItem) {
        if (item.errorTimes > 0) {
            binding.textErrorTimes.visible()
            binding.textErrorTimes.text = "错${item.errorTimes}次"
        } else {
            binding.textErrorTimes.gone()
        }

        // With an HTML title the number goes inside the markup and the separate number view is
        // made invisible, keeping its space. replace acts on every "<p>", so "<p>Q</p>" with
        // originNo 3 becomes "<p>3. Q</p>".
        if (item.title.contains("<p>")) {
            binding.textOriginNo.invisible()
            val questionTitle =
                if (item.showOriginNo) {
                    item.title.replace("<p>", "<p>${item.originNo}. ")
                } else {
                    item.title
                }
            binding.textTitle.setHtmlText(questionTitle)
        } else {
            binding.textOriginNo.visible()
            binding.textOriginNo.text = "${item.originNo}."
            binding.textTitle.setHtmlText(item.title)
        }

        // An empty image path hides the image with invisible, so the layout keeps its space.
        if (item.image.isEmpty()) {
            binding.imageQuestion.invisible()
        } else {
            binding.imageQuestion.visible()
            binding.imageQuestion.load(CommonUtils.toCdnUrl(item.image)) {
                crossfade(true)
                scale(Scale.FILL)
            }
        }
        // The click handler is set even when the image is empty, and it posts the CDN form of the
        // path for preview.
        binding.imageQuestion.setOnClick {
            appViewModel.previewImageUrl.setValue(CommonUtils.toCdnUrl(item.image))
        }

        // Each row is inflated against the option layout for its layout params but is not attached
        // until addView below.
        if (item.options != null && item.options.isNotEmpty()) {
            item.options.forEachIndexed { index, s ->
                val itemOptionBinding =
                    ItemExamQuestionOptionBinding.inflate(
                        LayoutInflater.from(binding.layoutQuestionOption.context),
                        binding.layoutQuestionOption,
                        false
                    )
                // TOPIK levels label options with circled digits and other levels with letters;
                // any index past 3 gets an empty label.
                itemOptionBinding.textNo.text = if (item.level == "TOPIK I" ||
                    item.level == "TOPIK II"
                ) {
                    when (index) {
                        0 -> "①"

                        1 -> "②"

                        2 -> "③"

                        3 -> "④"

                        else -> ""
                    }
                } else {
                    when (index) {
                        0 -> "A"

                        1 -> "B"

                        2 -> "C"

                        3 -> "D"

                        else -> ""
                    }
                }
                itemOptionBinding.buttonOption.setHtmlText(s)
                // The click handler gets this view, the item and the option's index.
                itemOptionBinding.buttonOption.setOnClickListener(ClickActionListener(this, item, index))
                binding.layoutQuestionOption.addView(itemOptionBinding.root)
                optionBindings.add(itemOptionBinding)
            }
        }

        binding.textAnalysisTag.paint.isFakeBoldText = true

        // The button reveals the answer only once, and with notify true, so the listener hears
        // about it.
        binding.buttonShowAnswer.setOnClick {
            if (!item.showRightAnswer) {
                showRightAnswer(item, true)
            }
        }
        // In ANSWER mode the button is hidden. It stays invisible, keeping its space, only while
        // the error count is shown.
        if (item.mode == ExamPaperMode.ANSWER) {
            if (binding.textErrorTimes.isVisible) {
                binding.buttonShowAnswer.invisible()
            } else {
                binding.buttonShowAnswer.gone()
            }
        }
        // A selection of -1 or less means none, so the button is only updated after a choice, and
        // not in EXAM mode.
        if (item.currentSelectedOption >= 0 && item.mode !== ExamPaperMode.EXAM) {
            updateShowAnswerButton(item)
        }

        // The bounds check skips a stale index, for example a selection of 4 when only 4 rows
        // exist.
        if (item.currentSelectedOption >= 0 && item.currentSelectedOption < optionBindings.size) {
            for (i in optionBindings.indices) {
                optionBindings[i].buttonOption.isSelected = i == item.currentSelectedOption
            }
        }

        // Restores a revealed answer without notifying the listener.
        if (item.showRightAnswer) {
            showRightAnswer(item, false)
        }
    }

    /**
     * Returns at once if the answer is already revealed or the button is already visible.
     * Otherwise it labels the button by analysisOk and shows it only when item.answer is
     * non-empty.
     */
    fun updateShowAnswerButton(item: ExamQuestionItem) {
        if (item.showRightAnswer) {
            return
        }
        if (binding.buttonShowAnswer.isVisible) {
            return
        }

        if (item.analysisOk) {
            binding.buttonShowAnswer.text = "答案解析"
        } else {
            binding.buttonShowAnswer.text = "答案"
        }

        if (!item.answer.isNullOrEmpty()) {
            binding.buttonShowAnswer.visible()
        } else if (binding.textErrorTimes.isVisible) {
            binding.buttonShowAnswer.invisible()
        } else {
            binding.buttonShowAnswer.gone()
        }
    }

    /**
     * Marks the item as revealed and makes every option unclickable. If a valid option is
     * selected, it marks that choice right or wrong. It then fills and shows the analysis panel.
     */
    fun showRightAnswer(item: ExamQuestionItem, notify: Boolean) {
        item.showRightAnswer = true
        for (i in optionBindings.indices) {
            optionBindings[i].buttonOption.isClickable = false
        }

        if (item.currentSelectedOption >= 0 && item.currentSelectedOption < optionBindings.size) {
            val rightAnswerInt =
                try {
                    // rightAnswer is a zero-based index in text; "2" means the third option.
                    item.rightAnswer.toInt()
                } catch (e: Exception) {
                    // not an option index, nothing to mark
                    -1
                }
            if (rightAnswerInt >= 0 && rightAnswerInt < optionBindings.size) {
                val selectedBinding = optionBindings[item.currentSelectedOption]
                val selectedOptionImage = selectedBinding.imageOption
                val selectedOptionButton = selectedBinding.buttonOption
                // The check compares the selected index as text, so a selection of 1 with
                // rightAnswer "1" gets the check mark. An answer stored as "01" would parse to 1
                // but fail this match.
                if ("${item.currentSelectedOption}" == item.rightAnswer) {
                    selectedOptionImage.setImageResource(R.drawable.ic_circle_check_md)
                    selectedOptionImage.visible()
                    selectedOptionButton.isSelected = false
                    selectedOptionButton.isEnabled = false
                } else {
                    // A wrong choice gets a cross and the wrong background, and the right option
                    // below gets the check mark.
                    selectedOptionImage.setImageResource(R.drawable.ic_circle_xmark_md)
                    selectedOptionImage.visible()
                    selectedOptionButton.background =
                        selectedOptionButton.drawable(R.drawable.bg_exam_question_option_wrong)

                    // highlight right answer
                    val rightOptionBinding = optionBindings[rightAnswerInt]
                    rightOptionBinding.imageOption.setImageResource(R.drawable.ic_circle_check_md)
                    rightOptionBinding.imageOption.visible()
                    rightOptionBinding.buttonOption.isEnabled = false
                }
            }
        }

        binding.layoutAnalysis.visible()

        // Rebuilds the option label for the answer text. For example, "2" at TOPIK II gives
        // "正解：③", and "5" gives "正解：" with nothing after it. Text that is not a number is shown as
        // is, and empty text becomes "暂无答案".
        val rightAnswerText =
            try {
                val rightAnswerInt = item.rightAnswer.toInt()
                val right =
                    when (rightAnswerInt) {
                        0 ->
                            when (item.level) {
                                "TOPIK I", "TOPIK II" -> {
                                    "①"
                                }

                                else -> {
                                    "A"
                                }
                            }

                        1 ->
                            when (item.level) {
                                "TOPIK I", "TOPIK II" -> {
                                    "②"
                                }

                                else -> {
                                    "B"
                                }
                            }

                        2 ->
                            when (item.level) {
                                "TOPIK I", "TOPIK II" -> {
                                    "③"
                                }

                                else -> {
                                    "C"
                                }
                            }

                        3 ->
                            when (item.level) {
                                "TOPIK I", "TOPIK II" -> {
                                    "④"
                                }

                                else -> {
                                    "D"
                                }
                            }

                        else -> ""
                    }
                "正解：$right"
            } catch (e: Exception) {
                item.rightAnswer.ifEmpty {
                    "暂无答案"
                }
            }

        // With analysis, the answer is its own HTML paragraph followed by the analysis; without
        // it, only the plain answer text is shown.
        if (item.analysisOk) {
            binding.textAnalysisTag.text = "答案解析"
            binding.textAnalysis.setHtmlText("<p>$rightAnswerText</p><br>${item.analysis}")
        } else {
            binding.textAnalysisTag.text = "答案"
            binding.textAnalysis.text = rightAnswerText
        }

        val buttonNoAnswer = binding.buttonNoAnswer
        // A null option list leaves this button untouched. Otherwise the button is shown only for
        // a question with options and an empty answer.
        if (item.options != null) {
            if (!item.options.isNullOrEmpty() && item.answer.isNullOrEmpty()) {
                buttonNoAnswer.visible()
            } else {
                buttonNoAnswer.invisible()
            }
        }

        if (notify) {
            listener?.onRightAnswerShown()
        }
    }
}
