/*
 * Shows a paged, pull-to-refresh list of exam-question notes with an edit mode that toggles each
 * row's delete button. The view model's listDataState goes through handleListState, which fills
 * the adapter and switches the LoadService between loading, empty and content views. App-wide note
 * update and delete results patch the adapter in place by objectId instead of reloading the list.
 * loadsir is lateinit and is assigned in initData, so any callback that uses it before then
 * throws.
 */
package com.zenlazo.learn.app.exam.note

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import app.listener.ViewHelper
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import viewext.onSingleClick
import viewext.gone
import viewext.visible
import app.listener.dispatch.ListenerDispatcher
import app.callback.CallbackRouter
import navigation.nav

class ExamQuestionNoteListFragment: BannerFragment<ExamQuestionNoteListViewModel, FragmentDictUserbookListBinding>() {

    private val showEditButton = true

    val listAdapter by lazy { ExamQuestionNoteAdapter(mutableListOf(), R.layout.item_exam_note) }

    private lateinit var loadsir: LoadService<Any>

    override fun initView() {
        //加载分页数据
        viewModel.listDataState.observe(viewLifecycleOwner) { c ->
            LogUtil.debug("collect listDataState 收到值")
            // The edit button is shown only when the first page is not empty, and this observer
            // never hides it again.
            if (!c.isFirstEmpty && showEditButton) {
                binding.textEdit.visible()
            }
            handleListState(c, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }

        viewModel.editMode.observe(viewLifecycleOwner) { isEdit ->
            if (isEdit) {
                binding.textEdit.setText("取消")
            } else {
                binding.textEdit.setText("编辑")
            }
            // Only items already in the adapter get the flag, and notifyDataSetChanged rebinds
            // every row so each one shows or hides its delete button.
            listAdapter.data.forEach {
                it.editable = isEdit
            }
            listAdapter.notifyDataSetChanged()
        }

        // 监听全局笔记更新事件
        appViewModel.wordOpResult.observe(viewLifecycleOwner) {
            // 更新列表中的笔记
            if (it.isSuccess) {
                // The loop stops at the first item with a matching objectId; if the note is not in
                // the loaded pages, nothing changes.
                for (index in listAdapter.data.indices) {
                    val item = listAdapter.data[index]
                    if (item.objectId == it.id) {
                        item.note = it.note
                        listAdapter.notifyItemChanged(index)
                        return@observe
                    }
                }
            }
        }

        // 监听全局笔记删除事件
        appViewModel.noteDeleteResult.observe(viewLifecycleOwner) { result ->
            val success = result.isSuccess
            if (success) {
                // 从列表中移除该笔记
                for (index in listAdapter.data.indices) {
                    if (listAdapter.data[index].objectId == result.id) {
                        // Only the first match is removed. There is no reload, so when the last
                        // row goes, the edit button and the empty view are set here by hand.
                        listAdapter.removeAt(index)
                        break
                    }
                }
                if (listAdapter.data.isEmpty()) {
                    binding.textEdit.gone()
                    loadsir.showEmpty()
                }
            } else {
                showFragmentToast(result.errorMsg)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setupToolbar("试题笔记") {
                this@ExamQuestionNoteListFragment.nav().navigateUp()
            }

            // The retry callback shows the loading view and calls getListData(true), the same call
            // that pull-to-refresh makes.
            loadsir = registerLoadService(swipeRefresh) {
                loadsir.showLoading()
                viewModel.getListData(true)
            }
            loadsir.setCallBack(EmptyCallback::class.java, ViewHelper(12))

            recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
            // Converts 8 dp to pixels with rounding, using the system density rather than the
            // fragment's own. For example, at density 2.75 this gives 8 × 2.75 + 0.5 = 22.5, which
            // truncates to 22 px.
            recycler.addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            recycler.addLoadMoreView("暂时没有数据", ListenerDispatcher(this@ExamQuestionNoteListFragment, 10))

            swipeRefresh.setupSwipeRefresh {
                viewModel.getListData(true)// 刷新列表数据
            }

            textEdit.onSingleClick {
                // A null value, before edit mode has ever been set, counts as false, so the first
                // tap turns edit mode on.
                if (viewModel.editMode.value == true) {
                    viewModel.editMode.value = false
                } else {
                    viewModel.editMode.value = true
                }
            }
            listAdapter.apply {
                addChildClickViewIds(R.id.itemDeleteBtn)
                setOnItemChildClickListener(ExamQuestionNoteItemListener(this@ExamQuestionNoteListFragment))
                setOnItemClickListener(CallbackRouter(this@ExamQuestionNoteListFragment, 18))
            }
        }
    }

    override fun refresh() {
        // The loading view replaces the list only when it is empty, so existing rows stay visible
        // while a refresh runs.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }

    // 删除指定试题的笔记
    internal inner class DeleteNoteAction(private val id: String) : () -> Unit {
        /**
         * Captures a note id so that the deletion can be passed around and later run as a
         * no-argument function.
         */
        override fun invoke() {
            viewModel.deleteNote(id)
        }
    }
}
