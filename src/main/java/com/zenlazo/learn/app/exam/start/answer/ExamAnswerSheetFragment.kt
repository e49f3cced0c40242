/*
 * Shows a bottom-sheet answer card for the exam in progress, reading the question tree (ctype,
 * then section, then single) from the activity-scoped ExamStartViewModel. initView walks that tree
 * twice. The first pass tallies correct, wrong and unanswered counts for the header. The second
 * inflates one numbered cell per single, styled by its state. Tapping a cell posts that single on
 * appViewModel.answerEvent and dismisses the sheet.
 */
package com.zenlazo.learn.app.exam.start.answer

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import splitties.resources.drawable
import viewext.themeColor
import ui.base.BaseBottomSheetFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentExamAnswerSheetBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetCtypeBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetSingleBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetStypeBinding
import viewext.hide
import viewext.show
import viewext.setOnClick

class ExamAnswerSheetFragment:
    BaseBottomSheetFragment<BaseViewModel, FragmentExamAnswerSheetBinding>() {

    /**
     * Scoped to the host activity, so it holds the same questionCache the exam screen filled; this
     * sheet only reads it.
     */
    private val viewModel2: ExamStartViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Tallies for the header: singles in states ERROR, DONE, CORRECT and NOT give error=1,
        // correct=2, notDone=1. Any state other than ERROR, CORRECT or DONE counts as notDone, and
        // an empty cache leaves all three at zero.
        var correct = 0
        var error = 0
        var notDone = 0
        viewModel2.questionCache.forEach { ctype ->
            ctype.sections.forEach { section ->
                section.singles.forEach { single ->
                    // question types 3 and 4 are left out of the counts
                    if (single.questionType != 3 && single.questionType != 4) {
                        when (single.state) {
                            ExamAnswerState.ERROR -> error++
                            ExamAnswerState.CORRECT, ExamAnswerState.DONE -> correct++
                            else -> notDone++
                        }
                    }
                }
            }
        }
        // Exam mode hides right and wrong, showing only answered (correct, which holds CORRECT
        // plus DONE) and unanswered. Other modes show answered right, answered wrong and
        // unanswered, with the "answered" label hidden.
        if(viewModel2.mode == ExamPaperMode.EXAM){
            binding.textCorrect.hide()
            binding.textError.hide()
            binding.textDone.show()
            binding.textNotDo.show()
            binding.textNotDo.text = "未答 $notDone"
            binding.textDone.text = "已答 $correct"
        }else{
            binding.textCorrect.show()
            binding.textError.show()
            binding.textDone.hide()
            binding.textNotDo.show()
            binding.textNotDo.text = "未答 $notDone"
            binding.textCorrect.text = "答对 $correct"
            binding.textError.text = "答错 $error"
        }

        binding.toolbar.setNavigationClickListener {
            dismiss()
        }

        // Second pass builds the visible sheet; unlike the counts above, it also renders question
        // types 3 and 4.
        viewModel2.questionCache.forEach { ctype ->
            val parent = binding.layoutAnswerSheet
            val ctx = parent.context
            // One listener is shared by every cell of this ctype. It sends the tapped single
            // through postValue, so observers receive it asynchronously on the main thread, and
            // then closes the sheet.
            val listener = object : OnSingleClickListener {
                override fun onSingleClick(single: ExamAnswerSheetSingle) {
                    appViewModel.answerEvent.postValue(single)
                    dismiss()
                }
            }
            // Inflated without a parent and attached to layoutAnswerSheet only after all of its
            // sections have been filled in.
            val ctypeView = ItemExamAnswerSheetCtypeBinding.inflate(LayoutInflater.from(ctx), null, false)
            ctypeView.textCtype.text = ctype.title
            ctype.sections.forEach { section ->
                val sectionView = ItemExamAnswerSheetStypeBinding.inflate(LayoutInflater.from(ctx), null, false)
                sectionView.textStype.text = section.title
                // Each cell is inflated against layoutSingle so it gets that container's layout
                // params, but attachToParent is false, so the addView below is what actually
                // attaches it.
                section.singles.forEach { single ->
                    val singleView = ItemExamAnswerSheetSingleBinding.inflate(
                        LayoutInflater.from(sectionView.layoutSingle.context),
                        sectionView.layoutSingle,
                        false
                    )
                    singleView.textSingle.text = single.originNo
                    // NOT, DONE and CORRECT each get their own text colour and drawable; ERROR and
                    // any other state share the error drawable.
                    when (single.state) {
                        ExamAnswerState.NOT -> {
                            singleView.textSingle.setTextColor(
                                singleView.textSingle.context.themeColor(R.attr.black_d1)
                            )
                            singleView.textSingle.background = singleView.textSingle.drawable(R.drawable.exam_answer_state_not)
                        }

                        ExamAnswerState.DONE -> {
                            singleView.textSingle.setTextColor(
                                singleView.textSingle.context.themeColor(R.attr.white)
                            )
                            singleView.textSingle.background =
                                singleView.textSingle.drawable(R.drawable.exam_answer_state_done)
                        }
                        ExamAnswerState.CORRECT -> {
                            singleView.textSingle.setTextColor(
                                singleView.textSingle.context.themeColor(R.attr.white)
                            )
                            singleView.textSingle.background =
                                singleView.textSingle.drawable(R.drawable.exam_answer_state_correct)
                        }
                        else -> {
                            singleView.textSingle.setTextColor(
                                singleView.textSingle.context.themeColor(R.attr.white)
                            )
                            singleView.textSingle.background =
                                singleView.textSingle.drawable(R.drawable.exam_answer_state_error)
                        }
                    }
                    // Binds this cell's single into the shared listener, so a tap reports exactly
                    // which question was picked.
                    singleView.textSingle.setOnClick(
                        ExamAnswerSheetCTypeClickListener(listener, single)
                    )
                    sectionView.layoutSingle.addView(singleView.root)
                }
                ctypeView.layoutStype.addView(sectionView.root)
            }
            parent.addView(ctypeView.root)
        }

    }

    override fun initData() {

    }

    /**
     * Fixed height value handed to the base bottom-sheet class.
     */
    override fun getSheetHeight(): Float {
        return 500f
    }
}
