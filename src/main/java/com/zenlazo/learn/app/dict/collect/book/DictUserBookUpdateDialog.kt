/*
 * Shows a dialog that adds or renames a user book and can keep or clear its default flag. It reads
 * the book from the fragment arguments and checks the typed name. The edited book goes to the view
 * model, and on success the saved book is republished through appViewModel.updateBook so that list
 * observers reorder or refresh. While a save is pending, both buttons are disabled.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.content.res.Resources
import android.os.Bundle
import ui.base.ViewModelDialogFragment
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.hide
import viewext.setOnClick
import viewext.textString

class DictUserBookUpdateDialog : ViewModelDialogFragment<DictUserBookViewModel, DialogNoteEditBinding>() {
    /**
     * This is replaced by the "bundle_key_book" argument when one is present; otherwise this
     * placeholder is filled with the typed name and submitted as a new book.
     */
    var userBook : DUserBook = DUserBook("", 0, 0, false, false)
    /**
     * These are snapshots of the name and def taken at load time, used by the submit handler to
     * reject an unchanged save.
     */
    private var originalName = ""
    private var originalDef = 0
    override fun initView(savedInstanceState: Bundle?) {
        // The dialog is not cancelable, so only the cancel button or a successful save closes it.
        this.isCancelable = false
        arguments?.apply {
            getSerializable("bundle_key_book")?.let {
                userBook = it as DUserBook
                originalName = userBook.name
                originalDef = userBook.def
            }
        }
        // 90dp converted to pixels
        binding.editNote.layoutParams.height =
            (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.editNote.requestFocus()
        binding.textTitle.text = "添加收藏本"
        binding.editNote.hint = "请输入收藏本名称"
        if (userBook.name.isNotEmpty()) {
            binding.textTitle.text = "收藏本重命名"
            binding.editNote.setText(userBook.name)
            binding.editNote.setSelection(userBook.name.length)
            binding.checkboxDefault.isChecked = userBook.def == 1
        }
        // The default option is shown only when the book being edited already has def 1.
        if (userBook.def != 1) {
            binding.layoutDefault.hide()
        }
        binding.textCancel.setOnClick {
            dismiss()
        }
        binding.textSubmit.setOnClick {
            val name = binding.editNote.textString()
            if (name.isEmpty()) {
                showFragmentToast("请输入收藏本名称")
                return@setOnClick
            }
            // The length is counted in UTF-16 chars, so a name of 20 Chinese characters passes and
            // one of 21 is rejected.
            if (name.length > 20) {
                showFragmentToast("收藏本名称不能超过20个字")
                return@setOnClick
            }
            // For example, submitting the original name with the checkbox left as loaded shows
            // "未修改" and sends no request.
            if (name == originalName && originalDef == (if (binding.checkboxDefault.isChecked) 1 else 0)) {
                showFragmentToast("未修改")
                return@setOnClick
            }
            userBook.def = if (binding.checkboxDefault.isChecked) 1 else 0
            userBook.name = name
            // Both buttons stay disabled while the save runs, which blocks duplicate submissions;
            // the error callback enables them again.
            binding.textCancel.isClickable = false
            binding.textSubmit.isClickable = false
            viewModel.addUpdateUserBook(userBook)
        }
    }

    override fun createObserver() {
        viewModel.saveResult.observe(viewLifecycleOwner) {
            it.parseState({ book ->
                dismiss()
                // The saved book is broadcast so that userBookDataObserver inserts it, moves it or
                // renames it in any observing list.
                appViewModel.updateBook.setValue(book)
            }, { err ->
                showFragmentToast(err.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

}
