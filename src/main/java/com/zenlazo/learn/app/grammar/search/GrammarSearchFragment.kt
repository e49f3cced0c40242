/*
 * Runs a grammar search screen. Each edit of the search box is trimmed and handed to an
 * OptionSearch, and the view model pushes results back through searchState into the result list. A
 * second list shows past searches from the view model's historyList. That history section appears
 * only when the box is empty, there are no results and history exists; typing any text or
 * receiving an empty history hides it. Opening an item through grammarDetail can first record it
 * in history, then hides the keyboard and navigates inside runIfLoggedInAndVip.
 */
package com.zenlazo.learn.app.grammar.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.CallbackDispatcher
import app.listener.dispatch.ListenerDispatcher
import app.ui.state.ListDataUiState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.info.FunctionObserver
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.updateListData
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchListener
import com.zenlazo.learn.app.exam.search.SearchBindingTouchListener
import com.zenlazo.learn.app.exam.search.SearchViewTouchListener
import com.zenlazo.learn.app.explore.CallbackObserver
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import navigation.nav
import search.OptionSearch
import ui.base.BannerFragment
import viewext.hide
import viewext.setOnClick
import viewext.show
import viewext.afterTextChanged
import viewext.textString

class GrammarSearchFragment  : BannerFragment<GrammarSearchViewModel,FragmentDictSearchBinding>() {
    val listAdapter: GrammarSearchAdapter by lazy { GrammarSearchAdapter(ArrayList(), R.layout.item_dict_grammar_title) }
    lateinit var optionSearch: OptionSearch
    private val historyListAdapter: GrammarSearchAdapter  by lazy { GrammarSearchAdapter(ArrayList(), R.layout.item_dict_grammar_title) }

    /**
     * Exposes the private history adapter so helpers such as DeleteHistoryAction can read its data
     * by position.
     */
    fun historyAdapter() = historyListAdapter

    override fun createObserver() {
        viewModel.searchState.observe(viewLifecycleOwner, FunctionObserver<ListDataUiState<GrammarSearch>>({
            LogUtil.log("search grammarListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            // Every search state is applied to the result list through updateListData before the
            // history check below.
            updateListData(it, listAdapter, binding.recycler)
            // All three conditions must hold, for example after the box is cleared, the results
            // come back empty and stored entries remain.
            if(binding.editSearch.textString().isEmpty() && it.listData.isEmpty() && !historyAdapter().data.isEmpty()){
                binding.recyclerHistory.show()
                binding.layoutHistoryTitle.show()
            }

        },25))

        viewModel.historyList.observe(viewLifecycleOwner, CallbackObserver<ArrayList<GrammarSearch>>({
            LogUtil.log("历史收到值")
            historyAdapter().setList(it)
            // Hides the title and list together when the history is empty, so no bare title is
            // left on screen.
            if (historyAdapter().data.isEmpty()){
                hideHistory()
            }

        },10))

    }

    override fun onViewReady() {
        // Only requests the history; the entries arrive later through the historyList observer.
        viewModel.getHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolbar.setNavigationClickListener { //返回按钮
            // Closes the keyboard before leaving, so it does not stay open over the previous
            // screen.
            KeyboardUtils.hideKeyboard(binding.editSearch)
            nav().navigateUp()
        }

        // Built on the calling thread's Looper, which is the main thread's in initView; it must
        // exist before the text watcher below fires.
        optionSearch = OptionSearch(Looper.myLooper())

        //自定义回调事件
        optionSearch.listener = CollectEventListener(this,12)

        binding.editSearch.hint = "请输入要查找的语法"

        //搜索内容
        binding.editSearch.afterTextChanged { keyword ->
            if(keyword.isEmpty()){
                binding.imageClear.hide()
            }else{
                binding.imageClear.show()
                hideHistory()
            }

            optionSearch.search(keyword.trim())
        }

        binding.editSearch.setOnEditorActionListener(ExamQuestionSearchListener(this,binding,1))

        binding.imageClear.setOnClick {
            // Clearing the text goes through afterTextChanged, which hides the clear icon and
            // searches with an empty keyword.
            binding.editSearch.setText("")
        }

        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@GrammarSearchFragment.context), listAdapter)
            // Converts 8 dp to pixels with rounding using the system density: at a density of
            // 2.75, 8 × 2.75 + 0.5 = 22.5, which truncates to 22.
            addItemDecoration(SpaceItemDecoration((Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(), false))
            addLoadMoreView("暂时没有收录该语法", GrammarSearchListener(this@GrammarSearchFragment))

            setOnTouchListener(SearchViewTouchListener(binding, 1))
        }

        listAdapter.setOnItemClickListener(CallbackDispatcher(this,12))

        binding.recyclerHistory.run {
            setupRecyclerView(LinearLayoutManager(this@GrammarSearchFragment.context), historyAdapter())
            // Uses the same 8 dp spacing as the result list.
            addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            setOnTouchListener(SearchBindingTouchListener(binding,1))
        }

        historyAdapter().apply {
            // Taps and long presses on a history row get separate handlers.
            setOnItemClickListener(ListenerDispatcher(this@GrammarSearchFragment,15))
            setOnItemLongClickListener(GrammarSearchListener(this@GrammarSearchFragment))
        }

        binding.imageHistoryClear.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            // Only the positive button clears the history, and it clears every entry currently
            // held by the history adapter.
            showMessage("是否清空搜索记录？", positiveAction = {
                viewModel.clearHistory(historyAdapter().data)
            }, negativeButtonText = "取消")
        }

        KeyboardUtils.showKeyboard(binding.editSearch)

    }

    fun grammarDetail(search: GrammarSearch,isAddHistory: Boolean){
        if(isAddHistory){
            //添加历史记录
            viewModel.addHistory(search)
        }

        KeyboardUtils.hideKeyboard(binding.editSearch)

        findNavController().runIfLoggedInAndVip {
            navToGrammarDetail(search,1)
        }
    }

    private fun hideHistory(){
        // Hides the list and its title together, keeping the two in step.
        binding.recyclerHistory.hide()
        binding.layoutHistoryTitle.hide()
    }
}
