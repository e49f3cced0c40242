package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessageDialog
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/**
 * 删除
 */
class DeleteItemListener(
    private val fragment: ExamQuestionUserBookFragment,
    private val userBook: ExamQuestionUserBook
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.editPopup?.o()
        // The default book is refused before the confirm dialog, so it is never deleted from here.
        if (userBook.def == 1) {
            fragment.showFragmentToast("不能删除默认收藏本")
            return
        }
        // Deletion runs only from the positive button.
        fragment.showMessageDialog("是否删除该收藏本？",
            posBlock = {
                fragment.viewModel.deleteUserBook(userBook)
            },
            negText = "取消")
    }
}
