/*
 * Dialog for creating or renaming a question book, given a serialized book under
 * "bundle_key_book". initView prefills and validates the input, writes the changes into userBook
 * and hands it to the view model. createObserver waits on updateUserBookResult. On success it
 * dismisses and publishes the saved book to appViewModel.userBookSaved; on failure it toasts the
 * error and re-enables both buttons. The buttons stay disabled between submit and result, so a
 * second request cannot start.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.content.res.Resources
import android.os.Bundle
import ui.base.ViewModelDialogFragment
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.gone
import viewext.textString

class ExamQuestionUserBookUpdateDialog : ViewModelDialogFragment<ExamQuestionUserBookViewModel, DialogNoteEditBinding>() {

    var userBook = ExamQuestionUserBook("", 0, 0, false)
    /**
     * Snapshots taken in initView before any edit. The unchanged check compares against these
     * rather than userBook, which submit overwrites even if the request later fails.
     */
    private var originalName = ""
    private var originalDef = 0

    override fun createObserver() {
        viewModel.updateUserBookResult.observe(viewLifecycleOwner) { it ->
            it.parseState({ book ->
                dismiss()
                appViewModel.userBookSaved.value = book
            }, {
                showFragmentToast(it.errorMsg)
                binding.textCancel.setClickable(true);
                binding.textSubmit.setClickable(true)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog; only Cancel or a successful save
        // does.
        isCancelable = false
        // 获取传来的Bundle对象
        val arguments = arguments
        // 从Bundle对象中获取数据
        if (arguments != null) {
            val myObject = arguments.getSerializable("bundle_key_book")
            if (myObject != null) {
                userBook = myObject as ExamQuestionUserBook
            }
        }
        originalName = userBook.name
        originalDef = userBook.def

        with(binding) {
            val d = Resources.getSystem().displayMetrics.density
            // Converts 90 dp to pixels with rounding from the system display density; for example,
            // density 2.75 gives 247.5 + 0.5, which truncates to 248.
            editNote.layoutParams.height = (90 * d + 0.5f).toInt()
            editNote.requestFocus()
            textTitle.text = "添加收藏本"
            editNote.hint = "请输入收藏本名称"
            // A non-empty name switches to rename mode and prefills the text, the cursor at its
            // end and the checkbox.
            if (userBook.name.isNotEmpty()) {
                textTitle.text = "收藏本重命名"
                editNote.setText(userBook.name)
                editNote.setSelection(userBook.name.length)
                checkboxDefault.isChecked = userBook.def == 1
            }
            // 非默认收藏本不显示默认选项
            if (userBook.def != 1) {
                layoutDefault.gone()
            }
            // 取消按钮点击事件
            textCancel.setOnClick {
                dismiss()
            }

            // 提交按钮点击事件
            textSubmit.setOnClick {
                val content = editNote.textString()
                if (content.isEmpty()) {
                    showFragmentToast("请输入收藏本名称")
                    return@setOnClick
                }
                if (content.length > 20) {
                    showFragmentToast("收藏本名称不能超过20个字")
                    return@setOnClick
                }
                // Rejects a submit where neither the name nor the checked state differs from the
                // values the dialog opened with.
                if (content == originalName &&
                    originalDef == if (checkboxDefault.isChecked) 1 else 0
                ) {
                    showFragmentToast("未修改")
                    return@setOnClick
                }
                userBook.def = if (checkboxDefault.isChecked) 1 else 0
                userBook.name = content
                // Only the observer's failure branch re-enables these; success dismisses the
                // dialog instead.
                textCancel.setClickable(false);
                textSubmit.setClickable(false)
                viewModel.updateUserBook(userBook)
            }
        }
    }

}
