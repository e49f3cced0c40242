/*
 * Keeps a grammar user-book list adapter in step with appViewModel's update and delete events,
 * observed with the LifecycleOwner. An update whose book is the default clears def on every row.
 * It then inserts an unknown book, moves a newly default book to the top, or renames the matching
 * row in place. A delete removes the first row with the same objectId.
 */
package com.zenlazo.learn.app.grammar.collect.book

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

fun LifecycleOwner.observeUserBookData(
    listAdapter: BaseQuickAdapter<GrammarUserBook, *>,
    recyclerView: RecyclerView?
) {
    appViewModel.grammarUserBookUpdateEvent.observe(this, Observer { userBook ->
        var updatePosition = -1
        listAdapter.run {
            (data).forEachIndexed { index, book ->
                if (userBook.def == 1) {
                    book.def = 0
                }
                //过滤出需要更新的数据
                if (book.objectId == userBook.objectId) {
                    book.def = userBook.def
                    updatePosition = index
                }
            }
            // Unknown book: a new default goes first; otherwise index 1, below the default, or first in an empty list.
            if (updatePosition == -1) {
                if (userBook.def == 1) {
                    addData(0, userBook)
                    // Other rows' def flags were changed in place, so every row is redrawn rather
                    // than only the inserted one.
                    notifyDataSetChanged()
                } else {
                    addData(minOf(1, data.size), userBook)
                }
            } else {
                if (userBook.def == 1 && updatePosition > 0) {
                    // 把要修改的对象放到首位显示并将默认的语法书本数量赋值给当前书本
                    userBook.grammarNum = data[updatePosition].grammarNum
                    removeAt(updatePosition)
                    addData(0, userBook)
                    notifyDataSetChanged()
                    recyclerView?.scrollToPosition(0)
                } else {
                    data[updatePosition].name = userBook.name
                    notifyItemChanged(updatePosition)
                }
            }
        }
    })
    // Remove the deleted book from the list
    appViewModel.grammarUserBookDeleteEvent.observe(this, Observer {
        with(listAdapter) {
            for (index in 0 until data.size) {
                val book = data[index]
                if (book.objectId == it.objectId) {
                    // Break at once: removal shifts later indices and the loop range was fixed at
                    // the start, so going on could index past the end.
                    removeAt(index)
                    break
                }
            }
        }
    })
}
