/*
 * Dialog for writing or editing the note on one word, with the word id and any existing note
 * passed in through arguments. A missing id closes the dialog at once. Submitting rejects an empty
 * note, disables both buttons and calls updateWordNote. The result comes back through the app-wide
 * wordOpResult, not through this dialog's own view model: success closes the dialog, and failure
 * shows the error and re-enables the buttons.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import viewext.setOnClick
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import dialog.BaseDialogFragment

class DictWordNoteDialog : BaseDialogFragment() {

    private var binding: DialogNoteEditBinding? = null

    private val viewModel by viewModels<DictWordDetailViewModel>()

    private var wordId: String = ""
    private var note: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot close the dialog, so it closes only through its
        // buttons or the result observer.
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared once the view is gone, so the later binding!! calls are valid
        // only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            wordId = getString("bundle_key_id", "")
            note = getString("bundle_key_note", "")
            if (wordId.isEmpty()) {
                dismiss()
                return
            }
        }
        binding!!.apply {
            editNote.requestFocus()
            if (note.isNotEmpty()) {
                editNote.setText(note)
                // The cursor goes after the existing text so the user continues typing at the end.
                editNote.setSelection(note.length)
            }
            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                note = editNote.textString()
                if (note.isEmpty()) {
                    showFragmentToast("请输入你的单词笔记")
                    return@setOnClick
                }
                // Both buttons stay disabled until wordOpResult reports back, which blocks repeat
                // submits and cancelling mid-request.
                textCancel.isClickable = false
                textSubmit.isClickable = false

                viewModel.updateWordNote(wordId, note)
            }
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, while
        // the binding is still non-null.
        appViewModel.wordOpResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                dismiss()
            } else {
                showFragmentToast(it.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            }
        }
    }

}
