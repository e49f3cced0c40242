/*
 * Shows the kanji collected in one user book, given in the fragment arguments, as a
 * swipe-refreshable list backed by KanjiSearchAdapter and a LoadService for loading, empty and
 * error states. The ViewModel's listState feeds the adapter. Successful collect results are put on
 * the app-wide collectEvent, and one observer of that event sets each matching row's selected flag
 * for the current book. An editable LiveData, toggled by the edit text, moves every item in or out
 * of edit mode. refresh reloads the list, or leaves the screen when no book was given.
 */
package com.zenlazo.learn.app.kanji.collect.list

import android.content.res.Resources
import android.os.Bundle
import loadsir.EmptyStateTransport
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
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.kanji.search.KanjiSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.dispatch.ListenerDispatcher
import navigation.nav
import viewext.setOnClick
import viewext.hide

/**
 * 汉字收藏夹页面
 */
class KanjiUserBookListFragment : BannerFragment<KanjiUserBookListViewModel, FragmentListBinding>() {

    val listAdapter: KanjiSearchAdapter by lazy { KanjiSearchAdapter(arrayListOf(), R.layout.kanji_search_item) }

    lateinit var loadService: LoadService<Any>

    override fun initView() {

        // The edit text is hidden on every list state before handleListState updates the adapter,
        // the load service and the refresh indicator.
        viewModel.listState.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            binding.textEdit.hide()
            handleListState(it, listAdapter, loadService, binding.recycler, binding.swipeRefresh)
        }

        appViewModel.collectEvent.observe(viewLifecycleOwner) { collectState2 ->
            LogUtil.log("汉字收藏列表收到收藏事件${collectState2.collect} id =  ${collectState2.id}")
            // Only the first row whose objectId equals the event id is updated, because the
            // observer returns right after it. If no row matches, nothing is redrawn.
            listAdapter.data.forEachIndexed { index, it ->
                //判断并处理数据源
                if (it.objectId == collectState2.id) {
                    // The row is selected when the save list has this book's objectId, or the
                    // token "default" while this book has def == 1. The delete list is checked
                    // afterwards, so an id found in both lists ends up unselected.
                    for (i in 0 until collectState2.saveBookArray.length()) {
                        val localObjectId = collectState2.saveBookArray[i]
                        if(localObjectId == viewModel.book?.objectId){
                            it.selected = true
                            break
                        }else{
                            //判断是否通用汉字收藏本
                            val book = viewModel.book
                            if(book != null && book.def == 1 && "default" == localObjectId){
                                it.selected = true
                                break
                            }
                        }
                    }
                    for (i in 0 until collectState2.deleteBookArray.length()) {
                        val localObjectId = collectState2.deleteBookArray[i]
                        if(localObjectId == viewModel.book?.objectId){
                            it.selected = false
                            break
                        }else{
                            //判断是否通用汉字收藏本
                            val book = viewModel.book
                            if(book != null && book.def == 1 && "default" == localObjectId){
                                it.selected = false
                                break
                            }
                        }
                    }
                    // The whole adapter is redrawn even though only one row changed.
                    listAdapter.notifyDataSetChanged()
                    //跳出
                    return@observe
                }
            }
        }

        // On success the result is put on the shared collectEvent rather than applied here, so the
        // observer above is the one place where selected flags are updated. On failure only a
        // toast with errorMsg is shown.
        viewModel.collectState.observe(viewLifecycleOwner) {
            //更新收藏事件
            if (it.isSuccess) {
                appViewModel.collectEvent.value = it
                return@observe
            }
            showFragmentToast(it.errorMsg)
        }

        // Every item's editable flag is set, and the full redraw makes each row follow the new
        // mode; the label switches between 取消 and 编辑.
        viewModel.editable.observe(viewLifecycleOwner) { isEdit ->
            if (isEdit) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            listAdapter.data.forEachIndexed{index, kanjiSearch ->
                kanjiSearch.editable = isEdit
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun initData(bundle: Bundle?) {

        var title = ""
        // If the argument is missing, book stays null and the title is empty; refresh then
        // navigates up instead of loading.
        arguments?.getSerializable("bundle_key_book")?.let {
            viewModel.book = it as KanjiUserBook
            title = viewModel.book?.name ?: ""
        }
        binding.toolbar.apply {
            setupToolbar(title) { this@KanjiUserBookListFragment.nav().navigateUp() }
        }

        // 网络错误重试
        loadService = registerLoadService(binding.swipeRefresh) { loadService.showLoading();viewModel.getListData(true) }
        loadService.setCallBack(EmptyCallback::class.java, EmptyStateTransport(7))

        binding.recycler.apply {
            setupSwipeRecyclerView(LinearLayoutManager(this@KanjiUserBookListFragment.context), listAdapter)
            // The 8dp spacing is turned into pixels with rounding: at density 2.0 it is 8 × 2 +
            // 0.5 = 16.5, which becomes 16px.
            addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            addLoadMoreView("暂时没有数据", CollectEventListener(this@KanjiUserBookListFragment, 15))
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getListData(true)
        }

        binding.textEdit.setOnClick {
            // A null value counts as false, so the first tap turns edit mode on.
            viewModel.editable.value = !(viewModel.editable.value ?: false)
        }


        listAdapter.apply {
            setOnItemClickListener(ListenerDispatcher(this@KanjiUserBookListFragment, 17))
            addChildClickViewIds(R.id.imageCollect)
            // Only taps on imageCollect reach CollectClickListener, because that is the only child
            // view id registered.
            setOnItemChildClickListener(CollectClickListener(this@KanjiUserBookListFragment))
        }
    }

    override fun refresh() {
        if(viewModel.book == null){
            findNavController().navigateUp()
            return
        }
        // The loading overlay is shown only while the list is empty, so a reload of a filled list
        // keeps its rows visible.
        if (listAdapter.data.isEmpty()) {
            loadService.showLoading()
        }
        viewModel.getListData(true)
    }
}
