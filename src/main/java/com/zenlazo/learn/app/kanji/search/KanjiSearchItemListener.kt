/*
 * When a result row is tapped, hides the search keyboard and opens the kanji detail screen for
 * that row. The item is read from the fragment's listAdapter at the tapped position, not from the
 * adapter argument.
 */
package com.zenlazo.learn.app.kanji.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class KanjiSearchItemListener(
    private val binding: FragmentDictSearchBinding,
    private val fragment: KanjiSearchFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtils.hideKeyboard(binding.editSearch)
        fragment.navToKanjiDetail(fragment.listAdapter.data[position], 1)
    }

}
