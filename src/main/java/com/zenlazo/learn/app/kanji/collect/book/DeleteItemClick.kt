/*
 * Handles the delete action from a book's popup: it dismisses the fragment's editPopup, then
 * either refuses with a toast or asks for confirmation before calling the view model's
 * deleteUserBook.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

class DeleteItemClick(private val fragment: KanjiUserBookFragment, private val userBook: KanjiUserBook) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.editPopup?.dismiss()
        // A book whose def is 1 is never deleted here; only a toast is shown.
        if (userBook.def == 1) {
            fragment.showFragmentToast("不能删除默认收藏本")
        } else {
            fragment.showMessage("是否删除该收藏本？",
                negativeButtonText = "取消",
                positiveAction = {
                    fragment.viewModel.deleteUserBook(userBook)
                }
            )
        }
    }
}
