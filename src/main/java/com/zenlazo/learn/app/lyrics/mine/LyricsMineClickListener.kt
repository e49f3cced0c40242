/*
 * Handles child-view clicks in the fragment's list. Delete opens a confirmation dialog whose
 * positive action is a DeleteLyricsAction for the item's objectId. Edit calls navToLyricsMake with
 * the same id. Clicks on any other view are ignored.
 */
package com.zenlazo.learn.app.lyrics.mine

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToLyricsMake
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.lyrics.common.LyricsSearch

class LyricsMineClickListener(val fragment: LyricsMineFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's listAdapter, not the adapter argument, so position
        // must be valid for that list.
        val item = fragment.listAdapter.data[position] as LyricsSearch
        when (view.id) {
            R.id.btn_del -> {
                // Nothing is deleted here; deletion runs only if the user confirms.
                fragment.showMessage(
                    message = "是否删除该自制歌词？",
                    negativeButtonText = "取消",
                    positiveAction = DeleteLyricsAction(fragment, item.objectId)
                )
            }
            R.id.btn_edit -> fragment.navToLyricsMake(item.objectId)
            else -> return
        }
    }
}
