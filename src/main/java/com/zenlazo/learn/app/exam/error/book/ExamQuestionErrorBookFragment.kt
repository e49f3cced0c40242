/*
 * Shows a refreshable, paged list of exam error books, keeps it in step with deletions and count
 * changes, and opens a tapped book as an exam paper. initView wires the load service,
 * pull-to-refresh, load-more and item clicks, each of which asks the view model for data, while
 * createObserver turns the view model's states back into list updates. A tapped item requests a
 * paper report; when it arrives, the paper is loaded into the activity-scoped ExamStartViewModel
 * in the mode last picked on the switch, then the answer screen opens. refresh and the observers
 * read loadsir, so they rely on initView having run first.
 */
package com.zenlazo.learn.app.exam.error.book

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.navToExamAnswer
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.custom.SwitchView3
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamQuestionErrorBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import navigation.nav

/**
 * 模拟考试-模拟考试错题 页面
 */
class ExamQuestionErrorBookFragment :
    BannerFragment<ExamQuestionErrorBookViewModel, FragmentExamQuestionErrorBookBinding>() {

    /**
     * Lateinit, assigned in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with other fragments
     * of that activity.
     */
    val startViewModel: ExamStartViewModel by activityViewModels()

    val listAdapter: ExamQuestionErrorBookAdapter by lazy {
        ExamQuestionErrorBookAdapter(arrayListOf())
    }

    var balloon: Balloon? = null

    /**
     * Read only when a paper report arrives, so the tab selected at that moment decides the mode,
     * not the tab selected at tap time.
     */
    var paperMode = ExamPaperMode.EXERCISE

    override fun createObserver() {
        mViewModel.bookDataState.observe(viewLifecycleOwner) { listDataState ->
            LogUtil.debug("bookDataState 收到值")
            // Cleared on every state, failures included, so the pull-to-refresh spinner never
            // stays stuck.
            binding.swipeRefresh.isRefreshing = false
            LogUtil.debug("collect listDataState 收到值")
            handleListState(listDataState, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }

        // Removes only the first row whose objectId matches; the break stops the loop from
        // indexing past the now shorter list. Deleting the only row leaves data empty, which
        // switches to the empty view.
        mViewModel.deletedBook.observe(viewLifecycleOwner) { deleted ->
            for (index in listAdapter.data.indices) {
                if (listAdapter.data[index].objectId == deleted.objectId) {
                    listAdapter.removeAt(index)
                    break
                }
            }
            if (listAdapter.data.isEmpty()) loadsir.showEmpty()
        }

        // Decrements the count of the first book whose objectId equals bookId and redraws just
        // that row, for example num 5 becomes 4; if no row matches, nothing changes.
        appViewModel.bookWordRefEvent.observe(viewLifecycleOwner) { bookWordRef ->
            for (index in listAdapter.data.indices) {
                val plan = listAdapter.data[index]
                if (plan.objectId == bookWordRef.bookId) {
                    plan.num = plan.num - 1
                    listAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }

        // On success, hands the report's paper and question list to the shared view model before
        // navigating; on failure, only a toast is shown.
        mViewModel.paperReportState.observe(viewLifecycleOwner) { uiState ->
            parseState(
                uiState,
                { paperReport ->
                    startViewModel.loadPaper(paperReport.paper, paperMode, paperReport.list, 1)
                    navToExamAnswer()
                },
                {
                    showFragmentToast(it.errorMsg)
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener { nav().navigateUp() }

        // The retry callback reloads from scratch; true is passed for a reload or a
        // pull-to-refresh, and false only for load-more.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            mViewModel.getListData(true)
        }

        // 下拉刷新
        binding.swipeRefresh.setupSwipeRefresh {
            mViewModel.getListData(true)
        }

        binding.recycler.setupSwipeRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )
        // 设置分割线
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )

        // 底部加载更多
        binding.recycler.addLoadMoreView("暂时没有数据") { mViewModel.getListData(false) }

        listAdapter.apply {
            addChildClickViewIds(R.id.image_menu)
            // Only image_menu is registered, so the when has a single branch.
            setOnItemChildClickListener { _, view, position ->
                val userBook = data[position]
                when (view.id) {
                    R.id.image_menu -> {
                        showItemEditPopup(view, userBook)
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                mViewModel.loadPaperReport(data[position])
            }
        }
        // Tabs only record the mode; the list is not reloaded.
        binding.switchPaperMode.setOnTabClickListener(object : SwitchView3.OnTabClickListener {
            override fun onExerciseTab() {
                paperMode = ExamPaperMode.EXERCISE
            }

            override fun onExamTab() {
                paperMode = ExamPaperMode.EXAM
            }

            override fun onAnswerTab() {
                paperMode = ExamPaperMode.ANSWER
            }
        })
    }

    override fun refresh() {
        // Full-page loading appears only when nothing is shown, so existing rows stay visible
        // during a refresh.
        if (listAdapter.data.isEmpty())
            loadsir.showLoading()
        mViewModel.getListData(true)
    }

    private fun showItemEditPopup(view: View, userBook: ExamQuestionErrorBook) {
        // Kept in a field so the item's action can dismiss this popup.
        balloon = createPopList(
            view,
            listOf(
                PopListItem(id = 4, title = "删除") {
                    // 隐藏Popup
                    balloon?.dismiss()

                    // 删除
                    deleteUserBook(userBook)
                }
            )
        )
    }

    /**
     * Deletes only after the user confirms; the row itself is removed later, when deletedBook
     * emits.
     */
    private fun deleteUserBook(userBook: ExamQuestionErrorBook) {
        showMessage(
            "是否删除该错题本？",
            positiveAction = {
                mViewModel.deleteUserBook(userBook)
            },
            negativeButtonText = "取消"
        )
    }

}
