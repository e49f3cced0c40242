/*
 * Collects a short text report about an example sentence for the word id passed in the arguments
 * and sends it through the detail view model. Submitting disables both buttons while the request
 * runs. The observed result then either shows a thanks toast and closes the dialog, or shows the
 * error message and re-enables the buttons. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import dialog.BaseDialogFragment
import viewext.textString
import viewext.setOnClick

class DictExampleReportDialog : BaseDialogFragment() {

    private val viewModel by viewModels<DictWordDetailViewModel>()

    private var _binding: DialogNoteEditBinding? = null

    private var wordId = ""
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps do not close the dialog, so it closes only through its
        // buttons or the result.
        isCancelable =  false
        _binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // When arguments exist but hold no non-empty id, the dialog closes before any view setup.
        if (null != bundle) {
            wordId = bundle.getString("bundle_key_id", "")
            if (wordId.isEmpty()) {
                dismiss()
                return
            }
        }

        binding.textTitle.text = "例句报错"
        binding.editNote.hint = "请简单描述一下例句错误"

        binding.editNote.requestFocus()

        binding.textCancel.setOnClick {
            dismiss()
        }

        binding.textSubmit.setOnClick {
            val note = binding.editNote.textString()
            if (note.isEmpty()) {
                showFragmentToast("请简单描述一下例句错误")
                return@setOnClick
            }

            // Both buttons stay disabled until the result arrives, which blocks repeat
            // submissions; only the error branch turns them back on.
            binding.textCancel.isClickable = false
            binding.textSubmit.isClickable = false
            viewModel.exampleErrorReport(wordId, note)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after it is cleared.
        viewModel.exampleCollectResult.observe(viewLifecycleOwner) { uiState ->
            uiState.parseState(onSuccess = {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, onError = { error: AppException ->
                showFragmentToast(error.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }

    }

}
