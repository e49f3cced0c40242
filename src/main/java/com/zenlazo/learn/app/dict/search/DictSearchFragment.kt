/*
 * Dictionary search screen with two lists of the same adapter type: search results and search
 * history. Each text change sends the trimmed keyword to an OptionSearch. The keyboard search
 * action and the language toggle call the view model's search directly. Two LiveData observers
 * fill the lists and decide whether the history panel is visible. Tapping a word in either list
 * records it in history, then opens the word detail, subject to a VIP check or a daily quota.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.updateListData
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DictUsageLimiter
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import navigation.nav
import search.OptionSearch
import viewext.setOnClick
import viewext.hide
import viewext.afterTextChanged
import viewext.show
import viewext.textString

class DictSearchFragment : BannerFragment<DictSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * 搜索结果列表适配器
     */
    val listAdapter by lazy { SearchResultAdapter(ArrayList(), R.layout.item_search) }

    /**
     * 搜索历史列表适配器
     */
    val historyListAdapter by lazy { SearchResultAdapter(ArrayList(), R.layout.item_search) }

    private lateinit var optionSearch: OptionSearch

    /**
     * Read once when the fragment is created, with a default of 1; the language toggle flips it
     * and writes it back under the same file and key.
     */
    var searchLang = sp("shared_file_config_all_2").getInt("key_dict_search_lang", 1)

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("search wordListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            updateListData(it, listAdapter, binding.recycler)
            // Only this observer shows the history panel again, and only when the input is empty,
            // the new result list is empty and history has entries.
            if (binding.editSearch.textString().isEmpty() && it.listData.isEmpty() && historyListAdapter.data.isNotEmpty()) {
                binding.recyclerHistory.show()
                binding.layoutHistoryTitle.show()
            }
        }
        viewModel.wordListLiveData.observe(viewLifecycleOwner) { wordList ->
            LogUtil.log("历史收到值")
            getHistoryAdapter().setList(wordList)
            // This observer only hides the panel when history is empty; showing it is left to the
            // result observer.
            if (historyListAdapter.data.isEmpty()) {
                binding.recyclerHistory.hide()
                binding.layoutHistoryTitle.hide()
            }
        }
    }

    override fun onViewReady() {
        // Loads history once the view is ready; the entries arrive through wordListLiveData.
        viewModel.getHistory()
    }

    override fun initView(bundle: Bundle?) {
        // This local copy shadows the property, so every listener below captures this binding
        // instance.
        val binding = this@DictSearchFragment.binding
        binding.toolbar.setNavigationClickListener {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            nav().navigateUp()
        }

        // Built on the current thread's looper, with a listener that holds this fragment.
        optionSearch = OptionSearch(Looper.myLooper()).apply { listener = DictVerbSearchAdapterListener(this@DictSearchFragment) }

        // 切换语言
        binding.textSearchLang.setOnClick {
            // Any stored value other than 0 becomes 0, so the value stays 0 or 1 after the first
            // toggle.
            searchLang = if (searchLang == 0) 1 else 0
            binding.sp("shared_file_config_all_2").putInt("key_dict_search_lang", searchLang)
            viewModel.search(true, searchLang)
        }

        // 输入
        binding.editSearch.afterTextChanged { text ->
            if (text.isEmpty()) {
                binding.imageClear.hide()
            } else {
                binding.imageClear.show()
                // Typing hides history so that it does not overlap the results.
                binding.recyclerHistory.hide()
                binding.layoutHistoryTitle.hide()
            }
            // Runs on every change, including when the field is cleared, so an empty key also
            // reaches optionSearch.
            val key = text.trim().toString()
            optionSearch.search(key)
        }
        // 键盘点击搜索
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (
                actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_UP == event.action)
            ) {
                KeyboardUtils.hideKeyboard(v)
                val key = v.text.toString()
                // A blank key is ignored, but the event is still consumed.
                if (key.isBlank()) {
                    return@setOnEditorActionListener true
                }
                // The key is not passed here; it is only used for the blank check above.
                viewModel.search(true, searchLang)

                return@setOnEditorActionListener true
            }
            // Returning false leaves other editor actions to default handling.
            return@setOnEditorActionListener false
        }
        // 清理输入框
        binding.imageClear.setOnClick {
            binding.editSearch.setText("")
        }

        //搜索结果
        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@DictSearchFragment.context), this@DictSearchFragment.listAdapter)
            // Converts 8dp to pixels with rounding. For example, a density of 2.75 gives 22.0 +
            // 0.5 = 22.5, which truncates to 22.
            addItemDecoration(SpaceItemDecoration(space = (Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(), isVertical = false))
            addLoadMoreView(
                "暂时没有收录该词",
                DictSearchAdapterListener(this@DictSearchFragment)
            )
            setOnTouchListener(SearchTouchListener(binding, 0))
        }
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as DWordSearch
            // Taps on a result record the word in history before it opens.
            wordDetail(item, true)
        }

        // 历史
        binding.recyclerHistory.run {
            setupRecyclerView(LinearLayoutManager(this@DictSearchFragment.context), getHistoryAdapter())
            addItemDecoration(SpaceItemDecoration(space = (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), isVertical = false))
            setOnTouchListener(ClearFocusTouchListener(binding))
        }
        getHistoryAdapter().setOnItemClickListener { _, _, position ->
            val item = getHistoryAdapter().data[position] as DWordSearch
            // Reopening a word from history also calls addHistory again.
            wordDetail(item, true)
        }
        // Child views in history rows, such as delete buttons, go to the same listener class that
        // handles load-more.
        getHistoryAdapter().setOnItemChildClickListener(DictSearchAdapterListener(this@DictSearchFragment))
        // 移除所有搜索记录历史
        binding.imageHistoryClear.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            // Nothing is removed until the user confirms; confirming passes the full current
            // history list to clearHistory.
            showMessage(
                "是否清空搜索记录？",
                positiveAction = {
                    viewModel.clearHistory(getHistoryAdapter().data)
                },
                negativeButtonText = "取消"
            )
        }
        // The keyboard is shown last, once all listeners are attached.
        KeyboardUtils.showKeyboard(binding.editSearch)
    }

    /**
     * Used by DeleteHistory to read the entry at a position.
     */
    fun getHistoryAdapter() = historyListAdapter

    fun wordDetail(markWord: DWordSearch, postHistory: Boolean) {
        if (postHistory) {
            // History is written before the quota check, so the word is recorded even when detail
            // access is refused.
            viewModel.addHistory(markWord)
        }
        KeyboardUtils.hideKeyboard(binding.editSearch)
        // 普通用户有搜索次数控制，VIP用户能用就没有上限
        if (AccountHelper.isVip()
            || DictUsageLimiter.tryUseDailyQuota(5, "")
        ) {
            // isVip is checked first, so VIP users never consume the daily quota of 5 and are
            // never blocked by it.
            navToDictWordDetail(markWord, isVerb = false)
        } else {
            showFragmentToast("非会员每天5次免费查词，请先开通会员")

            // After the refusal toast, navigation is handed to runIfLoggedInAndVip with the same
            // detail navigation as its block.
            findNavController().runIfLoggedInAndVip {
                navToDictWordDetail(markWord, isVerb = false)
            }
        }
    }

}
