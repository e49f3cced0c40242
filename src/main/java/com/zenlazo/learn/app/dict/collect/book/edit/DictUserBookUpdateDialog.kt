/*
 * Shows a dialog that either adds a new user book or renames the book passed under
 * bundle_key_book. onViewCreated reads that argument, prefills the text field in rename mode, and
 * checks the input on submit before calling the view model. The saveResult observer closes the
 * dialog and posts the saved book on success. On error it shows a toast and turns the buttons back
 * on.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.collect.book.DictUserBookViewModel
import com.zenlazo.learn.app.dict.common.DUserBook
import viewext.setOnClick
import com.zenlazo.learn.common.ext.parseState
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import dialog.BaseDialogFragment

class DictUserBookUpdateDialog : BaseDialogFragment() {

    private val viewModel by viewModels<DictUserBookViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! accesses depend on that
     * window.
     */
    private var binding: DialogNoteEditBinding? = null

    private var book: DUserBook? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps cannot close it, so it closes only through Cancel or a
        // successful save.
        this.isCancelable = false
        this.binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this argument, book stays null and the dialog stays in add mode with the add
        // title and an empty field.
        arguments?.getSerializable("bundle_key_book")?.let {
            book = it as DUserBook
        }

        binding!!.run {

            // 90dp converted to pixels
            editNote.layoutParams.height =
                (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            editNote.requestFocus()
            textTitle.text = "添加收藏本"
            editNote.hint = "请输入收藏本名称"

            book?.let {
                textTitle.text = "收藏本重命名"
                editNote.setText(it.name)
                // Puts the cursor after the existing name, so typing extends it instead of
                // replacing it.
                editNote.setSelection(it.name.length)
            }

            textCancel.setOnClick {
                dismiss()
            }

            textSubmit.setOnClick {
                val content = editNote.textString()
                if (content.isEmpty()) {
                    showFragmentToast("请输入收藏本名称")
                    return@setOnClick
                }
                // length counts UTF-16 chars, so a name of 20 Chinese characters passes and one of
                // 21 is rejected.
                if (content.length > 20) {
                    showFragmentToast("收藏本名称不能超过20个字")
                    return@setOnClick
                }
                // In add mode book?.name is null, so this check never blocks a new name.
                if (content == book?.name) {
                    showFragmentToast("名称未修改")
                    return@setOnClick
                }
                // Both buttons stay unclickable until saveResult reports back. This stops double
                // submits and cancelling while a request is in flight. Only the error branch makes
                // them clickable again.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                book?.let {
                    viewModel.updateUserBook(0, content, it.objectId)
                } ?: run {
                    viewModel.addUserBook(content)
                }
            }
        }

        viewModel.saveResult.observe(viewLifecycleOwner) {
            it.parseState({ data ->
                dismiss()
                // Other screens get the saved book through updateBook.
                appViewModel.updateBook.postValue(data)
            }, { err ->
                showFragmentToast(err.errorMsg)
                binding!!.textCancel.isClickable = true
                binding!!.textSubmit.isClickable = true
            })
        }
    }
}
