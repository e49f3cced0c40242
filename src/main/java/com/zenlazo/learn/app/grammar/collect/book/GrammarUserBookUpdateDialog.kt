/*
 * Creates or renames a grammar collection book. It takes the book from the fragment arguments and
 * checks the typed name, then sends the name, book id and default flag to the view model's
 * addUpdateUserBook. The saveResult observer then either closes the dialog and publishes the saved
 * book on appViewModel's grammarUserBookUpdateEvent, or shows the error and makes both buttons
 * clickable again.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.content.res.Resources
import android.os.Bundle
import ui.base.ViewModelDialogFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.gone
import viewext.setOnClick
import viewext.textString

class GrammarUserBookUpdateDialog : ViewModelDialogFragment<GrammarUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * With no book argument this empty-named placeholder stays, and the empty name puts the dialog
     * in "add" mode.
     */
    private var userBook = GrammarUserBook("", 0, 0, false)
    /**
     * Values from before any edit, taken in initView; submit compares against them to reject a
     * save that changes nothing.
     */
    private var originalName = ""
    private var originalDef = 0

    override fun createObserver() {
        viewModel.saveResult.observe(viewLifecycleOwner) {
            it.parseState({ book ->
                dismiss()
                appViewModel.grammarUserBookUpdateEvent.setValue(book)
            },{ error ->
                showFragmentToast(error.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false
        arguments?.getSerializable("bundle_key_book")?.let {
            userBook = it as GrammarUserBook
        }
        originalName = userBook.name
        originalDef = userBook.def
        // Converts 90 dp to pixels with rounding, e.g. density 2.0 gives 180.5, which becomes 180.
        binding.editNote.layoutParams.height = (90 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.editNote.requestFocus()

        binding.textTitle.text = "添加收藏本"
        binding.editNote.hint = "请输入收藏本名称"
        if(userBook.name.isNotEmpty()){
            binding.textTitle.text = "收藏本重命名"
            binding.editNote.setText(userBook.name)
            binding.editNote.setSelection(userBook.name.length)
            binding.checkboxDefault.isChecked = userBook.def == 1
        }
        // Only the default book shows the "default" option
        if (userBook.def != 1){
            binding.layoutDefault.gone()
        }
        binding.textCancel.setOnClick {
            dismiss()
        }
        binding.textSubmit.setOnClick {
            val content = binding.editNote.textString();
            if (content.isEmpty()) {
                showFragmentToast("请输入收藏本名称")
                return@setOnClick
            }
            // length counts UTF-16 code units, so a name of 20 common Chinese characters passes.
            if (content.length > 20) {
                showFragmentToast("收藏本名称不能超过20个字")
                return@setOnClick
            }
            val default = if (binding.checkboxDefault.isChecked) 1 else 0
            // For a book whose def is not 1 the checkbox is hidden and unchecked, so only a name
            // change gets past this check.
            if (content == originalName && originalDef == default) {
                showFragmentToast("未修改")
                return@setOnClick
            }
            userBook.def = default
            userBook.name = content
            // Blocks repeated submits while the request runs; only the error path in
            // createObserver restores them.
            binding.textCancel.isClickable = false
            binding.textSubmit.isClickable = false
            viewModel.addUpdateUserBook(
                hashMapOf("name" to userBook.name, "bookId" to userBook.objectId, "def" to default.toString())
            )
        }
    }

}
