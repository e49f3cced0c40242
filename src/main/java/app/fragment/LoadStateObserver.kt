/*
 * Routes LiveData values to a fragment according to kind. Kind 0 passes a String to showText, and
 * kind 1 renders a PayInfo list state into a PayFragment. Any other kind hands a Reading list
 * state to handleListState for a ReadingFragment. Owner and value are cast by kind, so a
 * mismatched owner or value fails at the cast.
 */
package app.fragment

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.mine.pay.PayInfo
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState

class LoadStateObserver(val owner: BaseFragment<*>, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> owner.showText(value as String)
            1 -> {
                val state = value as ListDataUiState<PayInfo>
                val fragment = owner as PayFragment
                LogUtil.debug("payInfoDataState 收到值")
                if (state.isSuccess) {
                    if (state.isEmpty) fragment.loadsir.showEmpty() else {
                        val payInfos = state.listData
                        // Each selected entry overwrites vipType and payInfoId, so when several
                        // are selected the last one wins; when none is, the ViewModel keeps its
                        // earlier values.
                        for (info in payInfos) {
                            if (info.isSelect) {
                                fragment.mViewModel.vipType = info.vipType
                                fragment.mViewModel.payInfoId = info.objectId
                            }
                        }
                        // Header and footer views are set again on every successful non-empty
                        // state, after the list itself.
                        fragment.payAdapter.setList(payInfos)
                        fragment.payAdapter.setHeaderView(fragment.headView)
                        fragment.payAdapter.setFooterView(fragment.footerLayout)
                        fragment.loadsir.showSuccess()
                    }
                } else {
                    // A failed state shows errMessage on the load service whatever list data it
                    // carries.
                    fragment.loadsir.showError(state.errMessage)
                }
            }
            else -> {
                val state = value as ListDataUiState<Reading>
                val fragment = owner as ReadingFragment
                LogUtil.debug("readingDataState 收到值")
                val adapter = fragment.readingAdapter
                val loadService = fragment.loadsir
                val recyclerView = fragment.binding.recycler
                val swipeRefreshLayout =
                    fragment.binding.swipeRefresh
                handleListState(
                    state,
                    adapter,
                    loadService,
                    recyclerView,
                    swipeRefreshLayout
                )
            }
        }
    }
}
