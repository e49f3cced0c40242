/*
 * Runs a verb search screen with two lists: search results in listAdapter and past lookups in
 * historyListAdapter. Each edit of the search box passes the trimmed text to OptionSearch, whose
 * listener is a CallbackDispatcher. The view model sends results through resultLiveData and
 * history through wordListLiveData. The history list and its title are hidden together when the
 * box gets text or the history is empty, and shown again only when the box is empty, there are no
 * results and history remains. onViewReady asks the view model for history, and selectWord opens a
 * word's detail page only inside runIfLoggedInAndVip.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import app.listener.CallbackDispatcher
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.updateListData
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.gone
import viewext.setOnClick
import viewext.afterTextChanged
import viewext.textString
import viewext.visible
import navigation.nav
import search.OptionSearch

class DictVerbSearchFragment : BannerFragment<DictSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * Assigned in initView, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var optionSearch: OptionSearch
    val listAdapter: SearchResultAdapter by lazy { SearchResultAdapter(ArrayList(), R.layout.item_search) }
    /**
     * Kept apart from listAdapter so history and results hold their own lists; it is public
     * because DeleteHistoryAction reads its data by position.
     */
    val historyListAdapter: SearchResultAdapter by lazy { SearchResultAdapter(ArrayList(), R.layout.item_search) }

    override fun createObserver() {
        viewModel.run {
            // Each emission replaces the results through updateListData before the history
            // visibility check runs.
            resultLiveData.observe(viewLifecycleOwner) {
                LogUtil.debug("search wordListDataState 收到值 keyword = $keyword page =  $page")

                updateListData(it, listAdapter, binding.recycler)

                // Show the history again when the search box is empty and there are no results
                if (binding.editSearch.textString().isEmpty() && it.listData.isEmpty() && historyListAdapter.data.isNotEmpty()) {
                    binding.recyclerHistory.visible()
                    binding.layoutHistoryTitle.visible()
                }
            }

            wordListLiveData.observe(viewLifecycleOwner) {
                LogUtil.debug("历史收到值")
                // This block only hides history; showing it again happens in the result observer
                // above.
                historyListAdapter.setList(it)
                if (historyListAdapter.data.isNullOrEmpty()) {
                    hideHistory()
                }
            }
        }
    }

    override fun onViewReady() {
        viewModel.getHistory(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            nav().navigateUp()
        }

        optionSearch = OptionSearch(Looper.myLooper())
        optionSearch.listener = CallbackDispatcher(this, 6)

        binding.editSearch.run {
            hint = "请输入动词原形或ます形"
            // Runs on every change, including when the box becomes empty, so search is also called
            // with an empty string.
            afterTextChanged {
                if (it.isEmpty()) {
                    binding.imageClear.gone()
                } else {
                    binding.imageClear.visible()
                    hideHistory()
                }

                optionSearch.search(it.trim())
            }

            setOnEditorActionListener(VerbSearchEditorActionListener(binding, this@DictVerbSearchFragment))
        }

        // Setting empty text triggers afterTextChanged, which hides this icon and calls search
        // with an empty string.
        binding.imageClear.setOnClick {
            binding.editSearch.setText("")
        }

        //recycler
        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@DictVerbSearchFragment.context), listAdapter)
            // Turns 8 dp into pixels using the system display density; 0.5 is added before
            // truncation to round. For example, density 2.75 gives 22 + 0.5 = 22.5, which
            // truncates to 22 px.
            addItemDecoration(SpaceItemDecoration((Resources.getSystem().displayMetrics.density * 8F + 0.5F).toInt(), false))
            addLoadMoreView("暂时没有收录该词的动词变形", DictVerbSearchAdapterListener(this@DictVerbSearchFragment))

            setOnTouchListener(DismissKeyboardTouchListener(binding))
            listAdapter.setOnItemClickListener(DictSearchAdapterListener(this@DictVerbSearchFragment))
        }

        //recyclerHistory
        binding.recyclerHistory.run {
            setupRecyclerView(LinearLayoutManager(this@DictVerbSearchFragment.context), historyListAdapter)
            addItemDecoration(SpaceItemDecoration((8F * Resources.getSystem().displayMetrics.density + 0.5F).toInt(), false))

            setOnTouchListener(SearchTouchListener(binding, 1))
            historyListAdapter.setOnItemClickListener(CollectEventListener(this@DictVerbSearchFragment, 5))

            historyListAdapter.setOnItemChildClickListener(DictVerbSearchAdapterListener(this@DictVerbSearchFragment))
        }

        binding.imageHistoryClear.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            // The keyboard is hidden before the dialog opens; clearHistory runs only on the
            // positive action and receives the adapter's current list.
            showMessage(
                "是否清空搜索记录？",
                positiveAction = {
                    viewModel.clearHistory(historyListAdapter.data)
                },
                negativeButtonText = "取消"
            )
        }

        KeyboardUtils.showKeyboard(binding.editSearch)
    }

    /**
     * The history entry is added before the login and VIP check, so it is recorded even when
     * navigation does not happen.
     */
    fun selectWord(word: DWordSearch, addHistory: Boolean) {
        if (addHistory) {
            viewModel.addHistory(word)
        }

        KeyboardUtils.hideKeyboard(binding.editSearch)
        findNavController().runIfLoggedInAndVip {
            navToDictWordDetail(word, true)
        }
    }

    /**
     * The list and its title always change visibility together.
     */
    private fun hideHistory() {
        binding.recyclerHistory.gone()
        binding.layoutHistoryTitle.gone()
    }
}
