/*
 * Applies one edited or new user book to the adapter's list; the handler is called as a function
 * with that book. It first syncs the def flags, then does one of three things: inserts the book,
 * moves it to the top as the new default, or updates the stored name in place.
 */
package com.zenlazo.learn.app.dict.example.book

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.dict.common.DExampleUserBook

class UserBookChangeHandler(
    private val listAdapter: BaseQuickAdapter<DExampleUserBook, *>,
    private val recyclerView: RecyclerView?,
) : (DExampleUserBook) -> Unit {
    override fun invoke(book: DExampleUserBook) {
        var bookPosition = -1
        for ((i, data) in listAdapter.data.withIndex()) {
            // A book arriving with def 1 clears def on every entry, so afterwards only it carries
            // def 1.
            if (book.def == 1) {
                data.def = 0
            }
            if (data.objectId == book.objectId) {
                data.def = book.def
                bookPosition = i
            }
        }
        if (bookPosition == -1) {
            if (book.def == 1) {
                listAdapter.addData(0, book)
                //更新全部状态
                listAdapter.notifyDataSetChanged()
            } else {
                // A new non-default book goes below index 0, which holds the default book, unless the list is empty.
                listAdapter.addData(minOf(1, listAdapter.data.size), book)
            }
        } else {
            // At position 0 a default book is already first, so it falls through to the in-place
            // update.
            if (book.def == 1 && bookPosition > 0) {
                //当前不是默认，已改为默认，默认放到首位
                book.num = listAdapter.data[bookPosition].num

                listAdapter.remove(bookPosition)
                listAdapter.addData(0, book)

                listAdapter.notifyDataSetChanged()

                recyclerView?.scrollToPosition(0)
            } else {
                //只是更新
                val oldBook = listAdapter.data[bookPosition]
                // Only the name is copied onto the stored entry.
                oldBook.name = book.name
                listAdapter.notifyItemChanged(bookPosition)
            }
        }
    }
}
