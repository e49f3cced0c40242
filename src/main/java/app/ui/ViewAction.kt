/*
 * A Runnable that performs one posted UI step chosen by kind. target must be the type its branch
 * casts to or run throws ClassCastException, and any kind outside 0 to 3 expects a
 * WordListCardFragment.
 */
package app.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.grammar.detail.GrammarDetailSheetFragment
import com.zenlazo.learn.app.word.list.card.WordListCardFragment

class ViewAction(
    val target: Any,
    val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view: View = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                view.visibility = View.VISIBLE
            }
            1 -> {
                (target as Toolbar).showOverflowMenu()
            }
            2 -> {
                val view: KoreanSentenceView = target as KoreanSentenceView
                view.pressedIndex = -1
                view.invalidate()
            }
            3 -> {
                val fragment: GrammarDetailSheetFragment = target as GrammarDetailSheetFragment
                // With no detail loaded, the sheet is left by navigating up; otherwise it shows
                // loading and reloads with argument 0, and in both cases isReady is reset to
                // false.
                if (fragment.grammarViewModel.grammarDetail == null){
                    fragment.findNavController().navigateUp()
                }else{
                    fragment.loadsir.showLoading()
                    fragment.grammarViewModel.loadDetail(0)
                }
                fragment.isReady = false
            }
            else -> {
                val f: WordListCardFragment = target as WordListCardFragment
                // Passing false jumps straight to the stored position without a smooth scroll.
                f.binding.viewPager.setCurrentItem(f.position,false)
            }
        }
    }
}
