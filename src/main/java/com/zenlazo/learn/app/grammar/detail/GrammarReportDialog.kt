/*
 * Lets the user report an error in a grammar item. The dialog reads the item id from its arguments
 * and takes a typed description. On submit it sends a report through grammarErrorReport. It then
 * watches operationResult, and on success it shows a thank-you toast and closes. On error it shows
 * the message and lets the user try again.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import viewext.setOnClick
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding

class GrammarReportDialog : DialogFragment() {

    private var _binding: DialogNoteEditBinding? = null
    /**
     * This getter throws if it is read outside the view's lifetime, because onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes this instance to the dialog itself, so operationResult reflects only
     * this dialog's requests.
     */
    private val viewModel: GrammarDetailViewModel by viewModels()

    private var itemId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The back key and outside taps do not close the dialog; it closes only through cancel or
        // a successful submit.
        isCancelable = false
        _binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        // When there are no arguments at all, itemId stays empty and the dialog still opens. Only
        // a bundle whose id is missing or empty closes it.
        if (args != null) {
            itemId = args.getString("bundle_key_id", "")
            if (itemId.isEmpty()) {
                dismiss()
                return
            }
        }

        binding.textTitle.text = "语法报错"
        binding.editNote.hint = "请简单描述一下语法错误"
        binding.editNote.requestFocus()
        binding.textCancel.setOnClick {
            dismiss()
        }
        binding.textSubmit.setOnClick {
            val note = binding.editNote.textString()
            if (note.isEmpty()) {
                showFragmentToast("请简单描述一下语法错误")
                return@setOnClick
            }
            // Both buttons are blocked while the request runs so the user cannot submit twice or
            // cancel midway. The onError branch unblocks them.
            binding.textCancel.isClickable = false
            binding.textSubmit.isClickable = false
            // The same itemId goes under both grammarId and wordId.
            viewModel.grammarErrorReport(hashMapOf("grammarId" to itemId, "wordId" to itemId, "desc" to note))
        }
        // The observer is tied to viewLifecycleOwner, so it stops along with the view whose
        // binding it touches.
        viewModel.operationResult.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.parseState(
                onSuccess =  {
                    showFragmentToast("感谢您的反馈，我们会尽快处理")
                    dismiss()
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                    binding.textCancel.isClickable = true
                    binding.textSubmit.isClickable = true
                }
            )
        })
    }
}
