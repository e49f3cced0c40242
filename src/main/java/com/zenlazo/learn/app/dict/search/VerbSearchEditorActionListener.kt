/*
 * Starts a verb search when the keyboard's search action is pressed, with the trimmed field text
 * as keyword. Other editor actions go to default handling.
 */
package com.zenlazo.learn.app.dict.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textString

class VerbSearchEditorActionListener(
    private val binding: FragmentDictSearchBinding,
    private val fragment: DictVerbSearchFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            with(fragment.viewModel) {
                keyword = binding.editSearch.textString().trim()
                search(true)
            }
            // True marks the search action as handled, so the editor does no more with it.
            true
        } else {
            false
        }
    }
}
