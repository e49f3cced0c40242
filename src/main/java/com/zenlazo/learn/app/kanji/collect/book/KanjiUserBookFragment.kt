/*
 * Shows the user's kanji collection books in a refreshable list. initView wires the toolbar, load
 * service, swipe refresh and adapter clicks, and createObserver turns the view model's LiveData
 * into list, empty or error views. Reloads come from retry, pull-to-refresh, refresh() and
 * onResume after a collect event. Successful single-book operations are forwarded to
 * appViewModel.kanjiUserBookChanged.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.collect.book.edit.KanjiUserBookAdapter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import navigation.nav
import viewext.setOnClick
import viewext.show

/**
 * 汉字收藏本
 */
class KanjiUserBookFragment : BannerFragment<KanjiUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Assigned in initView; any use before that throws.
     */
    lateinit var loadsir: LoadService<Any>
    val listAdapter: KanjiUserBookAdapter by lazy { KanjiUserBookAdapter(ArrayList(), R.layout.item_userbook) }
    var editPopup: Balloon? = null
    /**
     * Collect events only set this flag, so any number of events costs one reload on the next
     * resume.
     */
    var needRefresh = false

    override fun createObserver() {
        viewModel.bookDataState.observe(viewLifecycleOwner) { bookDataState ->
            LogUtil.log("bookDataState 收到值")
            // Stops the pull-to-refresh spinner on every result, success or failure.
            binding.swipeRefresh.isRefreshing = false
            if (bookDataState.isSuccess) {
                // The action button and edit text appear only after a successful load, even an
                // empty one.
                listAdapter.showActionButton = true
                binding.textEdit.show()
                if (bookDataState.isEmpty) {
                    loadsir.showEmpty()
                } else {
                    // An empty result never calls setList, so earlier rows stay in the adapter
                    // behind the empty view.
                    listAdapter.setList(bookDataState.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(bookDataState.errMessage)
            }
        }

        viewModel.bookState.observe(viewLifecycleOwner) { uiState ->
            parseState(uiState,
                {
                    appViewModel.kanjiUserBookChanged.setValue(it)
                },
                {
                    showFragmentToast(it.errorMsg)
                }
            )
        }

        bindUserBookDataObserver(viewLifecycleOwner, listAdapter, null)

        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            LogUtil.log("语法收藏本列表需要刷新")
            needRefresh = true
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.setupToolbar("汉字收藏") {
            nav().navigateUp()
        }
        // Retry shows the loading view first, while swipe refresh relies on its own spinner.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.loadUserBooks()
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.loadUserBooks()
        }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        listAdapter.setOnItemClickListener(CollectEventListener(this, 14))
        listAdapter.addChildClickViewIds(R.id.btn_right)
        listAdapter.setOnItemChildClickListener(UserBookItemChildClickListener(this))
        binding.textEdit.run {
            text = "增加"
            setOnClick {
                // Logged-in users open the update dialog with null; others go through
                // runIfLoggedInAndVip with an empty action.
                if (AccountHelper.isLoggedIn()) {
                    navToKanjiUserBookUpdateDialog(null)
                } else {
                    nav().runIfLoggedInAndVip { }
                }
            }
        }
    }

    override fun refresh() {
        // The full-screen loading view appears only when nothing is listed, so existing rows stay
        // visible during a reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.loadUserBooks()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before loading, so a collect event during the load sets it again for the next
        // resume.
        if (needRefresh) {
            needRefresh = false
            viewModel.loadUserBooks()
        }
    }

}
