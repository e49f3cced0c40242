/*
 * Handles two callbacks for the lyrics search screen. A row tap hides the keyboard and opens the
 * detail of that item's objectId. A text change from OptionSearch sets the keyword and starts a
 * refreshed search.
 */
package com.zenlazo.learn.app.lyrics.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.common.utils.KeyboardUtils
import search.OptionSearch

class LyricsSearchListener(private val fragment: LyricsSearchFragment) : OptionSearch.Listener, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the fragment's own adapter rather than the adapter argument.
        val item = fragment.listAdapter.data[position]
        KeyboardUtils.hideKeyboard(fragment.binding.editSearch)
        fragment.navToLyricsDetail(item.objectId, 0)
    }

    override fun onTextChanged(text: String?) {
        // A null text throws here.
        fragment.viewModel.keyword = text!!
        fragment.viewModel.search(true)
    }
}
