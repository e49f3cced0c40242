/*
 * Handles clicks for four unrelated uses chosen by id, and each use casts targetRegion and
 * observedSource to the types it expects. The uses are toggling a random-test type, opening the
 * grammar collect sheet for a Grammar, passing a BackgroundStyleSpec to a callback, and forwarding
 * a banner page click. A mismatched pairing throws ClassCastException when the view is clicked.
 */
package com.zenlazo.learn.app.exam.paper.random

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import app.theme.BackgroundStyleSpec

class RandomTestClickListener(
    val targetRegion: Any,
    val id: Int,
    val observedSource: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                targetRegion as ArrayList<ExamRandomTest>
                observedSource as ExamPaperRandomTestFragment

                // The view's id doubles as the index into targetRegion, so the views must carry
                // ids 0 to size-1.
                val index = v.id
                v.isSelected = !v.isSelected
                targetRegion[index].selected = v.isSelected
                val selectedTypes = observedSource.viewModel.selectedTypes
                val test = targetRegion[index]
                // 重新加入并按编号排序
                if (selectedTypes.contains(test)) {
                    selectedTypes.remove(test)
                }
                // The test is added back even when deselected, because its selected flag, not list
                // membership, is what isConfigInvalid reads.
                selectedTypes.add(test)
                if (selectedTypes.size > 1) {
                    selectedTypes.sortWith(OrderComparator(0))
                }
                observedSource.updateStartButton()
            }

            1 -> {
                observedSource as Grammar
                val fragment = targetRegion as Fragment
                fragment.navToGrammarCollectSheet(observedSource)
            }

            2 -> {
                targetRegion as ((BackgroundStyleSpec) -> Unit)

                targetRegion.invoke(observedSource as BackgroundStyleSpec)
            }

            else -> {
                targetRegion as BannerViewPager<*>
                observedSource as BaseViewHolder<*>

                val position = observedSource.adapterPosition
                if (targetRegion.onPageClickListener != null && position != RecyclerView.NO_POSITION) {
                    // Maps the adapter position into the data range: for example, position 7 with
                    // 3 pages gives page 1.
                    val actualPosition =
                        observedSource.adapterPosition % targetRegion.data.size
                    targetRegion.onPageClickListener?.onPageClick(actualPosition)
                }
            }
        }
    }

}
