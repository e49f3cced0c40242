/*
 * Runs an exam question search screen with two lists: live search results and saved search
 * history. Each edit of the search box sends its trimmed text to an OptionSearch, and results come
 * back through resultLiveData into listAdapter. History is requested once the view is ready and
 * arrives through historyLiveData into historyListAdapter. The history list shows only while the
 * box is empty, no results are listed and history exists. It hides as soon as text is typed or the
 * history becomes empty.
 */
package com.zenlazo.learn.app.exam.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.updateListData
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import app.listener.dispatch.ListenerDispatcher
import app.listener.CallbackDispatcher
import navigation.nav
import search.OptionSearch
import viewext.textString
import viewext.hide
import viewext.afterTextChanged
import viewext.setOnClick
import viewext.show

class ExamQuestionSearchFragment : BannerFragment<ExamQuestionSearchViewModel, FragmentDictSearchBinding>() {

    lateinit var optionSearch: OptionSearch

    /**
     * Both adapters use the same row layout and start empty; they are created lazily on first
     * access.
     */
    val listAdapter: ExamQuestionSearchAdapter by lazy { ExamQuestionSearchAdapter(arrayListOf(), R.layout.item_dict_search_text) }
    val historyListAdapter: ExamQuestionSearchAdapter by lazy { ExamQuestionSearchAdapter(arrayListOf(), R.layout.item_dict_search_text) }

    override fun createObserver() {
        // Observing with viewLifecycleOwner ties updates to the view, so none arrive after the
        // view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { examQuestionListDataState->
            LogUtil.debug("search examQuestionListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            updateListData(examQuestionListDataState, listAdapter, binding.recycler)
            // With an empty keyword and no results, fall back to the search history
            if (binding.editSearch.textString().isEmpty() && examQuestionListDataState.listData.isEmpty() && historyListAdapter.data.isNotEmpty()){
                binding.recyclerHistory.show()
                binding.layoutHistoryTitle.show()
            }
        })
        viewModel.historyLiveData.observe(viewLifecycleOwner, Observer {data->
            LogUtil.debug("历史收到值")
            historyListAdapter.setList(data)
            // Checked after setList so that an emptied history also hides its title row, not just
            // the list.
            if (historyListAdapter.data.isEmpty()){
                hideHistory()
            }
        })
    }

    private fun hideHistory() {
        binding.recyclerHistory.hide()
        binding.layoutHistoryTitle.hide()
    }

    override fun onViewReady() {
        // The loaded history is delivered to the historyLiveData observer, not returned here.
        viewModel.getHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            nav().navigateUp()
        }
        // The search helper is bound to the looper of the thread running initView.
        optionSearch = OptionSearch(Looper.myLooper())
        optionSearch.listener = CollectEventListener(this, 8)

        binding.editSearch.apply {
            setHint("请输入要查找的试题")
            afterTextChanged {
                // Typing any text hides the history so it does not sit over the results; only the
                // result observer shows it again.
                if (it.isEmpty()){
                    binding.imageClear.hide()
                }else{
                    binding.imageClear.show()
                    hideHistory()
                }
                // Trimming means a whitespace-only query is searched as an empty string.
                optionSearch.search(it.trim())
            }
            setOnEditorActionListener(ExamQuestionSearchListener(this@ExamQuestionSearchFragment, binding, 0))
        }
        binding.imageClear.setOnClick {
            // Setting empty text fires afterTextChanged, which hides this button and runs an empty
            // search.
            binding.editSearch.setText("")
        }
        //界面设置
        binding.recycler.let {
            it.setupSwipeRecyclerView(
                LinearLayoutManager(context),
                listAdapter
            )
            // Converts 8 dp to pixels with rounding from the system display metrics, e.g. density
            // 2.0 gives 8×2+0.5 = 16.5, truncated to 16 px.
            it.addItemDecoration(SpaceItemDecoration((Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(), false))
            it.addLoadMoreView("暂时没有收录该试题",SearchHistoryListener(this))
            it.setOnTouchListener(SearchViewTouchListener(binding, 0))
        }
        listAdapter.setOnItemClickListener(CallbackDispatcher(this, 10))
        binding.recyclerHistory.let {
            it.setupRecyclerView(
                LinearLayoutManager(context),
                historyListAdapter
            )
            // Same 8 dp spacing as the results list, computed the same way.
            it.addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            it.setOnTouchListener(SearchBindingTouchListener(binding, 0))
        }
        historyListAdapter.setOnItemClickListener(ListenerDispatcher(this, 11))
        historyListAdapter.setOnItemLongClickListener(SearchHistoryListener(this))
        binding.imageHistoryClear.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            clearHistory()
        }
        KeyboardUtils.showKeyboard(binding.editSearch)
    }

    private fun clearHistory() {
        // History is cleared only on the positive action, using the adapter's current data.
        showMessage("是否清空搜索记录？", positiveAction = {
            viewModel.clearHistory(historyListAdapter.data)
        }, negativeButtonText = "取消")
    }

    /**
     * With isHistory true the item is passed to addHistory before leaving the screen.
     */
    fun examQuestionDetail(data:ExamQuestionSearch,isHistory: Boolean) {
        if (isHistory){
            viewModel.addHistory(data)
        }
        KeyboardUtils.hideKeyboard(binding.editSearch)
        // Navigation happens only inside the runIfLoggedInAndVip block; the keyboard is hidden
        // either way.
        findNavController().runIfLoggedInAndVip {
            navToExamQuestionDetail(data,1)
        }
    }
}
