/*
 * Dialog for reporting an error in one exam question, reusing the note-edit layout with its own
 * title and hint. The question id comes from the arguments, and an empty id dismisses the dialog.
 * Submit sends questionId and the description through launchRequest, with the view model's
 * noteResult as the target state. The observer turns that state into a thank-you toast and
 * dismissal, or into an error toast with both buttons re-enabled.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.parseState
import viewext.setOnClick
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import ui.base.ViewModelDialogFragment

class ExamQuestionReportDialog : ViewModelDialogFragment<ExamQuestionDetailViewModel, DialogNoteEditBinding>() {

    private var questionId = ""

    override fun onViewModelReady() {
        arguments?.apply {
            questionId = getString("bundle_key_id", "")
            if (questionId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun createObserver() {
        // The same noteResult that launchRequest fills below drives this observer, so its handling
        // decides when the dialog closes.
        viewModel.noteResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            },{ error ->
                showFragmentToast(error.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.textTitle.text = "试题报错"
        binding.editNote.hint = "请描述一下试题错误"
        binding.editNote.requestFocus()
        binding.textCancel.setOnClick {
            dismiss()
        }
        binding.textSubmit.setOnClick {
            val desc = binding.editNote.textString()
            // An empty description only shows a toast, so nothing is sent and the buttons stay
            // enabled.
            if(desc.isEmpty()) {
                showFragmentToast("请简单描述一下试题错误")
            } else {
                // Both buttons stay disabled until the noteResult observer handles the outcome.
                binding.textCancel.isClickable = false
                binding.textSubmit.isClickable = false
                viewModel.run {
                    launchRequest(
                        block = { ExamQuestionErrorReportRequest(
                            hashMapOf(
                                "questionId" to questionId,
                                "desc" to desc,
                            )
                        ).execute() },
                        state = noteResult
                    )
                }
            }
        }
    }
}
