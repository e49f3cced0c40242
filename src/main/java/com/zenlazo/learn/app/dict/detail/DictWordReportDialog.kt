/*
 * Dialog for reporting an error in one word. It reuses the note-editing layout, retitled, and
 * takes the word id from arguments, closing at once if the id is empty. Submitting rejects an
 * empty description, disables both buttons and sends the report with wordErrorReport. The outcome
 * arrives on the view model's dictWordCollectResult and is split by parseState: success shows a
 * thank-you toast and closes, and failure shows the error message and re-enables the buttons for
 * another try.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.common.ext.showFragmentToast
import viewext.setOnClick
import com.zenlazo.learn.common.ext.parseState
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import dialog.BaseDialogFragment

class DictWordReportDialog : BaseDialogFragment() {

    private var binding: DialogNoteEditBinding? = null

    private val viewModel by viewModels<DictWordDetailViewModel>()

    private var wordId: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            wordId = getString("bundle_key_id", "")
            if (wordId.isEmpty()) {
                dismiss()
                return
            }
        }
        binding!!.apply {
            // The shared note layout is relabelled here, and the hint matches the empty-input
            // toast below.
            textTitle.text = "单词报错"
            editNote.hint = "请简单描述一下单词错误"
            editNote.requestFocus()

            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                val desc = editNote.textString()
                if (desc.isEmpty()) {
                    showFragmentToast("请简单描述一下单词错误")
                    return@setOnClick
                }
                // The buttons stay disabled until dictWordCollectResult delivers a result, so the
                // report cannot be sent twice.
                textCancel.isClickable = false
                textSubmit.isClickable = false

                viewModel.wordErrorReport(wordId, desc)
            }
        }

        viewModel.dictWordCollectResult.observe(viewLifecycleOwner) {
            // parseState takes the state, then the success callback, then the error callback,
            // which receives the failure carrying errorMsg.
            parseState(
                it,
                {
                    showFragmentToast("感谢您的反馈，我们会尽快处理")
                    dismiss()
                },
                {
                    showFragmentToast(it.errorMsg)
                    binding!!.textCancel.isClickable = true
                    binding!!.textSubmit.isClickable = true
                }
            )
        }
    }

}
