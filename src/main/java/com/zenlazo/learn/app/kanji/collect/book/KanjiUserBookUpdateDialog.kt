/*
 * A dialog for adding or renaming a KanjiUserBook. It reads the book from the fragment arguments
 * and pre-fills the field when the book already has a name. On submit it checks the name, writes
 * the name and default flag into the book, locks both buttons and asks the view model to save. The
 * observer of bookState then either dismisses the dialog and broadcasts the saved book app-wide,
 * or shows the error and unlocks the buttons.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.content.res.Resources
import android.os.Bundle
import ui.base.ViewModelDialogFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.gone
import viewext.setOnClick
import viewext.textString

class KanjiUserBookUpdateDialog : ViewModelDialogFragment<KanjiUserBookViewModel,DialogNoteEditBinding>(){

    /**
     * 传入的收藏本数据
     */
    private var userBook: KanjiUserBook = KanjiUserBook("", 0, 0, false)

    /**
     * These values are captured before editing because userBook itself is overwritten on submit,
     * and they are what the no-change check compares against.
     */
    private var originalName = ""
    private var originalDef = 0

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false
        // With no argument, the empty default book remains, so the dialog opens in add mode.
        arguments?.getSerializable("bundle_key_book")?.let { userBook = it as KanjiUserBook }
        originalName = userBook.name
        originalDef = userBook.def
        // Converts 90dp to pixels with rounding; at density 2.0 this gives 180.5, which truncates
        // to 180.
        binding.editNote.layoutParams.height = (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.editNote.requestFocus()
        binding.textTitle.text = "添加收藏本"
        binding.editNote.hint = "请输入收藏本名称"
        if (userBook.name.isNotEmpty()) {
            binding.textTitle.text = "收藏本重命名"
            binding.editNote.setText(userBook.name)
            binding.editNote.setSelection(userBook.name.length)
            binding.checkboxDefault.isChecked = userBook.def == 1
        }
        // The default row is shown only when the book is already the default one.
        if (userBook.def != 1) binding.layoutDefault.gone()
        binding.textCancel.setOnClick {
            dismiss()
        }
        binding.textSubmit.setOnClick {
            val name = binding.editNote.textString().trim()
            if (name.isEmpty()){
                showFragmentToast("请输入收藏本名称")
                return@setOnClick
            }
            if (name.length > 20){
                showFragmentToast("收藏本名称不能超过20个字")
                return@setOnClick
            }
            // For example, if the name is the same, originalDef is 1 and the box is still checked,
            // nothing is sent.
            if (name == originalName && originalDef == (if (binding.checkboxDefault.isChecked) 1 else 0)) {
                showFragmentToast("未修改")
                return@setOnClick
            }
            userBook.def = if (binding.checkboxDefault.isChecked) 1 else 0
            userBook.name = name
            // Both buttons stay locked until the save fails, which stops repeat submits and
            // closing while a request is pending.
            binding.textCancel.isClickable = false
            binding.textSubmit.isClickable = false
            viewModel.addUpdateUserBook(userBook)
        }
    }

    override fun createObserver() {
        viewModel.bookState.observe(viewLifecycleOwner) { result ->
            result.parseState(onSuccess = {
                dismiss()
                appViewModel.kanjiUserBookChanged.setValue(it)
            },onError = {
                showFragmentToast(it.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

}
