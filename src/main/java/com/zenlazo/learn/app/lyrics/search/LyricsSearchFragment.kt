/*
 * Screen for searching lyrics with live, paged results. Typed text goes to OptionSearch, which
 * calls LyricsSearchListener back, and the listener sets the view model keyword and starts a
 * refreshed search. The keyboard search key and the type radio group call the view model directly,
 * and scrolling to the end asks for the next page. Results come back through lyricsLiveData and
 * updateListData into listAdapter. A tap on a row goes through a second LyricsSearchListener to
 * the detail screen.
 */
package com.zenlazo.learn.app.lyrics.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.updateListData
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import app.keyboard.KeyboardHolder
import search.OptionSearch
import viewext.afterTextChanged
import viewext.setOnClick
import viewext.gone
import viewext.visible

/**
 * 搜索歌词页面
 */
class LyricsSearchFragment : BannerFragment<LyricsSearchViewModel, FragmentLyricsSearchBinding>() {

    /**
     * Built lazily from the activity on first use, which is the handwriting observer set up in
     * initView.
     */
    private val keyboardX by lazy { KeyboardHolder(activity) }
    lateinit var optionSearch: OptionSearch

    /**
     * Left public because LyricsSearchListener reads its data to find the tapped item.
     */
    val listAdapter: LyricsSearchAdapter by lazy {
        LyricsSearchAdapter(arrayListOf(), R.layout.item_lyrics_search)
    }

    override fun initView() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed even if the
        // fragment lives on.
        viewModel.lyricsLiveData.observe(viewLifecycleOwner) { wordListDataState ->
            LogUtil.log("search wordListDataState 收到值 keyword = " + viewModel.keyword + " page =  " + viewModel.page)
            updateListData(wordListDataState, listAdapter, binding.recycler)
        }
        // 手写键盘
        DictSearchHwrUtil.observe(keyboardX, viewLifecycleOwner, binding.buttonHwr, binding.hwrView, binding.layoutAction)
    }

    override fun initData(bundle: Bundle?) {
        with(binding) {
            binding.toolbar.setNavigationClickListener {
                KeyboardUtils.hideKeyboard(binding.editSearch)
                NavHostFragment.findNavController(this@LyricsSearchFragment).navigateUp()
            }

            // 搜索核心代码
            optionSearch = OptionSearch(Looper.myLooper())
            optionSearch.listener = LyricsSearchListener(this@LyricsSearchFragment)
            // The clear icon follows the raw text, but the search gets the trimmed text, so input
            // of only spaces shows the icon while searching with an empty keyword, which the view
            // model treats as a reset.
            editSearch.afterTextChanged {
                if (it.isEmpty()) {
                    imageClear.gone()
                } else {
                    imageClear.visible()
                }
                optionSearch.search(it.trim().toString())
            }
            editSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(editSearch)
                    // This skips OptionSearch. Because search(true) returns early when keyword
                    // equals lastKeyword, pressing search again with the same text does nothing.
                    viewModel.keyword = editSearch.text.toString().trim()
                    viewModel.search(true)
                    true
                } else {
                    false
                }
            }
            // 清除按钮
            imageClear.setOnClick { editSearch.setText("") }
            // The index of the checked button becomes the type, so the second button gives
            // searchType 1. Clearing lastKeyword stops the refresh from being skipped as a
            // duplicate of the current keyword.
            groupType.setOnCheckedChangeListener { _, checkedId ->
                viewModel.searchType = groupType.indexOfChild(groupType.findViewById<View>(checkedId))
                viewModel.lastKeyword = ""
                viewModel.search(true)
            }

            recycler.apply {
                setupSwipeRecyclerView(LinearLayoutManager(this@LyricsSearchFragment.context), listAdapter)
                // item边距
                val space = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                addItemDecoration(SpaceItemDecoration(space, false))
                // Load-more calls search(false), which keeps the current page counter instead of
                // resetting it to 0.
                addLoadMoreView("暂时没有收录该歌词") { viewModel.search(false) }
                setOnTouchListener { _, _ ->
                    KeyboardUtils.hideKeyboard(editSearch)
                    // Returning false lets the touch go on to scrolling after the keyboard is
                    // hidden.
                    false
                }
            }
            // 列表item点击
            listAdapter.setOnItemClickListener(LyricsSearchListener(this@LyricsSearchFragment))
            // 手写键盘
            DictSearchHwrUtil.init(binding.buttonHwr, binding.hwrView, binding.layoutAction, editSearch)
            // Runs last, after the search field and its listeners are set up.
            KeyboardUtils.showKeyboard(editSearch)
        }
    }
}
