/*
 * Dialog for editing the note on one exam question. The question id and any existing note come
 * from the arguments, and an empty id dismisses the dialog. Submit sends a non-empty text with
 * userId and questionId through the view model's launchRequest and disables both buttons. A result
 * on appViewModel.wordOpResult then either closes the dialog or shows the error and re-enables the
 * buttons.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.launchRequest
import viewext.setOnClick
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import ui.base.ViewModelDialogFragment

class ExamQuestionNoteDialog : ViewModelDialogFragment<ExamQuestionDetailViewModel, DialogNoteEditBinding>() {

    private var questionId = ""
    /**
     * Holds the prefilled note at first and is overwritten with the edited text on submit, which
     * is the value the request sends.
     */
    private var note = ""

    override fun onViewModelReady() {
        arguments?.apply {
            questionId = getString("bundle_key_id", "")
            note = getString("bundle_key_note", "")
            if (questionId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun createObserver() {
        appViewModel.wordOpResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                dismiss()
            } else {
                this@ExamQuestionNoteDialog.showFragmentToast(result.errorMsg)
                // Both buttons were disabled on submit, so re-enabling them here lets the user
                // retry after a failure.
                binding.textCancel.setClickable(true)
                binding.textSubmit.setClickable(true)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.editNote.hint = "请在此输入你的试题笔记（300个字符内）"
        binding.editNote.requestFocus()
        if(note.isNotEmpty()) {
            binding.editNote.setText(note)
            // Puts the cursor after the last character of the prefilled note.
            binding.editNote.setSelection(note.length)
        }
        binding.textCancel.setOnClick {
            dismiss()
        }
        binding.textSubmit.setOnClick {
            note = binding.editNote.textString()
            if(note.isEmpty()) {
                showFragmentToast("请输入你的试题笔记")
                return@setOnClick
            } else {
                // Disabling both buttons keeps a second submit or a cancel from running while the
                // request is pending.
                binding.textCancel.isClickable = false
                binding.textSubmit.isClickable = false
                viewModel.run {
                    launchRequest(
                        block = { UpdateExamQuestionNoteRequest(
                            hashMapOf(
                                "userId" to AccountHelper.getUserId(),
                                "questionId" to questionId,
                                "note" to note,
                            )
                        ).execute() },
                        success = UpdateExamQuestionNoteSuccess(questionId, note),
                        error = UpdateExamQuestionNoteFailure(questionId, note)
                    )
                }
            }
        }
    }
}
