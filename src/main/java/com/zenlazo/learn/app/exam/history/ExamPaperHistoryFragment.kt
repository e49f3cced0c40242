/*
 * Lists the exam history of one paper, whose key comes from the fragment arguments. Retry, swipe
 * refresh and refresh() call getPaperHistoryData with true, and load-more calls it with false.
 * createObserver feeds historyPageState into handleListState and drops rows reported through
 * deletedHistory. A tap opens the review screen, and a long press goes to
 * PaperHistoryDeleteListener, which uses this fragment's adapter and view model.
 */
package com.zenlazo.learn.app.exam.history

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

/**
 * 做题历史列表
 */
class ExamPaperHistoryFragment : BannerFragment<ExamPaperHistoryViewModel, FragmentListBinding>() {

    /**
     * Assigned in initView. refresh() and both observers use it, so running them before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Built empty on first access and shared with PaperHistoryDeleteListener, which indexes its
     * data by the long-pressed position.
     */
    val listAdapter: ExamPaperHistoryAdapter by lazy {
        ExamPaperHistoryAdapter(arrayListOf(), R.layout.item_exam_paper_history)
    }
    //试卷
    var examPaper = ""

    override fun createObserver() {
        getViewModel().run {
            historyPageState.observe(viewLifecycleOwner) { state ->
                LogUtil.log("paperHistoryDataState 收到值")
                handleListState(state, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
            }
            // Removes only the first row whose objectId matches, and the loop breaks right after
            // removeAt because the later indexes shift down. If no row matches, nothing changes.
            deletedHistory.observe(viewLifecycleOwner) { history ->
                for (i in 0 until listAdapter.data.size) {
                    if (listAdapter.data[i].objectId == history.objectId) {
                        listAdapter.removeAt(i)
                        break
                    }
                }
                // Deleting the last remaining row switches the status page to empty.
                if (listAdapter.data.isEmpty()) {
                    loadsir.showEmpty()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments or without the key, examPaper stays empty and requests still go out
        // with it.
        arguments?.let {
            examPaper = it.getString("bundle_key_exam_paper", "")
        }
        binding.run {
            //初始化 toolbar
            toolbar.setupToolbar("做题历史") {
                //头左侧按钮点击
                nav().popBackStack()
            }
            //初始化 LoadService 用于状态页面管理
            loadsir = registerLoadService(swipeRefresh) {
                // This runs only later, on retry, by which time loadsir is assigned. It shows
                // loading and reloads with true.
                loadsir.showLoading()
                getViewModel().getPaperHistoryData(examPaper, true)
            }
            //初始化 RecyclerView
            recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
            //列表项间距 8dp
            recycler.addItemDecoration(
                SpaceItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false
                )
            )
            //初始化 RecyclerView 上拉加载
            recycler.addLoadMoreView("暂时没有数据") {
                getViewModel().getPaperHistoryData(examPaper, false)
            }
            //初始化 SwipeRefresh 下拉刷新
            swipeRefresh.setupSwipeRefresh {
                getViewModel().getPaperHistoryData(examPaper, true)
            }
            //item 点击事件
            listAdapter.apply {
                // The tapped row itself is passed to the review screen, together with
                // bundle_key_from set to 1.
                setOnItemClickListener { _, _, position ->
                    //超出的index, 点击时可能会触发
                    if (position > data.size - 1) return@setOnItemClickListener
                    // The review screen reads the history itself, as the exam page's history list hands it on.
                    nav().navigate(
                        R.id.action_examPaperHistoryFragment_to_examPaperReviewFragment,
                        bundleOf("bundle_key_from" to 1, "bundle_key_history" to data[position])
                    )
                }
                //删除做题历史
                setOnItemLongClickListener(PaperHistoryDeleteListener(this@ExamPaperHistoryFragment))
            }
        }
    }

    override fun refresh() {
        // The loading page covers the list only when it has no rows. With, say, 20 rows shown,
        // they stay visible while the reload runs.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        getViewModel().getPaperHistoryData(examPaper, true)
    }
}
