/*
 * Shows the user's kanji notes as a paged list that can be refreshed, driven by the view model's
 * listState and editable LiveData and by two results shared through appViewModel. Every load goes
 * through viewModel.getListData, with true for the first page (retry, swipe refresh, refresh())
 * and false for the next page. handleListState applies each state to the adapter, the load service
 * and the refresh view. Note edits arrive through wordOpResult and deletions through
 * noteDeleteResult, and each is matched to a row by objectId.
 */
package com.zenlazo.learn.app.kanji.note

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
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
import navigation.nav
import viewext.setOnClick
import viewext.visible
import viewext.hide

class KanjiNoteListFragment :
    BannerFragment<KanjiNoteListViewModel, FragmentDictUserbookListBinding>() {

    @JvmField
    val hideEditOnLoaded = true

    /**
     * Assigned only in initView by registerLoadService, so reading it before initView has run
     * throws.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Created with an empty list; this one instance backs the recycler and is handed to
     * handleListState, and its data list is what the result observers search and change.
     */
    val listAdapter: KanjiNoteAdapter by lazy {
        KanjiNoteAdapter(arrayListOf(), R.layout.item_kanji_note)
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            LogUtil.info("collect listDataState 收到值")
            // hideEditOnLoaded is always true, so the edit button is shown for every list state
            // except an empty first page.
            if (!it.isFirstEmpty && hideEditOnLoaded) {
                binding.textEdit.visible()
            }
            handleListState(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        // Every loaded item gets the new flag and the whole list is redrawn, since any row can
        // change its look.
        viewModel.editable.observe(viewLifecycleOwner) {
            binding.textEdit.text = if (it) { "取消"} else { "编辑" }
            listAdapter.data.forEach { item -> item.editable = it }
            listAdapter.notifyDataSetChanged()
        }
        // Only the first row whose objectId equals the result id takes the new note, and only that
        // row is redrawn; failed results change nothing here.
        appViewModel.wordOpResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                for (i in 0 until listAdapter.data.size) {
                    val containsId = listAdapter.data[i].objectId
                    if (containsId == it.id) {
                        listAdapter.data[i].note = it.note
                        listAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }

        // On success the first matching row is removed. If that leaves no rows, the edit button is
        // hidden and the empty page is shown directly, because no new list state is loaded here.
        // On failure the error message is shown as a toast.
        appViewModel.noteDeleteResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                for (i in 0 until listAdapter.data.size) {
                    val containsId = listAdapter.data[i].objectId
                    if (containsId == it.id) {
                        listAdapter.removeAt(i)
                        break
                    }
                }
                if (listAdapter.data.isEmpty()) {
                    binding.textEdit.hide()
                    loadsir.showEmpty()
                }
            } else {
                showFragmentToast(it.errorMsg)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setupToolbar("汉字笔记") { nav().navigateUp() }
            //注册加载等其他页面
            loadsir = registerLoadService(swipeRefresh) {
                loadsir.showLoading()
                viewModel.getListData(true)
            }.apply { setCallBack(EmptyCallback::class.java) { _, _ -> } }
            //初始化列表
            recycler.setupRecyclerView(
                LinearLayoutManager(context),
                listAdapter
            )
            // 8dp spacing between items
            recycler.addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            recycler.addLoadMoreView("暂时没有数据") { viewModel.getListData(false) }
            swipeRefresh.setupSwipeRefresh { viewModel.getListData(true) }
            textEdit.setOnClick {
                // A null value counts as false, so the first tap turns edit mode on.
                viewModel.editable.value = viewModel.editable.value?.let { !it } ?: true
            }
        }
        listAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = listAdapter.data[position]
                // Stores the tapped item in appViewModel so it can be read after navigating.
                appViewModel.curKanjiNoteItem.value = item
                // The note dialog reads the kanji and its note from its arguments.
                nav().navigate(R.id.action_kanji_to_note_edit, bundleOf("bundle_key_id" to item.objectId, "bundle_key_note" to item.note))
            }
            addChildClickViewIds(R.id.img_delete)
            setOnItemChildClickListener(KanjiNoteItemClickListener(this@KanjiNoteListFragment))
        }
    }

    override fun refresh() {
        // The full loading page is shown only when the list is empty; otherwise the current rows
        // stay visible while the first page reloads.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }
}
