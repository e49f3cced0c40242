/*
 * Handles a tap on a book's edit action by opening the update dialog for that book.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/**
 * 编辑
 */
class EditItemListener(
    private val fragment: ExamQuestionUserBookFragment,
    private val userBook: ExamQuestionUserBook
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The popup is closed before the dialog opens.
        fragment.editPopup?.dismiss()
        fragment.navToExamQuestionUserBookUpdateDialog(userBook)
    }
}
