/*
 * Dialog that names a kanji collection book: with a book in its arguments it renames that book,
 * otherwise it creates a new one. onViewModelReady reads the book from the "bundle_key_book"
 * argument, and initView picks the title and pre-filled text from it. The submit button validates
 * the name and calls saveUserBook or addUserBook. The bookState observer either dismisses and
 * posts the result to appViewModel.kanjiUserBookChanged, or shows the error and re-enables the
 * buttons.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import ui.base.ViewModelDialogFragment
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import viewext.setOnClick
import viewext.textString

class KanjiUserBookUpdateDialog :
    ViewModelDialogFragment<KanjiUserBookViewModel, DialogNoteEditBinding>() {


    /**
     * Null means create mode; set only from the arguments.
     */
    var book: KanjiUserBook? = null

    override fun createObserver() {
        mViewModel.bookState.observe(viewLifecycleOwner) {
            it.parseState(onSuccess = {
                dismiss()
                appViewModel.kanjiUserBookChanged.postValue(it)
            }, onError = {
                showFragmentToast(it.errorMsg)
                mBinding.textCancel.isClickable = true
                mBinding.textSubmit.isClickable = true
            })
        }
    }

    override fun onViewModelReady() {
        arguments?.run {
            // A missing key leaves book null, so the dialog opens in create mode.
            getSerializable("bundle_key_book")?.run {
                book = this as KanjiUserBook
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 90 dp in pixels, rounded: at density 3.0, 90 × 3 + 0.5 = 270.5, so 270 px.
        mBinding.editNote.layoutParams.height =
            (90f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        mBinding.editNote.requestFocus()
        mBinding.textTitle.text = "添加汉字收藏本"
        mBinding.editNote.hint = "请输入汉字收藏本名称"
        // Rename mode overrides the create title, pre-fills the current name and puts the cursor
        // after its last character.
        book?.run {
            mBinding.textTitle.text = "汉字收藏本重命名"
            mBinding.editNote.setText(this.name)
            mBinding.editNote.setSelection(this.name.length)
        }
        mBinding.textCancel.setOnClick {
            dismiss()
        }
        mBinding.textSubmit.setOnClick {
            val content = mBinding.editNote.textString()
            if (content.isEmpty()) {
                showFragmentToast("请输入汉字收藏本名称")
                return@setOnClick
            }
            // Counts UTF-16 chars: a 20-char name passes, 21 is rejected.
            if (content.length > 20) {
                showFragmentToast("汉字收藏本名称不能超过20个字")
                return@setOnClick
            }
            // In create mode book?.name is null and content is non-empty here, so this check only
            // stops an unchanged rename.
            if(content.equals(book?.name)){
                showFragmentToast("名称未修改")
                return@setOnClick
            }
            // Blocks repeated taps while the request runs; the error branch of the observer turns
            // both buttons back on, and success dismisses the dialog.
            mBinding.textCancel.isClickable = false
            mBinding.textSubmit.isClickable = false
            book?.run {
                mViewModel.saveUserBook(0, content, this.objectId)
            } ?: kotlin.run {
                mViewModel.addUserBook(content)
            }
        }
    }
}
