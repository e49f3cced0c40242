/*
 * Routes a click to one of five actions picked by kind, casting the untyped host and payload to
 * whatever that action needs. The constructor pairing is therefore a contract: a host or payload
 * of the wrong type for its kind fails with ClassCastException only when the click happens, not
 * when the listener is built. Any kind other than 0 to 3 falls to the theme branch.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionCollectSheet
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.mine.pay.PayViewModel
import app.theme.ThemeCatalog
import viewext.hide
import com.zenlazo.learn.databinding.FooterPayBinding

class ClickDispatcher(
    private val host: Any,
    private val kind: Int,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 expects a HandwritingView host and a TextView payload, 1 a CollectUiState2 host
        // and a Fragment payload, 2 a Fragment host and an ExamQuestion payload, and 3 a
        // PayFragment host and a FooterPayBinding payload.
        when (kind) {
            0 -> {
                // special symbol key of HandwritingView: close the symbol panel
                with(host as HandwritingView) {
                    (payload as TextView).text.toString()
                    binding.layoutSpecial.hide()
                }
            }
            1 -> {
                // dict word collect sheet
                with(host as CollectUiState2) {
                    (payload as Fragment).navToDictWordCollectSheet(DWord().apply {
                        // The sheet receives a fresh DWord carrying the state's id, collect count
                        // and collectDef, and nothing is written back to the state here.
                        objectId = this@with.id
                        count = collect
                        def = collectDef
                    })
                }
            }
            2 -> {
                // exam question collect sheet
                (host as Fragment).navToExamQuestionCollectSheet(payload as ExamQuestion)
            }
            3 -> {
                // pay channel switch
                with(host as PayFragment) {
                    (payload as FooterPayBinding).run {
                        (viewModel as PayViewModel).pageSize = 1
                        // The first footer layout is marked selected and the other is cleared, so
                        // only one of the two shows as chosen.
                        footerPayLayoutWx.isSelected = true
                        footerPayLayoutAlipay.isSelected = false
                    }
                }
            }
            else -> {
                // change theme
                @Suppress("UNCHECKED_CAST")
                (host as (ThemeCatalog.ThemeItem) -> Unit).invoke(payload as ThemeCatalog.ThemeItem)
            }
        }
    }
}
