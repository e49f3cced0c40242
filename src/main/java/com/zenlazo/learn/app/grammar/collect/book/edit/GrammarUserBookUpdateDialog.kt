/*
 * Switches between add mode and rename mode depending on whether a book arrives under
 * "bundle_key_book". The mode sets the title and the prefilled text, and decides which view-model
 * call the submit button makes. Submit checks the name and disables both buttons, then waits on
 * saveResult. On success the dialog is dismissed and the result is re-sent through
 * appViewModel.grammarUserBookUpdateEvent. On failure the error is shown and both buttons work
 * again.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.explore.CallbackObserver
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import viewext.setOnClick
import com.zenlazo.learn.common.ext.parseState
import viewext.textString
import com.zenlazo.learn.databinding.DialogNoteEditBinding

/**
 * Dialog for adding a grammar collection book or renaming an existing one.
 */
class GrammarUserBookUpdateDialog : DialogFragment() {

    /**
     * viewModels() scopes this view model to the dialog, so its saveResult lives only as long as
     * the dialog does.
     */
    private val viewModelLazy by viewModels<GrammarUserBookViewModel>()

    private var binding: DialogNoteEditBinding? = null

    /**
     * Null means add mode, and non-null means rename mode.
     */
    private var userBook: GrammarUserBook? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 禁用点击或者按钮关闭
        isCancelable = false
        binding = DialogNoteEditBinding.inflate(LayoutInflater.from(context), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone, so the binding!! calls rely on the view still existing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key leave userBook null, which keeps the dialog in add
        // mode.
        arguments?.let { bundle ->
            bundle.getSerializable("bundle_key_book")?.let { userBook = it as GrammarUserBook }
        }
        binding!!.run {
            // Converts 90dp to pixels with rounding using the system density. For example, a
            // density of 2.0 gives 180.5, which is truncated to 180.
            editNote.layoutParams.height =
                (90 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            editNote.requestFocus()
            textTitle.text = "添加收藏本"
            editNote.hint = "请输入收藏本名称"
            // Overrides the add-mode title, then prefills the name with the cursor at its end.
            userBook?.let {
                textTitle.text = "收藏本重命名"
                editNote.setText(it.name)
                editNote.setSelection(it.name.length)
            }
            textCancel.setOnClick {
                dismiss()
            }
            textSubmit.setOnClick {
                val bookName = editNote.textString()
                if (bookName.isEmpty()) {
                    showFragmentToast("请输入收藏本名称")
                    return@setOnClick
                }
                // Length counts UTF-16 chars, so 20 Chinese characters pass and 21 are rejected.
                if (bookName.length > 20) {
                    showFragmentToast("收藏本名称不能超过20个字")
                    return@setOnClick
                }
                // This check only applies when renaming; in add mode userBook is null and the
                // comparison is always false.
                if (bookName == userBook?.name) {
                    showFragmentToast("名称未修改")
                    return@setOnClick
                }
                // Both buttons stay disabled until saveResult reports a failure, which blocks a
                // second submit while a request is pending.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                if (userBook != null) {
                    viewModelLazy.updateUserBook(0, bookName, userBook!!.objectId)
                } else {
                    viewModelLazy.addUserBook(bookName)
                }
            }
            // Observed through viewLifecycleOwner, so the observer is removed with the view.
            viewModelLazy.saveResult.observe(viewLifecycleOwner, CallbackObserver({ uiState ->
                parseState(uiState, {
                    dismiss()
                    // Passes the saved result on to the app-wide event, where observers outside
                    // this dialog can receive it.
                    appViewModel.grammarUserBookUpdateEvent.setValue(it)
                }, {
                    showFragmentToast(it.errorMsg)
                    // Re-enabling both buttons lets the user correct the name and submit again, or
                    // cancel.
                    binding!!.textCancel.isClickable = true
                    binding!!.textSubmit.isClickable = true
                })
            }, 3))
        }
    }
}
