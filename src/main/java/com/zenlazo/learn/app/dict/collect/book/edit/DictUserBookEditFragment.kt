/*
 * Shows the user's collection books as an editable list with loading, empty and error states, and
 * routes row taps to a delete confirmation or the book edit sheet. initView wires the toolbar,
 * state pages, pull-to-refresh and the list, while createObserver turns the view model's book list
 * and save results into UI updates. The refresh method and the retry and swipe callbacks all
 * reload through getUserBookData. The nested callable classes wrap view model calls so they can be
 * passed as dialog actions.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import app.ui.state.ListDataUiState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.navToDictUserBookSheet
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.book.DictUserBookViewModel
import com.zenlazo.learn.app.dict.collect.book.userBookDataObserver
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.setOnClick
import viewext.visible
import com.zenlazo.learn.app.common.ext.showMessage

class DictUserBookEditFragment :
    BannerFragment<DictUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Built lazily on first use with an empty list. The same instance is filled by the observer,
     * attached to the recycler and read by refresh to decide whether to show the loading page.
     */
    val listAdapter: DictUserBookAdapter by lazy {
        DictUserBookAdapter(arrayListOf(), R.layout.dict_item_user_book_edit)
    }
    /**
     * Assigned in initView from registerLoadService on the swipe layout. The list observer reads
     * it, so any access before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.userBooks.observe(viewLifecycleOwner) { bookDataState: ListDataUiState<DUserBook> ->
            LogUtil.debug("bookDataState 收到值")
            // Every result, success or failure, stops the pull-to-refresh spinner.
            binding.swipeRefresh.isRefreshing = false
            if (bookDataState.isSuccess) {
                // textEdit, the add button, becomes visible only after a successful load, whether
                // or not any books came back.
                binding.textEdit.visible()
                if (bookDataState.isEmpty) {
                    loadsir.showEmpty()
                } else {
                    listAdapter.setList(bookDataState.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(bookDataState.errMessage)
            }
        }

        viewModel.saveResult.observe(viewLifecycleOwner) {
            // A successful save is republished to the app-wide updateBook value, and a failed one
            // surfaces its message as a toast.
            parseState(it, onSuccess = {
                appViewModel.updateBook.value = it
            }, onError = { error ->
                showFragmentToast(error.errorMsg)
            })
        }
        viewLifecycleOwner.userBookDataObserver(listAdapter, binding.recycler)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
        binding.toolbar.title = "管理收藏本"
        //状态页配置
        loadsir = registerLoadService(binding.swipeRefresh) {
            // Retry callback of the state page: it shows loading again, then reloads.
            loadsir.showLoading()
            viewModel.getUserBookData()
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getUserBookData()
        }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        // Item spacing of 8 dp is converted with the system display density and rounded. At
        // density 2.75, 8 × 2.75 + 0.5 = 22.5, which toInt truncates to 22 px.
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        // Only these ids trigger the child click listener below. text_edit and text_book_name both
        // open the same edit sheet for the row's book.
        listAdapter.addChildClickViewIds(R.id.list_item_delete, R.id.text_edit, R.id.text_book_name)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val book = adapter.data[position] as DUserBook
            when (view.id) {
                R.id.list_item_delete -> {
                    // Deletion runs only if the user confirms, and cancel does nothing.
                    showMessage(title = "删除",
                        message = "删除后，相关短句笔记等将一并删除，无法恢复，你确定要删除吗？",
                        positiveButtonText = "确定",
                        positiveAction = DeleteUserBook1(this, book),
                        negativeButtonText = "取消",
                        negativeAction = {})
                }

                R.id.text_edit -> {
                    navToDictUserBookSheet(book)
                }

                R.id.text_book_name -> {
                    navToDictUserBookSheet(book)
                }

            }
        }
        //添加收藏本
        binding.textEdit.text = "添加"
        // A null book opens the sheet for creating a new collection book. Signed-out users are
        // instead passed to runIfLoggedInAndVip with an empty action.
        binding.textEdit.setOnClick {
            if (AccountHelper.isLoggedIn()) {
                navToDictUserBookSheet(null)
            } else {
                nav().runIfLoggedInAndVip { }
            }
        }
    }

    override fun refresh() {
        // The loading page appears only when no rows are listed yet, so a reload keeps existing
        // rows on screen.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getUserBookData()
    }

    /**
     * Callable that makes the book the default by passing 1 with its name and objectId to
     * updateUserBook, in the same form the row popup uses.
     */
    class SetDefaultUserBook1(private val fragment: DictUserBookEditFragment, private val book: DUserBook) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.updateUserBook(
                1,
                book.name,
                book.objectId
            )
        }
    }

    /**
     * Callable handed to the delete dialog as its positive action. It holds the fragment and book
     * until the dialog runs it.
     */
    class DeleteUserBook1(private val fragment: DictUserBookEditFragment, private val book: DUserBook) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.deleteUserBook(book)
        }
    }
}
