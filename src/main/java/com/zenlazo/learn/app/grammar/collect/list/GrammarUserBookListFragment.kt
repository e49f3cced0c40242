/*
 * Shows the grammar entries saved in one user book as a paged, swipe-refreshable list, with an
 * edit toggle that changes what each item's collect button sends. initData reads the book from the
 * arguments and wires up the toolbar, load-state service, paging and click handlers. initView then
 * observes the view model's list, collect and edit states, plus the shared collectEvent. A collect
 * tap calls bookUserCollectUpdate, and a successful reply is republished on
 * appViewModel.collectEvent, whose observer here updates the matching item's selected flag.
 * refresh needs viewModel.book, so it leaves the screen when no book was passed in.
 */
package com.zenlazo.learn.app.grammar.collect.list

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.grammar.search.GrammarSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.setOnClick
import viewext.visible

class GrammarUserBookListFragment : BannerFragment<GrammarUserBookListViewModel, FragmentListBinding>() {

    /**
     * Assigned in initData and read by initView's observers and by refresh, so initData must run
     * before either of them.
     */
    private lateinit var loadService: LoadService<Any>

    override fun initData(bundle: Bundle?) {
        var title = ""
        arguments?.getSerializable("bundle_key_book")?.let {
            viewModel.book = it as GrammarUserBook
            // The title stays empty when the argument is missing or the book has no name.
            title = viewModel.book?.name ?: ""
        }

        binding.apply {
            toolbar.setupToolbar(title) { nav().navigateUp() }
            // The retry callback shows the loading view, then reloads from the first page (true).
            loadService = registerLoadService(swipeRefresh) {
                loadService.showLoading()
                viewModel.getListData(true)
            }
            // The empty state gets a no-op click handler, so tapping it does not reload.
            loadService.setCallBack(EmptyCallback::class.java) { _, _ -> }
            recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
            // 8dp spacing between items
            recycler.addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )

            // Scrolling to the end requests the next page (false), while pull-to-refresh and retry
            // restart from the first page (true).
            recycler.addLoadMoreView("暂时没有数据") { viewModel.getListData(false) }
            swipeRefresh.setupSwipeRefresh { viewModel.getListData(true) }

            textEdit.setOnClick {
                viewModel.editableState.value = !(viewModel.editableState.value ?: false)
            }

            listAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    getItemOrNull(position)?.let {
                        navToGrammarDetail(it, 1)
                    }
                }
                addChildClickViewIds(R.id.topicCollect)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.topicCollect -> {
                            getItemOrNull(position)?.run {
                                // Outside edit mode the item's current selected value is sent; in
                                // edit mode true is always sent.
                                viewModel.bookUserCollectUpdate(objectId, if (!editable) this.selected else true)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun initView() {
        viewModel.listState.observe(viewLifecycleOwner) {
            LogUtil.d("collect listDataState 收到值")
            // The edit toggle is shown on every list state, whatever its content.
            binding.textEdit.visible()
            handleListState(it, listAdapter, loadService, binding.recycler, binding.swipeRefresh)
        }

        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            LogUtil.d("语法收藏列表收到收藏事件${it.collect} id =  ${it.id}")
            // Only the first item whose objectId matches the event id is updated, and
            // return@observe ends the observer after it. saveBookArray sets selected to true when
            // it holds this book's objectId, or "default" when the book has def == 1.
            // deleteBookArray is checked afterwards, so if both arrays name the book, the item
            // ends up unselected.
            listAdapter.data.forEachIndexed { _, vocabulary ->
                if (vocabulary.objectId == it.id) {
                    for (i in 0 until it.saveBookArray.length()) {
                        val id = it.saveBookArray.get(i)
                        if (id == viewModel.book?.objectId) {
                            vocabulary.selected = true
                            break
                        } else if (viewModel.book != null && viewModel.book?.def == 1 && "default" == id) {
                            vocabulary.selected = true
                            break
                        }
                    }
                    for (i in 0 until it.deleteBookArray.length()) {
                        val id = it.deleteBookArray.get(i)
                        if (id == viewModel.book?.objectId) {
                            vocabulary.selected = false
                            break
                        } else if (viewModel.book != null && viewModel.book?.def == 1 && "default" == id) {
                            vocabulary.selected = false
                            break
                        }
                    }
                    listAdapter.notifyDataSetChanged()
                    return@observe
                }
            }
        }

        // Only successful responses are rebroadcast, which reaches the observer above and any
        // other observers of collectEvent; a failure just shows its errorMsg.
        viewModel.collectState.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess)
                appViewModel.collectEvent.value = response
            else
                showFragmentToast(response.errorMsg)
        }

        // Every loaded item gets the new editable flag, and the whole list is redrawn so each row
        // picks it up.
        viewModel.editableState.observe(viewLifecycleOwner) {
            if (it)
                binding.textEdit.text = "取消"
            else
                binding.textEdit.text = "编辑"
            listAdapter.data.forEach { search ->
                search.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Created lazily on first use in initData. It starts empty and is filled through
     * handleListState.
     */
    val listAdapter by lazy {
        GrammarSearchAdapter(arrayListOf(), R.layout.item_grammar_user_book_list)
    }

    override fun refresh() {
        if (viewModel.book == null) {
            findNavController().navigateUp()
            return
        }
        // The loading view is shown only when the list is empty, so items already on screen stay
        // visible during a reload.
        if (listAdapter.data.isEmpty()) {
            loadService.showLoading()
        }
        viewModel.getListData(true)
    }


}
