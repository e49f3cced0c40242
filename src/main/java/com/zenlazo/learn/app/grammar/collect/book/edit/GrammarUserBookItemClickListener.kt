/*
 * Handles taps on the set-default, delete and edit buttons inside a book row, reading the book
 * from the fragment's listAdapter at the tapped position. Set-default and delete reject the book
 * whose def is 1 with a toast. For any other book they ask for confirmation and hand the book to
 * the matching action object. Edit opens the book sheet at once.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookSheet
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage

class GrammarUserBookItemClickListener(
    private val fragment: GrammarUserBookEditFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // the ids GrammarUserBookEditFragment registers for child clicks (item_grammar_user_book_edit)
        when (view.id) {
            R.id.set_default -> {
                // Here, position indexes listAdapter.data directly, so it must match the adapter's
                // current list.
                val book = fragment.listAdapter.data[position]
                if (book.def == 1) {
                    fragment.showFragmentToast("已经是默认收藏本了")
                } else {
                    // No change happens here; SetDefaultUserBookAction only runs as the dialog's
                    // positive action.
                    fragment.showMessage("是否设置该收藏本为默认？", negativeButtonText = "取消",
                        positiveAction = SetDefaultUserBookAction(fragment, book))
                }
            }
            R.id.delete -> {
                val book = fragment.listAdapter.data[position]
                if (book.def == 1) {
                    fragment.showFragmentToast("不能删除默认收藏本")
                } else {
                    fragment.showMessage("是否删除该收藏本？", negativeButtonText = "取消",
                        positiveAction = DeleteUserBookAction(fragment, book))
                }
            }
            R.id.edit -> {
                val book = fragment.listAdapter.data[position]
                // Editing has no default-book check, so the default book can also be opened in the
                // sheet.
                fragment.navToGrammarUserBookSheet(book)
            }
        }
    }
}
