/*
 * Keeps a user-book list adapter in step with the book updates and deletions published on
 * appViewModel, for as long as this lifecycle owner is alive. An updated book with def == 1
 * becomes the only default entry and moves to the top. A new non-default book goes in second
 * place. Any other update only refreshes the name of the entry already in the list.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel

fun LifecycleOwner.userBookDataObserver(
    listAdapter: BaseQuickAdapter<DUserBook, *>,
    view: RecyclerView?
) {

    appViewModel.updateBook.observe(this) { book ->
        var position = -1
        // When the incoming book is the default, every entry's def is cleared first, so only the
        // matching entry (if any) ends up with def 1.
        listAdapter.data.forEachIndexed { index, it ->
            if (book.def == 1) {
                it.def = 0
            }
            if (it.objectId == book.objectId) {
                it.def = book.def
                position = index
            }
        }

        if (position == -1) { //new book
            if (book.def == 1) {
                listAdapter.addData(0, book)
                listAdapter.notifyDataSetChanged()
            } else {
                // Using minOf(1, size) keeps the top slot for the default book, and still inserts
                // at 0 when the list is empty.
                listAdapter.addData(minOf(1, listAdapter.data.size), book)
            }
        } else if (book.def == 1 && position > 0) {
            // The listed entry's word count is copied onto the incoming book, because that book
            // replaces the entry.
            book.wordNum = listAdapter.data[position].wordNum
            listAdapter.removeAt(position)
            listAdapter.addData(0, book)
            listAdapter.notifyDataSetChanged()
            view?.scrollToPosition(0)
        } else {
            // This branch covers an existing book that is already first or is not the default, so
            // only its name changes.
            listAdapter.data[position].name = book.name
            listAdapter.notifyItemChanged(position)
        }
    }
    appViewModel.deleteBook.observe(this) {
        listAdapter.data.forEachIndexed { index, fBook ->
            if (fBook.objectId == it.objectId) {
                listAdapter.removeAt(index)
                // Returning after the first removal stops the loop from continuing over indices
                // that the removal has shifted.
                return@observe
            }
        }
    }
}
