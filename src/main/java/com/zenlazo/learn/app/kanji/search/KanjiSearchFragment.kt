/*
 * Kanji search screen that searches as the user types. Text changes go through OptionSearch, whose
 * listener sets the view model keyword and calls search(true). The keyboard search action does the
 * same through KanjiSearchEditorListener, and the list's load-more callback calls search(false).
 * initView observes kanjiListDataState and pushes each state into listAdapter and the recycler.
 * Touch and item-click listeners hide the keyboard, and a tap on a result opens its detail screen.
 */
package com.zenlazo.learn.app.kanji.search

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.updateListData
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.gone
import viewext.setOnClick
import viewext.afterTextChanged
import viewext.visible
import navigation.nav
import search.OptionSearch

class KanjiSearchFragment : BannerFragment<KanjiSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * Assigned in initData before afterTextChanged is registered, because that callback calls it.
     * Reading it before then throws.
     */
    lateinit var optionSearch: OptionSearch
    val listAdapter by lazy { KanjiSearchAdapter(arrayListOf(), R.layout.app_item_kanji_search_list) }

    override fun initView() {
        viewModel.kanjiListDataState.observe(viewLifecycleOwner, Observer {
            LogUtil.d("search kanjiListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            updateListData(it, listAdapter, binding.recycler)
        })
    }

    override fun initData(bundle: Bundle?) {
        with(binding) {
            toolbar.setNavigationClickListener {
                KeyboardUtils.hideKeyboard(editSearch)
                nav().navigateUp()
            }
            // Bound to the looper of the thread that runs initData. Its listener feeds the text
            // into the view model exactly as the search action does.
            optionSearch = OptionSearch(Looper.myLooper()).apply {
                listener = OptionSearch.Listener { text ->
                    viewModel.keyword = text!!
                    viewModel.search(true)
                }
            }

            editSearch.apply {
                hint = "请输入要查找的汉字"
                afterTextChanged {
                    // The clear button is visible only while the field holds text. The text is
                    // trimmed before it reaches OptionSearch, so leading and trailing spaces never
                    // become part of the keyword.
                    imageClear.run { if (it.isEmpty()) gone() else visible() }
                    optionSearch.search(it.trim())
                }
                setOnEditorActionListener(KanjiSearchEditorListener(this@with, this@KanjiSearchFragment))
            }

            // Clearing the field fires afterTextChanged with empty text, which also hides this
            // button.
            imageClear.setOnClick { editSearch.setText("") }

            recycler.run {
                // The spacing decoration turns 8dp into pixels with the system density. At density
                // 2.0 that is 8 × 2 + 0.5 = 16.5, truncated to 16 px, so the added 0.5 rounds to
                // the nearest pixel.
                setupSwipeRecyclerView(LinearLayoutManager(this@KanjiSearchFragment.context), listAdapter)
                // 8dp spacing between items
                addItemDecoration(SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
                // The load-more callback asks for a non-refresh search of the current keyword.
                addLoadMoreView("暂时没有收录该汉字") {
                    viewModel.search(false)
                }
                // This listener hides the keyboard while the list is dragged.
                setOnTouchListener(KanjiSearchTouchListener(this@with))
            }

            listAdapter.run {
                setOnItemClickListener(KanjiSearchItemListener(this@with, this@KanjiSearchFragment))
            }

            // The keyboard opens on entry. The history list and its title stay hidden on this
            // screen.
            KeyboardUtils.showKeyboard(editSearch)

            recyclerHistory.gone()
            layoutHistoryTitle.gone()
        }
    }
}
