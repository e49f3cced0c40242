/*
 * Handles taps on child views inside a user-book row: setting the book as default, removing it, or
 * opening it in the edit sheet. Set-default and remove first turn away a book whose def is 1 with
 * a toast. Otherwise they show a confirmation message whose positive action is built from the
 * fragment and the tapped book.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictUserBookSheet
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage

class DictUserBookItemClickListener(private val fragment: DictUserBookEditFragment) :
    OnItemChildClickListener {
    /**
     * position indexes listAdapter.data, so it has to match the list that is currently bound.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Inside fragment.run, listAdapter and the toast and message extensions resolve against
        // the fragment rather than against this listener.
        fragment.run {
            when (view.id) {
                R.id.textSetDef -> {
                    listAdapter.data[position].let {
                        if (it.def == 1) {
                            showFragmentToast("已经是默认收藏本了")
                            // This return leaves onItemChildClick entirely, so no confirmation is
                            // shown for a book whose def is already 1.
                            return
                        }
                        showMessage(
                            message = "是否设置该收藏本为默认？",
                            negativeButtonText = "取消",
                            positiveAction = DictUserBookEditFragment.SetDefaultUserBook1(fragment, it)
                        )
                    }
                }
                R.id.textRemove -> {
                    listAdapter.data[position].let {
                        if (it.def == 1) {
                            showFragmentToast("不能删除默认收藏本")
                            return
                        }
                        showMessage(
                            message = "是否删除该收藏本？",
                            negativeButtonText = "取消",
                            positiveAction = DictUserBookEditFragment.DeleteUserBook1(fragment, it)
                        )
                    }
                }
                R.id.imageEdit -> {
                    // Editing has no def check, so a book with def 1 can still be opened in the
                    // sheet.
                    listAdapter.data[position].let { fragment.navToDictUserBookSheet(it) }
                }
            }
        }
    }
}
