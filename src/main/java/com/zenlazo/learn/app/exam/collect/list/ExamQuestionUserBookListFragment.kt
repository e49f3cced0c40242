/*
 * Shows the questions in one user question book as a paged, pull-to-refresh list, with an
 * edit-mode toggle and a per-item selected flag. initView reads the book from the arguments into
 * the view model and sets up the toolbar, load-state service, recycler and click listeners.
 * createObserver then binds the view model's LiveData to the views. List results pass through
 * handleListState, edit-mode changes flip every item's editable flag, and app-wide collect events
 * update the selected flag of the matching row. refresh leaves the screen when no book was passed;
 * otherwise it reloads from the first page.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.dispatch.ListenerDispatcher
import app.callback.CallbackRouter
import navigation.nav
import loadsir.EmptyStateTransport
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 试题收藏夹列表
 *
 */
class ExamQuestionUserBookListFragment :
    BannerFragment<ExamQuestionUserBookListViewModel, FragmentListBinding>() {

    /**
     * 适配器
     */
    val listAdapter: ExamQuestionUserBookListAdapter by lazy {
        ExamQuestionUserBookListAdapter(arrayListOf(), R.layout.item_book)
    }

    /**
     * Assigned in initView and read by the listState observer, so it must be set before the first
     * list emission arrives.
     */
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            handleListState(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
            // The edit toggle is hidden while the list is empty, since there is nothing to edit.
            if (it.isEmpty) {
                binding.textEdit.hide()
            } else {
                binding.textEdit.show()
            }
        }

        // A successful collect result is rebroadcast app-wide, which also reaches this fragment's
        // own collectEvent observer below; a failure only shows a toast.
        viewModel.collectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                appViewModel.collectEvent.setValue(it)
            } else {
                showFragmentToast(it.errorMsg)
            }
        }

        // Label reads 取消 while editing and 编辑 otherwise; every item's flag is rewritten and the
        // whole list is rebound.
        viewModel.editable.observe(
            viewLifecycleOwner,
            FunctionObserver {
                if (it) {
                    binding.textEdit.text = "取消"
                } else {
                    binding.textEdit.text = "编辑"
                }

                listAdapter.data.forEach { book ->
                    book.editable = it
                }
                listAdapter.notifyDataSetChanged()
            }
        )

        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            LogUtil.log("试题收藏列表收到收藏事件${it.collect} id =  ${it.id}")

            // Only the first row whose objectId equals the event id is updated. selected becomes
            // true if saveBookArray holds this book's objectId, or "default" when the book's def
            // is 1. deleteBookArray is then checked the same way and can reset it to false, so a
            // delete entry wins over a save entry. Example: def 1, save ["default"], delete []
            // gives selected true.
            for (i in 0 until listAdapter.data.size) {
                val item = listAdapter.data[i]
                if (item.objectId == it.id) {
                    for (j in 0 until it.saveBookArray.length()) {
                        val any = it.saveBookArray[j]
                        if (any == viewModel.book?.objectId) {
                            item.selected = true
                            break
                        } else if (viewModel.book != null && viewModel.book!!.def == 1 && "default" == any) {
                            item.selected = true
                            break
                        }
                    }

                    for (j in 0 until it.deleteBookArray.length()) {
                        val any = it.deleteBookArray[j]
                        if (any == viewModel.book?.objectId) {
                            item.selected = false
                            break
                        } else if (viewModel.book != null && viewModel.book!!.def == 1 && "default" == any) {
                            item.selected = false
                            break
                        }
                    }
                    listAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument leaves viewModel.book null, and refresh then navigates up.
        val book = arguments?.getSerializable("bundle_key_book") as ExamQuestionUserBook?
        book?.let {
            viewModel.book = it
        }
        binding.toolbar.setupToolbar(book?.name ?: "") {
            nav().navigateUp()
        }
        // The retry callback shows loading and reloads from page one.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(7))
        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        binding.recycler.addLoadMoreView("暂时没有数据", ListenerDispatcher(this, 8))
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getListData(true)
        }
        binding.textEdit.setOnClick {
            // A null value counts as false, so the first tap turns editing on.
            viewModel.editable.value = viewModel.editable.value != true
        }
        listAdapter.apply {
            setOnItemClickListener(CallbackRouter(this@ExamQuestionUserBookListFragment, 15))
            // Only the select view is registered, so child clicks fire only for it.
            addChildClickViewIds(R.id.select)
            setOnItemChildClickListener(ExamQuestionUserBookListClickListener(this@ExamQuestionUserBookListFragment))
        }
    }

    override fun refresh() {
        if (viewModel.book == null) {
            nav().navigateUp()
        } else {
            // The loading view appears only when no rows are shown, so refreshing a filled list
            // keeps its rows visible.
            if (listAdapter.data.isEmpty()) {
                loadsir.showLoading()
            }
            viewModel.getListData(true)
        }
    }

}
