/*
 * Screen for managing the user's grammar collection books: it loads the list through the view
 * model and shows it with loading, empty and error pages. Loads start from refresh(), the retry
 * page and pull-to-refresh. Every result arrives through uiState, which stops the spinner and
 * picks the page to show. Row buttons go to GrammarUserBookItemClickListener, which holds this
 * fragment, so row actions can reach its shared viewModel. Save results are passed app-wide
 * through appViewModel or shown as a toast.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookSheet
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookViewModel
import com.zenlazo.learn.app.grammar.collect.book.observeUserBookData
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import viewext.setOnClick
import viewext.visible
import navigation.nav

class GrammarUserBookEditFragment :
    BannerFragment<GrammarUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Set in initView; the observers and refresh() use it, so they must not run before initView.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Created on first use with an empty list; both the uiState observer and observeUserBookData
     * work on this same adapter.
     */
    val listAdapter: GrammarUserBookAdapter by lazy {
        GrammarUserBookAdapter(arrayListOf(), R.layout.item_grammar_user_book_edit)
    }

    override fun createObserver() {
        viewModel.uiState.observe(viewLifecycleOwner) { bookDataState ->
            LogUtil.debug("bookDataState 收到值")
            // Cleared on every result, success or failure, so the pull-to-refresh spinner never
            // stays on.
            binding.swipeRefresh.isRefreshing = false
            if (bookDataState.isSuccess) {
                // The add button only appears after a successful load, even when the list is
                // empty.
                binding.textEdit.visible()
                // An empty result shows the empty page and does not call setList, so the adapter
                // keeps whatever items it held before.
                if (bookDataState.isEmpty){
                    loadsir.showEmpty()
                }else{
                    listAdapter.setList(bookDataState.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(bookDataState.errMessage)
            }
        }

        viewModel.saveResult.observe(viewLifecycleOwner) {
            // On success the value is forwarded to the app-wide update event so other screens can
            // react; on failure only a toast is shown.
            parseState(it, onSuccess = {
                appViewModel.grammarUserBookUpdateEvent.setValue(it)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }

        viewLifecycleOwner.observeUserBookData(listAdapter, binding.recycler)

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener { this@GrammarUserBookEditFragment.nav().navigateUp() }
        binding.toolbar.setTitle("管理收藏本")
        //初始化 loadsir
        loadsir = registerLoadService(binding.swipeRefresh) {
            // Runs later, from the retry page, so loadsir is already assigned by the time this
            // line executes.
            loadsir.showLoading()
            viewModel.getUserBookData()
        }
        //初始化 recyclerView
        binding.swipeRefresh.setupSwipeRefresh {
            // Unlike refresh(), pull-to-refresh never shows the loading page; the list stays
            // visible under the spinner.
            viewModel.getUserBookData()
        }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        // Converts 8dp to pixels, rounded: at density 2.75, 8 × 2.75 + 0.5 = 22.5, which truncates
        // to 22.
        val space = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recycler.addItemDecoration(SpaceItemDecoration(space, includeEdge = false))
        // Only these three child views trigger the item child click listener below.
        listAdapter.addChildClickViewIds(R.id.set_default, R.id.edit, R.id.delete)
        listAdapter.setOnItemChildClickListener(GrammarUserBookItemClickListener(this))
        binding.textEdit.setText("添加")
        binding.textEdit.setOnClick {
            //添加书本
            if (!AccountHelper.isLoggedIn()) {
                // When the user is not logged in, this check runs with an empty block, so no add
                // sheet opens from this path.
                nav().runIfLoggedInAndVip {

                }
            } else {
                // Passing null opens the sheet with no existing book.
                navToGrammarUserBookSheet(null)
            }
        }
    }

    override fun refresh() {
        //请求书籍数据
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getUserBookData()
    }

}
