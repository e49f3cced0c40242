/*
 * Shows the collected lyrics list with pull-to-refresh, load-more, retry and an edit mode. List
 * data from the view model is handed to handleListState together with the adapter, loadsir and the
 * refresh views. A successful collect result is republished as the app-wide lyricsCollectEvent,
 * which this fragment also observes, so the matching row's selected flag follows it. Edit mode is
 * a boolean LiveData toggled by the edit text and copied into every item before a full rebind.
 * loadsir is created in initView and is used by the retry, refresh and list-state paths.
 */
package com.zenlazo.learn.app.lyrics.collect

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
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.appViewModel
import app.callback.CallbackRouter
import app.listener.CallbackDispatcher
import app.keyboard.ViewEventDispatcher
import viewext.visible
import viewext.setOnClick
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService

/**
 *歌词收藏
 */
class LyricsCollectFragment : BannerFragment<LyricsCollectViewModel, FragmentListBinding>() {
    /**
     * Built on first access with an empty list; the list views and the observers all use this one
     * instance.
     */
    val listAdapter: LyricsCollectAdapter by lazy {
        LyricsCollectAdapter(arrayListOf(), R.layout.item_search_vocabulary)
    }
    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner) {
            LogUtil.info("collect listDataState 收到值")
            // The edit button is shown each time new list data arrives.
            binding.textEdit.visible()
            handleListState(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        appViewModel.lyricsCollectEvent.observe(viewLifecycleOwner) {
            val enabled = it.enabled
            val id = it.id
            LogUtil.info("收藏列表收到收藏事件$enabled id =  ${id}")
            // Only the first row whose objectId matches is updated, because return@observe leaves
            // the whole observer; if no row matches, nothing changes.
            listAdapter.data.forEachIndexed { index, lyricsSearch ->
                if (lyricsSearch.objectId == id) {
                    lyricsSearch.selected = it.enabled
                    listAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }

        viewModel.collectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Setting this value also triggers the lyricsCollectEvent observer above, which
                // updates the row in this list.
                appViewModel.lyricsCollectEvent.value =
                    BookWordRef(enabled = it.isCollect, id = it.id, bookId = "")
            } else {
                showFragmentToast(it.errorMsg)
            }
        }
        viewModel.editable.observe(viewLifecycleOwner){
            if(it){
                binding.textEdit.text = "取消"
            }else{
                binding.textEdit.text = "编辑"
            }
            // Every loaded item takes the new flag, and notifyDataSetChanged rebinds all rows so
            // each one redraws in the new mode.
            listAdapter.data.forEach { lyricsCollect ->
                lyricsCollect.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.apply {
            setupToolbar("歌词收藏") {
                findNavController().navigateUp()
            }
        }
        binding.swipeRefresh.apply {
            // The retry callback shows the loading state and reloads the list from the start.
            loadsir = registerLoadService(this) {
                loadsir.showLoading()
                viewModel.getListData(true)
            }
            // An empty EmptyCallback handler means that state ignores retry taps.
            loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        }
        binding.recycler.apply {
            setupSwipeRecyclerView(LinearLayoutManager(this@LyricsCollectFragment.context), listAdapter)
            addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            addLoadMoreView("暂时没有数据", CallbackRouter(this@LyricsCollectFragment, 25))
        }
        binding.swipeRefresh.apply {
            setupSwipeRefresh {
                viewModel.getListData(true)
            }
        }
        binding.textEdit.setOnClick {
            //切换编辑状态
            viewModel.editable.value = !(viewModel.editable.value?:false)
        }
        listAdapter.setOnItemClickListener(ViewEventDispatcher(this, 17))
        listAdapter.addChildClickViewIds(R.id.iv_select)
        listAdapter.setOnItemChildClickListener(CallbackDispatcher(this, 20))
    }

    override fun refresh() {
        // The loading state is shown only when the list is empty, so rows already on screen stay
        // visible during a reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

}
