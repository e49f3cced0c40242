/*
 * Handles the keyboard's search key for DictSearchFragment: it stores the trimmed box text as the
 * view model's keyword, then starts a search with true and the fragment's searchLang.
 */
package com.zenlazo.learn.app.dict.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textString

/**
 * 键盘搜索监听
 */
class SearchEditorActionListener(
    private val fragment: DictSearchFragment,
    private val binding: FragmentDictSearchBinding
) : TextView.OnEditorActionListener {
    /**
     * Returns true only for IME_ACTION_SEARCH, consuming that action; every other action gets
     * false.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.viewModel.keyword = binding.editSearch.textString().trim()
            fragment.viewModel.search(true, fragment.searchLang)
            return true
        }

        return false
    }
}
