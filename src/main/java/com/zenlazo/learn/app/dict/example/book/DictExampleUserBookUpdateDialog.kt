/*
 * A non-cancelable dialog that adds or renames a user example book. initView reads the book from
 * the "bundle_key_book" argument, keeps its original name and def, and checks the input on submit.
 * It then sends name, bookId and def through launchRequest into the view model's bookActionResult.
 * The observer from createObserver either closes the dialog and publishes the book to
 * appViewModel.exampleUserBookUpdated, or shows the error and makes both buttons clickable again.
 */
package com.zenlazo.learn.app.dict.example.book

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.gone
import viewext.setOnClick
import viewext.textString
import ui.base.ViewModelDialogFragment

class DictExampleUserBookUpdateDialog :
    ViewModelDialogFragment<DictExampleUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * With this empty default the dialog stays in "add" mode; a book with a non-empty name
     * switches it to rename.
     */
    var userBook: DExampleUserBook = DExampleUserBook("", 0, 0, false)
    /**
     * This snapshot and originalDef are taken before any edit, so a failed submit that changes
     * userBook still compares against the starting values.
     */
    private var originalName = ""
    private var originalDef = 0

    override fun createObserver() {
        // On success the dialog closes before the result is published, so listeners on
        // exampleUserBookUpdated react after it is gone.
        mViewModel.bookActionResult.observe(viewLifecycleOwner, Observer {
            it.parseState(onSuccess = {
                dismiss()
                appViewModel.exampleUserBookUpdated.value = it
            }, onError = {
                showFragmentToast(it.errorMsg)
                mBinding.textCancel.isClickable = true
                mBinding.textSubmit.isClickable = true
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false
        arguments?.let {
            val serializable = it.getSerializable("bundle_key_book")
            if (serializable != null) {
                userBook = serializable as DExampleUserBook
            }
        }
        originalName = userBook.name
        originalDef = userBook.def
        // 90dp is turned into pixels and rounded; at density 2.0, 180 + 0.5 gives 180.
        mBinding.editNote.layoutParams.height =
            (90 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        mBinding.editNote.requestFocus()
        mBinding.textTitle.text = "添加收藏本"
        mBinding.editNote.hint = "请输入收藏本名称"
        if (userBook.name.isNotEmpty()) {
            mBinding.textTitle.text = "收藏本重命名"
            mBinding.editNote.setText(userBook.name)
            mBinding.editNote.setSelection(userBook.name.length)
            mBinding.checkboxDefault.isChecked = userBook.def == 1
        }
        // The default checkbox row is shown only for a book whose def is already 1.
        if (userBook.def != 1) {
            mBinding.layoutDefault.gone()
        }
        mBinding.textCancel.setOnClick {
            dismiss()
        }
        mBinding.textSubmit.setOnClick {
            val input = mBinding.editNote.textString()
            if (input.isEmpty()) {
                showFragmentToast("请输入收藏本名称")
                return@setOnClick
            }
            // length counts UTF-16 chars, so 20 Chinese characters pass and 21 are rejected.
            if (input.length > 20) {
                showFragmentToast("收藏本名称不能超过20个字")
                return@setOnClick
            }
            // Submitting is refused only when the name and the checked state both match the
            // originals; the same name with the checkbox toggled still goes through.
            if (input == originalName && originalDef == (if (mBinding.checkboxDefault.isChecked) 1 else 0)) {
                showFragmentToast("未修改")
                return@setOnClick
            }
            // userBook is changed before the request, so the object held here carries the new
            // values even if the call fails.
            userBook.def = if (mBinding.checkboxDefault.isChecked) 1 else 0
            userBook.name = input
            // Both buttons stay unclickable until the observer's error branch turns them back on;
            // on success the dialog is dismissed instead.
            mBinding.textCancel.isClickable = false
            mBinding.textSubmit.isClickable = false
            val map = hashMapOf(
                "name" to userBook.name,
                "bookId" to userBook.objectId,
                "def" to userBook.def.toString()
            )
            // The response goes to bookActionResult, which the observer from createObserver
            // handles.
            mViewModel.launchRequest({
                apiService.addOrUpdateExampleBook(
                    AccountHelper.getToken(),
                    map
                )
            }, mViewModel.bookActionResult)
        }

    }

}
