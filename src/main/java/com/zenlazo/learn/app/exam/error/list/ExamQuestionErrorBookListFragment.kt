/*
 * Shows the questions of one error book in a paged list with swipe refresh and an edit mode for
 * deleting rows. initView reads the book from the arguments, then sets up the toolbar, the
 * load-state service, the recycler with load-more, and the click listeners. createObserver reacts
 * to list results, to the edit flag, and to an app-wide removal event. Each of these handlers
 * keeps the edit button visible only while the adapter holds items. refresh leaves the screen when
 * no book was passed and otherwise reloads from the first page.
 */
package com.zenlazo.learn.app.exam.error.list

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import loadsir.EmptyStateTransport
import app.listener.CallbackDispatcher
import navigation.nav
import viewext.setOnClick
import viewext.gone
import viewext.visible

class ExamQuestionErrorBookListFragment :
    BannerFragment<ExamQuestionErrorBookListViewModel, FragmentListBinding>() {

    /**
     * Starts empty; rows arrive only through the list-state handler below.
     */
    val listAdapter: ExamQuestionErrorBookAdapter by lazy { ExamQuestionErrorBookAdapter(ArrayList(), R.layout.item_exam_question_error_list) }

    /**
     * Assigned in initView; the observers and refresh use it, so they must not run before that
     * assignment.
     */
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {

        viewModel.resultLiveData.observe(viewLifecycleOwner) { resultState ->
            LogUtil.d("collect listDataState 收到值")
            handleListState(resultState, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
            // Hides the edit toggle whenever no rows are held, for example after a first page that
            // returned nothing.
            if (listAdapter.data.isEmpty()) {
                binding.textEdit.gone()
            } else {
                binding.textEdit.visible()
            }
        }

        viewModel.editableLiveData.observe(viewLifecycleOwner) { editable ->
            if (editable) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            // Every loaded item carries the flag, so all rows change together and the whole list
            // is redrawn.
            listAdapter.data.forEach {
                it.editable = editable
            }
            listAdapter.notifyDataSetChanged()
        }

        appViewModel.bookWordRefEvent.observe(viewLifecycleOwner) {
            // 取消收藏
            if (listAdapter.data.size > 0) {
                // Removes only the first row whose objectId equals the event id; the break stops
                // the loop right after removeAt, so no index is read past the shrunk list.
                for (i in listAdapter.data.indices) {
                    val item = listAdapter.data[i]
                    if (item.objectId == it.id){
                        listAdapter.removeAt(i)
                        break
                    }
                }
            }
            // Removing the last row hides the edit toggle and switches to the empty state.
            if (listAdapter.data.isEmpty()) {
                binding.textEdit.gone()
                loadsir.showEmpty()
            }
        }
    }

    override fun initView(bookIntent: Bundle?) {
        var bookName = ""
        arguments?.let {
            it.getSerializable("bundle_key_book")?.let { item ->
                viewModel.book = (item as ExamQuestionErrorBook)
                bookName = viewModel.book?.name ?: ""
            }
        }
        // 分割字符串
        if (bookName.contains("第")) {
            val parts = bookName.split("第")
            if (parts.size == 2) {
                bookName = "第${parts[1]}"
            }
        }
        binding.toolbar.setupToolbar(bookName) {
            nav().navigateUp()
        }
        binding.swipeRefresh.apply {
            // Retry from the load-state view shows loading and reloads from the first page.
            loadsir = registerLoadService(this) {
                loadsir.showLoading()
                viewModel.getListData(true)
            }.apply {
                setCallBack(EmptyCallback::class.java, EmptyStateTransport(10))
            }
        }
        binding.recycler.apply {
            // Converts 8 dp to pixels with rounding, using the system display density: at density
            // 2.0, 8 × 2 + 0.5 gives 16.5, which truncates to 16.
            val ikd = SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            setupSwipeRecyclerView(LinearLayoutManager(this@ExamQuestionErrorBookListFragment.context), listAdapter)
            addItemDecoration(ikd)
            // Load-more asks for the next page, passing false so the list is not restarted.
            addLoadMoreView("暂时没有数据") {
                viewModel.getListData(false)
            }
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getListData(true)
        }

        binding.textEdit.setOnClick {

            // A null flag counts as false, so the first tap enters edit mode.
            viewModel.editableLiveData.value = !(viewModel.editableLiveData.value?:false)
        }

        listAdapter.setOnItemClickListener(CallbackDispatcher(this, 8))
        // Only taps on deleteView reach the child click listener.
        listAdapter.addChildClickViewIds(R.id.deleteView)
        listAdapter.setOnItemChildClickListener(ExamQuestionErrorBookChildClickListener(this))
    }

    override fun refresh() {
        // Without a book there is nothing to query, so the screen is left.
        if (viewModel.book == null) {
            findNavController().navigateUp()
            return
        }
        // Loading is shown only over an empty list, so rows already shown stay visible while they
        // reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }

    /** The confirm action that removes one question from this error book. */
    fun deleteErrorCollect(questionId: String): () -> Unit = DeleteErrorCollectAction(this, questionId)
}
