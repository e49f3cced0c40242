/*
 * Lists the user's kanji collection books and lets them be added, renamed, set as default or
 * deleted. initView wires a load-state overlay over the swipe-refresh layout, the list adapter and
 * its row buttons. createObserver then reacts to the view model: bookDataState fills the list or
 * shows the empty or error state, and a successful bookState is posted to the app-wide
 * kanjiUserBookChanged. loadsir is lateinit and set in initView, while the observers and refresh
 * use it, so they must only fire after initView has run.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookSheet
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.collect.book.bindUserBookDataObserver
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import navigation.nav
import viewext.setOnClick
import viewext.show

class KanjiUserBookEditFragment :
    BannerFragment<KanjiUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Load-state overlay registered on the swipe-refresh layout, switched between loading, empty,
     * error and success.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Created lazily with an empty list; rows arrive only through setList in the bookDataState
     * observer.
     */
    val listAdapter: KanjiUserBookAdapter by lazy {
        KanjiUserBookAdapter(arrayListOf(), R.layout.item_word_user_book)
    }

    override fun createObserver() {
        mViewModel.bookDataState.observe(viewLifecycleOwner) {
            LogUtil.debug("bookDataState 收到值")
            // Cleared on every outcome so a pull-to-refresh spinner never stays on after success,
            // empty or error.
            mBinding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                // The add button appears only after a successful load, including an empty one.
                mBinding.textEdit.show()
                if (it.isEmpty) {
                    loadsir.showEmpty()
                } else {
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(it.errMessage)
            }
        }
        // bookState carries the outcome of saving a book, such as the set-default call below;
        // errors only show a toast and leave the list as it is.
        mViewModel.bookState.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = { newBook ->
                appViewModel.kanjiUserBookChanged.postValue(newBook)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
        bindUserBookDataObserver(viewLifecycleOwner, listAdapter, mBinding.recycler)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationClickListener { nav().navigateUp() }
        mBinding.toolbar.setTitle("管理汉字收藏本")
        // Retry callback from the overlay: show loading again, then reload.
        loadsir = registerLoadService(mBinding.swipeRefresh) {
            loadsir.showLoading()
            mViewModel.loadUserBooks()
        }
        // A pull reloads without the overlay, since the swipe spinner already shows progress until
        // the observer clears it.
        mBinding.swipeRefresh.setupSwipeRefresh {
            mViewModel.loadUserBooks()
        }
        mBinding.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )
        // Converts 8 dp to pixels with rounding, using system metrics: density 2.0 gives 8 × 2 +
        // 0.5 = 16.5, so 16 px.
        mBinding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        // The row's rename, set-default and delete buttons, as KanjiUserBookClickListener tells them apart.
        listAdapter.addChildClickViewIds(
            R.id.info,
            R.id.setDefault,
            R.id.delete
        )
        listAdapter.setOnItemChildClickListener(KanjiUserBookClickListener(this))
        mBinding.textEdit.text = "添加"
        mBinding.textEdit.setOnClick {
            // Adding a book is for members; others go through the login and VIP check.
            if (AccountHelper.isVip()) {
                // Passes null, so no existing book is handed to the sheet.
                navToKanjiUserBookSheet(null)
            } else {
                nav().runIfLoggedInAndVip {
                }
            }
        }
    }

    /**
     * Shows the loading overlay only when nothing is listed yet, so existing rows stay visible
     * while they reload.
     */
    override fun refresh() {
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        mViewModel.loadUserBooks()
    }

    // Callback that deletes the given book through the view model.
    internal class DeleteUserBook1(
        private val fragment: KanjiUserBookEditFragment,
        private val book: KanjiUserBook
    ) : Function0<Unit> {

        /**
         * Runs when invoked, deleting the book captured at construction.
         */
        override fun invoke() {
            fragment.mViewModel.deleteUserBook(book)
        }
    }

    // Callback that makes the given book the default one through the view model.
    internal class SetDefaultUserBook1(
        private val fragment: KanjiUserBookEditFragment,
        private val book: KanjiUserBook
    ) : Function0<Unit> {

        override fun invoke() {
            // Keeps the book's current name and id; the rename dialog calls the same method with 0
            // as the first argument instead.
            fragment.mViewModel.saveUserBook(1, book.name, book.objectId)
        }
    }
}
