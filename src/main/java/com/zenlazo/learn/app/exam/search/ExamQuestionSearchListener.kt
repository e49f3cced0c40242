/*
 * Handles the keyboard's search action for three search screens with one listener class.
 * screenType chooses the screen: 0 is exam questions, 1 is grammar, and any other value is lyrics.
 * For that screen, host and binding are cast to its fragment and binding types. On
 * IME_ACTION_SEARCH, the trimmed input becomes the view model's keyword and a refresh search
 * starts. Returning true consumes the action, and false lets other actions pass on.
 */
package com.zenlazo.learn.app.exam.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchViewModel
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchViewModel
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import viewext.textString
import ui.base.BannerFragment

class ExamQuestionSearchListener(
    private val host: BannerFragment<*, *>,
    private val binding: ViewBinding,
    private val screenType: Int
) : TextView.OnEditorActionListener {

    // screenType: 0 exam question search, 1 grammar search, otherwise lyrics search
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (screenType) {
            0 -> {
                // These bare casts run before actionId is checked, so a mismatched host or binding
                // throws ClassCastException even on non-search actions. The casts also smart-cast
                // both values for the lines below.
                host as ExamQuestionSearchFragment
                binding as FragmentDictSearchBinding
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (host.viewModel as ExamQuestionSearchViewModel).keyword = binding.editSearch.textString().trim().toString()
                    (host.viewModel as ExamQuestionSearchViewModel).search(true)
                    true
                } else {
                    false
                }
            }
            1 -> {
                host as GrammarSearchFragment
                // The grammar screen uses the same FragmentDictSearchBinding type as the exam
                // screen.
                binding as FragmentDictSearchBinding
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (host.viewModel as GrammarSearchViewModel).keyword = binding.editSearch.textString().trim().toString()
                    (host.viewModel as GrammarSearchViewModel).search(true)
                    true
                } else {
                    false
                }
            }
            else -> {
                host as LyricsSearchFragment
                // Only the lyrics screen uses its own binding type.
                binding as FragmentLyricsSearchBinding
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (host.viewModel as LyricsSearchViewModel).keyword = binding.editSearch.textString().trim().toString()
                    (host.viewModel as LyricsSearchViewModel).search(true)
                    true
                } else {
                    false
                }
            }
        }

    }

}
