/*
 * Handles a tap on a book's delete action by closing the fragment's edit popup, then either
 * refusing or asking to confirm before the fragment's view model deletes the book.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/**
 * 删除
 */
class DeleteItemListener(
    private val fragment: ExamQuestionUserBookFragment,
    private val userBook: ExamQuestionUserBook
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.editPopup?.dismiss()
        // A def of 1 marks the default book, which cannot be deleted.
        if (userBook.def == 1) {
            fragment.showFragmentToast("不能删除默认收藏本")
            return
        }
        fragment.showMessage("是否删除该收藏本？",
            positiveAction = {
                fragment.viewModel.deleteUserBook(userBook)
            },
            negativeButtonText = "取消")
    }
}
