/*
 * Shows the user's question collection books in a refreshable list and keeps it in step with
 * app-wide events. Loads go through the view model's getUserBookData, and userBookListState drives
 * the loading, empty, error or success page. Saves from updateUserBookResult are republished on
 * appViewModel.userBookSaved, and both saves and delete events edit rows in place without a
 * reload. Collect events only set a flag that onResume acts on.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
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
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import app.listener.CallbackDispatcher
import navigation.nav
import viewext.setOnClick

class ExamQuestionUserBookFragment : BannerFragment<ExamQuestionUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Assigned in initView; the retry lambda passed there reads it only when it runs, after the
     * assignment.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Row edit popup, dismissed by the edit and delete listeners before they act; null when none
     * has been created.
     */
    var editPopup: Balloon? = null

    /**
     * Set by a collect event and cleared in onResume, so changes made elsewhere cause one reload
     * when this screen is shown again.
     */
    var pendingRefresh = false

    val listAdapter: ExamQuestionUserBookAdapter by lazy {
        ExamQuestionUserBookAdapter(arrayListOf(), R.layout.list_item_dict_user_book)
    }

    override fun createObserver() {
        viewModel.userBookListState.observe(viewLifecycleOwner) {
            LogUtil.debug("bookDataState 收到值")
            // Every result, success or failure, re-enables the add button and stops the refresh
            // spinner.
            binding.textEdit.isEnabled = true
            binding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                if (it.isEmpty) loadService.showEmpty()
                else {
                    listAdapter.setList(it.listData)
                    loadService.showSuccess()
                }
            } else loadService.showError(it.errMessage)
        }

        viewModel.updateUserBookResult.observe(viewLifecycleOwner) {
            // A successful save is forwarded to the shared userBookSaved, so this list and any
            // other observers apply it; a failure only shows its message.
            parseState(it, {
                appViewModel.userBookSaved.setValue(it)
            }, { showFragmentToast(it.errorMsg) })
        }

        appViewModel.userBookSaved.observe(viewLifecycleOwner) { userBook ->
            var index = -1
            listAdapter.data.forEachIndexed { i, item ->
                if (userBook.def == 1) item.def = 0
                if (item.objectId == userBook.objectId) {
                    item.def = userBook.def
                    index = i
                }
            }
            // A new default book is given position 0; any other book is given position 1, below
            // the default, or 0 in an empty list.
            if (index == -1) {// 添加
                if (userBook.def == 1) {
                    listAdapter.addData(0, userBook)
                    // A full redraw also refreshes rows whose def was cleared above.
                    listAdapter.notifyDataSetChanged()
                } else {
                    listAdapter.addData(minOf(1, listAdapter.data.size), userBook)
                }
            } else {// 单词本已经存在本地
                // An existing book that becomes default and is not already first is moved to the
                // top, keeping the old row's num because the saved object replaces that row.
                if (userBook.def == 1 && index > 0) {
                    userBook.num = listAdapter.data[index].num
                    listAdapter.removeAt(index)
                    listAdapter.addData(0, userBook)
                    listAdapter.notifyDataSetChanged()
                    binding.recycler.scrollToPosition(0)
                } else {
                    // Otherwise only the name is copied into the existing row, and that one row is
                    // redrawn.
                    listAdapter.data[index].name = userBook.name
                    listAdapter.notifyItemChanged(index)
                }
            }
        }
        appViewModel.userBookDeleteEvent.observe(viewLifecycleOwner) { book ->
            for (index in 0 until listAdapter.data.size) {
                if (listAdapter.data[index].objectId == book.objectId) {
                    listAdapter.removeAt(index)
                    // Returning after the first match avoids reading past the end of the now
                    // shorter list.
                    return@observe
                }
            }
        }
        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            // The reload is deferred to the next onResume instead of running here.
            pendingRefresh = true
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
        binding.toolbar.setTitle("试题收藏")
        // Retrying from the load service shows the full loading page before fetching;
        // swipe-to-refresh below fetches without it, since its own spinner shows progress.
        loadService = registerLoadService(binding.swipeRefresh) {
            loadService.showLoading()
            viewModel.getUserBookData()
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getUserBookData()
        }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        // Converts 8 dp to pixels with rounding: at density 3.0 this is 8 * 3 + 0.5 = 24.5,
        // truncated to 24.
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )

        // Registers the edit button so its taps reach the child click listener rather than the row
        // click listener.
        listAdapter.addChildClickViewIds(R.id.item_btn_edit)
        listAdapter.setOnItemChildClickListener(ItemEditPopupListener(this))
        listAdapter.setOnItemClickListener(CallbackDispatcher(this, 7))
        binding.textEdit.text = "添加"
        binding.textEdit.setOnClick {
            // Logged-in users open the update dialog with null, that is, for a new book; others go
            // through runIfLoggedInAndVip with an empty action.
            if (AccountHelper.isLoggedIn()) {
                this.navToExamQuestionUserBookUpdateDialog(null)
            } else {
                nav().runIfLoggedInAndVip {
                }
            }
        }
    }

    override fun refresh() {
        // The full-page loading state appears only when the list is empty, so existing rows stay
        // visible during a reload.
        if (listAdapter.data.isEmpty()) loadService.showLoading()
        viewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // The flag is cleared before fetching, so one collect event causes only one reload.
            pendingRefresh = false
            viewModel.getUserBookData()
        }
    }

}
