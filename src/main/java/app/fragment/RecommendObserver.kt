/*
 * Passes LiveData values to one of several fragments according to kind. Kind 0 passes a String to
 * showText, and kind 1 feeds a Recommend list state through handleListState for an
 * ExploreFragment. Kind 2 handles a payment result in a PayFragment, and any other kind moves
 * voice review forward in a WordQuickVoiceFragment. Owner and value are cast by kind, so a
 * mismatch throws ClassCastException.
 */
package app.fragment

import androidx.lifecycle.Observer
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.explore.Recommend
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.word.common.VoiceReviewResult
import com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState
import util.AppUtils

class RecommendObserver(val owner: BaseFragment<*>, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> owner.showText(value as String)
            1 -> {
                val state = value as ListDataUiState<Recommend>
                val fragment = owner as ExploreFragment
                LogUtil.debug("recommendDataState 收到值")
                val adapter = fragment.recommendAdapter
                val loadService = fragment.loadsir
                val recyclerView = fragment.binding.recycler
                val swipeRefreshLayout = fragment.binding.swipeRefresh
                handleListState(
                    state,
                    adapter,
                    loadService,
                    recyclerView,
                    swipeRefreshLayout
                )
            }
            2 -> {
                val result = value as Boolean
                val fragment = owner as PayFragment
                if (result) {
                    // On success, a dialog that cannot be cancelled and is bound to the fragment's
                    // lifecycle is stored in payDialog and shown. After 5000 ms, ActionRunnable
                    // kind 3 calls the account ViewModel's userInfoUpdate.
                    val materialDialog = MaterialDialog(fragment.requireContext())
                    materialDialog.cancelable(false)
                    materialDialog.cancelOnTouchOutside(false)
                    materialDialog.lifecycleOwner(fragment)
                    materialDialog.view.contentLayout.addCustomView(R.layout.layout_pay_dialog, null, false, false, false)
                    fragment.payDialog = materialDialog
                    AppUtils.getCustomView2(materialDialog).findViewById<TextView>(
                        R.id.tv_pay_dialog_content
                    ).text = "正在查询开通状态……"
                    fragment.payDialog!!.show()
                    // The delayed runnable is posted on the toolbar view, so BaseFragment's
                    // onDestroy, which clears only its own handler, does not remove it.
                    fragment.binding.toolbar.postDelayed(ActionRunnable(
                        fragment,
                        3
                    ), 5000L)
                } else {
                    fragment.showFragmentToast("支付失败了")
                }
            }
            else -> {
                val vocabularyVoiceResult = value as VoiceReviewResult
                val fragment = owner as WordQuickVoiceFragment
                if (vocabularyVoiceResult.success && vocabularyVoiceResult.reviewType == 2) {
                    // The index moves only once playCount exceeds repeatNum; with repeatNum 2, the
                    // same word stays until playCount reaches 3, then playCount resets to 0.
                    if (fragment.playCount > fragment.repeatNum) {
                        fragment.currentIndex++
                        fragment.playCount = 0
                    }
                    fragment.renderView()
                } else {
                    // A failed result, or a successful one whose reviewType is not 2, shows the
                    // message and pauses playback.
                    fragment.showFragmentToast(vocabularyVoiceResult.message)
                    fragment.pausePlayback()
                }
            }
        }
    }
}
