/*
 * Handles the keyboard's search action on the search field by copying the trimmed text into the
 * view model's keyword and starting a refresh search.
 */
package com.zenlazo.learn.app.kanji.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textString

class KanjiSearchEditorListener(private val binding: FragmentDictSearchBinding, private val fragment: KanjiSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.viewModel.keyword = binding.editSearch.textString().trim()
            fragment.viewModel.search(true)
            return true
        }
        // Returning false for any other action leaves it to the field's default handling.
        return false
    }
}
