package com.zenlazo.learn.app.grammar.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import m1.a_2

class GrammarUserBookListClickListener(val fragment: GrammarUserBookListFragment) : a_2 {
    override fun h(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val grammarSearch = fragment.getListAdapter().b[position]
        when (view.id) {
            R.id.select -> {
                // The current flag is sent unchanged. bookUserCollectUpdate turns selected into a
                // removal and unselected into an addition.
                fragment.getViewModel().bookUserCollectUpdate(grammarSearch.objectId, grammarSearch.selected)
            }

        }
    }
}
