/*
 * Deletes the first adapter entry whose objectId matches the given book; if none matches, the list
 * is unchanged.
 */
package com.zenlazo.learn.app.dict.example.book

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.dict.common.DExampleUserBook

class UserBookRemovalHandler(
    private val listAdapter: BaseQuickAdapter<DExampleUserBook, *>,
) : (DExampleUserBook) -> Unit {
    override fun invoke(book: DExampleUserBook) {
        for (i in listAdapter.data.indices) {
            if (listAdapter.data[i].objectId == book.objectId) {
                listAdapter.remove(i)
                // Stops after one removal, since later indices shift afterwards.
                return
            }
        }
    }
}
