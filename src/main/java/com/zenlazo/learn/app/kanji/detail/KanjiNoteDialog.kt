/*
 * Dialog for writing or editing a kanji note; the arguments carry the kanji id and an optional
 * existing note. onViewModelReady reads them and dismisses at once when the id is empty. initView
 * prefills the editor and sends a non-empty note through updateKanjiNote. The outcome is read from
 * the app-wide wordOpResult rather than from this dialog's view model, so any result posted there
 * while the dialog is open closes it or unlocks its buttons.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.onSingleClick
import viewext.textString
import ui.base.ViewModelDialogFragment

/**
 * 汉字笔记编辑
 */
class KanjiNoteDialog : ViewModelDialogFragment<KanjiDetailViewModel, DialogNoteEditBinding>() {

    var kanjiId: String = ""

    /**
     * Holds the prefilled note first, then is overwritten with the submitted text.
     */
    var note: String = ""

    override fun initData() {
        appViewModel.wordOpResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                dismiss()
            } else {
                showFragmentToast(it.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            }
        }
    }

    override fun onViewModelReady() {
        arguments?.apply {
            // A missing key falls back to "", so an absent id is treated the same as an empty one.
            kanjiId = getString("bundle_key_id", "")
            note = getString("bundle_key_note", "")
            if (kanjiId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            editNote.hint = "请在此输入你的汉字笔记（300个字符内）"
            editNote.requestFocus()
            if (note.isNotEmpty()) {
                editNote.setText(note)
                // Places the cursor after the last character; for a note "abc" the selection is 3.
                editNote.setSelection(note.length)
            }
            textCancel.onSingleClick {
                dismiss()
            }
            textSubmit.onSingleClick {
                note = editNote.textString()
                if (note.isEmpty()) {
                    showFragmentToast("请输入你的汉字笔记")
                    return@onSingleClick
                }
                // Both buttons stay locked until wordOpResult reports. A failure unlocks them,
                // and a success dismisses the dialog.
                binding.textCancel.isClickable = false
                binding.textSubmit.isClickable = false
                viewModel.updateKanjiNote(kanjiId, note)
            }
        }
    }
}
