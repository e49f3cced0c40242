/*
 * Shows the reading history as a swipe-refreshable list. Pull to refresh, the load-service retry
 * callback and refresh() all call viewModel.getReadingHistory; its result arrives through the
 * history observer, which replaces the adapter list and ends the refresh spinner. Deleting goes
 * through deleteReadingHistory, which runs the removal on the view model; on success
 * selectedReading emits and its observer drops the matching row. initView must run before a
 * deletion completes, because that observer reads loadsir.
 */
package com.zenlazo.learn.app.reading.history

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackRouter
import app.keyboard.ViewEventDispatcher
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import ui.base.BannerFragment

class ReadingHistoryFragment : BannerFragment<ReadingHistoryViewModel, FragmentListBinding>() {

    /**
     * Assigned in initView; the selectedReading observer uses it to show the empty state.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Starts empty and is filled only by setList in the history observer.
     */
    val listAdapter: ReadingHistoryAdapter by lazy {
        ReadingHistoryAdapter(mutableListOf(), R.layout.item_reading)
    }

    override fun createObserver() {
        viewModel.history.observe(viewLifecycleOwner) { readings ->
            LogUtil.log("readingHistoryData 收到值")
            listAdapter.setList(readings)
            // Tells the recycler whether this load came back empty.
            binding.recycler.loadMoreFinish(readings.isEmpty(), false)
            // Stops the spinner started by a pull to refresh.
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.selectedReading.observe(viewLifecycleOwner) { reading ->
            for (i in listAdapter.data.indices) {
                if (listAdapter.data[i].objectId == reading.objectId) {
                    listAdapter.removeAt(i)
                    break
                }
            }
            // Shows the empty state once the last row has been deleted.
            if (listAdapter.data.isEmpty()) {
                loadsir.showEmpty()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("阅读历史") {
            // 处理点击返回按钮的逻辑
            nav().navigateUp()
        }
        loadsir = registerLoadService(binding.swipeRefresh, callback = {
            viewModel.getReadingHistory()
        })
        with(binding.recycler) {
            setupSwipeRecyclerView(manager = LinearLayoutManager(this@ReadingHistoryFragment.context), bindAdapter = listAdapter)
            // Converts 8 dp to pixels with rounding using the system display density: at density
            // 3.0, 8 × 3.0 + 0.5 = 24.5, which truncates to 24.
            addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            addLoadMoreView("暂时没有数据", CallbackRouter(this@ReadingHistoryFragment, 29))
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getReadingHistory()
        }

        with(listAdapter) {
            setOnItemClickListener(ViewEventDispatcher(this@ReadingHistoryFragment, 21))
            setOnItemLongClickListener(ReadingHistoryItemClickListener(this@ReadingHistoryFragment))
        }
    }

    /** Asks the view model to drop [reading] from the local history; the row goes when it answers. */
    fun deleteReadingHistory(reading: Reading) {
        ReadingHistoryFragmentDeleteReadingHistory1(this, reading).invoke()
    }

    override fun refresh() {
        // Reloads the history the same way a pull to refresh does.
        viewModel.getReadingHistory()
    }
}
