/*
 * Shows the user's grammar notes as a paged, pull-to-refresh list with an edit mode toggled by a
 * text button. Data arrives through viewModel.listData and is passed to handleListState; swipe
 * refresh and the load-service retry request the first page with getListData(true), while
 * load-more requests the next page with getListData(false). Delete and note-update results from
 * the shared appViewModel patch the adapter's list in place rather than reloading. The loadsir
 * property is only assigned in initData, so refresh and the delete observer must run after
 * initData.
 */
package com.zenlazo.learn.app.grammar.note

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Observer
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
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.setOnClick
import viewext.gone
import viewext.visible

class GrammarNoteListFragment : BannerFragment<GrammarNoteListViewModel, FragmentDictUserbookListBinding>() {

    /**
     * Starts empty; the observers below edit its data list in place.
     */
    val listAdapter: GrammarSearchAdapter by lazy { GrammarSearchAdapter(arrayListOf(), R.layout.item_grammar_note_list) }

    val showEditButton: Boolean = true

    /**
     * Reading it before initData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        listDataObserver();
        editableDataObserver();
        collectEventDataObserver()
        deleteEventDataObserver();

    }

    override fun initData(savedInstanceState: Bundle?) {

        binding.toolbar.setupToolbar("语法笔记") { nav().navigateUp() }

        // The retry lambda can refer to loadsir because it only runs after the assignment has
        // finished.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)

        // 8dp converted to pixels
        val itemDecoration = SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        binding.recycler.addItemDecoration(itemDecoration)

        binding.recycler.addLoadMoreView("暂时没有数据"){
            viewModel.getListData(false)
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getListData(true)
        }

        binding.textEdit.setOnClick {
            // A null value counts as false, so the first tap turns edit mode on.
            viewModel.editable.value = !(viewModel.editable.value ?: false)
        }

        listAdapter.apply {
            setOnItemClickListener(CollectEventListener(this@GrammarNoteListFragment, 11))
            // Child clicks are only delivered for registered view ids, so the cancel icon must be
            // listed here to reach the item child click listener.
            addChildClickViewIds(R.id.iv_grammar_note_search_item_cancel)
            setOnItemChildClickListener(GrammarNoteItemClickListener(this@GrammarNoteListFragment))
        }
    }

    /**
     * The loading page appears only when nothing is displayed yet; otherwise the current rows stay
     * visible during the reload.
     */
    override fun refresh(){
        if (listAdapter.data.isEmpty()){
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }


    private fun deleteEventDataObserver() {
        // Removes only the first row whose objectId matches. If that empties the list, the edit
        // button is hidden and the empty page is shown.
        appViewModel.noteDeleteResult.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                for (index in listAdapter.data.indices) {
                    if (listAdapter.data[index].objectId == it.id) {
                        listAdapter.removeAt(index)
                        break
                    }
                }
                if (listAdapter.data.isEmpty()){
                    binding.textEdit.gone()
                    loadsir.showEmpty()
                }
            } else {
                showFragmentToast(it.errorMsg)
            }
        })
    }

    private fun collectEventDataObserver() {
        // Replaces the note text of the matching row and redraws just that row. A failed result
        // does nothing here.
        appViewModel.wordOpResult.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                for (index in listAdapter.data.indices) {
                    if (listAdapter.data[index].objectId == it.id) {
                        listAdapter.data[index].apply {
                            note = it.note
                            listAdapter.notifyItemChanged(index)
                        }
                        break
                    }
                }
            }
        })
    }

    private fun editableDataObserver() {
        // Every item's flag is updated, then the whole list is redrawn so each row shows or hides
        // its edit controls.
        viewModel.editable.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            for (item in listAdapter.data) {
                item.editable = it
            }
            listAdapter.notifyDataSetChanged()
        })
    }

    private fun listDataObserver() {
        viewModel.listData.observe(viewLifecycleOwner, Observer {
            LogUtil.debug("collect listDataState 收到值")
            // The edit button is only made visible here; it is hidden again only by the delete
            // observer.
            if (!it.isFirstEmpty) {
                if (showEditButton) binding.textEdit.visible()
            }
            handleListState(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        })

    }
}
