/*
 * Non-cancelable dialog for writing or editing the note of one grammar item. It reads the id and
 * any existing note from the arguments and dismisses at once when the id is empty. Submit sends
 * non-empty text to updateGrammarNote and disables both buttons. The shared
 * appViewModel.wordOpResult then either dismisses the dialog or shows the error and re-enables the
 * buttons.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import dialog.BaseDialogFragment
import viewext.onSingleClick
import viewext.textString

class GrammarNoteDialog : BaseDialogFragment() {

    /**
     * Starts as the note passed in and is overwritten with the edited text on submit.
     */
    private var note: String = ""
    private var grammarId: String = ""

    private var binding: DialogNoteEditBinding? = null

    private val grammarViewModel by viewModels<GrammarDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With this false, back presses and outside touches do not close the dialog; only the
        // cancel button or a successful result does.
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
        // 传进来为空的直接返回
        arguments?.apply {
            grammarId = getString("bundle_key_id", "")
            note = getString("bundle_key_note", "")
            // The return leaves onViewCreated, so no buttons or result observer are set up for a
            // dismissed dialog.
            if (grammarId.isEmpty()) {
                dismiss()
                return
            }
        }
        binding!!.apply {
            editNote.hint = "请在此输入你的语法笔记（300个字符内）"
            editNote.requestFocus()

            if (note.isNotEmpty()) {
                editNote.setText(note)
                // Puts the cursor after the prefilled text.
                editNote.setSelection(note.length)
            }
            textCancel.onSingleClick {
                dismiss()
            }
            textSubmit.onSingleClick {
                note = editNote.textString()
                // Empty input shows a toast and sends no request.
                if (note.isEmpty()) {
                    showFragmentToast("请输入你的语法笔记")
                    return@onSingleClick
                }
                // Both buttons stay disabled until wordOpResult reports, which blocks duplicate
                // submits.
                textCancel.setClickable(false)
                textSubmit.setClickable(false)
                grammarViewModel.updateGrammarNote(grammarId, note)
            }
        }

        // The result comes from the app-wide view model, observed only while this view exists.
        appViewModel.wordOpResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                dismiss()
            } else {
                showFragmentToast(it.errorMsg)
                binding!!.textCancel.setClickable(true)
                binding!!.textSubmit.setClickable(true)
            }
        }
    }
}
