/*
 * Forwards a tap on a row's select view to the fragment's view model, passing that row's grammar
 * id and selected flag.
 */
package com.zenlazo.learn.app.grammar.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class GrammarUserBookListClickListener(val fragment: GrammarUserBookListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val grammarSearch = fragment.listAdapter.data[position]
        // Clicks on any other child view fall through the when and do nothing.
        when (view.id) {
            R.id.select -> {
                fragment.getViewModel().bookUserCollectUpdate(grammarSearch.objectId, grammarSearch.selected)
            }

        }
    }
}
