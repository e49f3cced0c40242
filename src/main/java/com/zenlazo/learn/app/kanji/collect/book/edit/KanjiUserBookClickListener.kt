/*
 * Handles taps on the child views of a user kanji book row in KanjiUserBookEditFragment, reading
 * the row's book from the fragment's listAdapter by position. Delete and set-default are refused
 * with a toast when the book already has def == 1; otherwise they open a confirmation dialog whose
 * positive action gets the fragment and the book. The info view opens the book sheet directly,
 * with no confirmation.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookSheet
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage

class KanjiUserBookClickListener(val fragment: KanjiUserBookEditFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.delete -> {
                val book = fragment.listAdapter.data[position]
                // The default book (def == 1) can never be deleted, so the dialog is never shown
                // for it.
                if(book.def == 1){
                    fragment.showFragmentToast("不能删除默认汉字收藏本")
                    return
                }
                // Nothing is deleted here; DeleteUserBook1 runs only if the user presses the
                // positive button, and the negative button just closes the dialog.
                fragment.showMessage(
                    "是否删除该汉字收藏本？",
                    positiveAction = KanjiUserBookEditFragment.DeleteUserBook1(fragment,book),
                    negativeButtonText = "取消"
                )
            }
            R.id.setDefault -> {
                val book = fragment.listAdapter.data[position]
                if(book.def == 1){
                    fragment.showFragmentToast("已经是默认汉字收藏本了")
                    return
                }
                fragment.showMessage(
                    "是否设置该汉字收藏本为默认？",
                    positiveAction = KanjiUserBookEditFragment.SetDefaultUserBook1(fragment,book),
                    negativeButtonText = "取消"
                )
            }
            R.id.info -> {
                val book = fragment.listAdapter.data[position]
                fragment.navToKanjiUserBookSheet(book)
            }
        }
    }
}
