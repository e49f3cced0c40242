/*
 * Shows the signed-in user's own lyrics as a paged list that can be refreshed, extended and
 * edited. initView must run before createObserver's callbacks fire, since both use loadsir and the
 * adapter. Data flows from LyricsMineViewModel through LiveData: listData fills the adapter,
 * deleteState removes rows, and editMode flips every row's editable flag. A shared
 * lyricsUpdateEvent from appViewModel patches rows changed elsewhere. Row taps and the edit and
 * delete buttons are handed to external listeners.
 */
package com.zenlazo.learn.app.lyrics.mine

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import app.callback.CallbackRouter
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
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport
import navigation.nav
import viewext.setOnClick
import viewext.show

class LyricsMineFragment : BannerFragment<LyricsMineViewModel, FragmentListBinding>() {

    val listAdapter: LyricsMineAdapter by lazy { LyricsMineAdapter(arrayListOf(), R.layout.item_collect) }

    // loading 展位
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner) { listDataState ->
            LogUtil.debug("mine lyrics listDataState 收到值")
            // The edit toggle stays hidden until the first list result arrives, whether that
            // result is a success or a failure.
            binding.textEdit.show()

            handleListState(listDataState, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }

        viewModel.deleteState.observe(viewLifecycleOwner) { resultState ->
            dismissLoading()
            if (resultState.isSuccess) {
                // 根据 id 删除
                val index = listAdapter.data.indexOfFirst { it.objectId == resultState.id }
                if (index >= 0) {
                    listAdapter.removeAt(index)
                }
                // Removing the last row switches the load view to the empty state, since no new
                // list result will arrive to do it.
                if (listAdapter.data.isEmpty()) {
                    loadsir.showEmpty()
                }
            } else {
                showFragmentToast(resultState.errorMsg)
            }
        }

        viewModel.editMode.observe(viewLifecycleOwner) { editMode ->
            // 更新编辑按钮显示
            binding.textEdit.text = if (editMode) "取消" else "编辑"
            // New pages copy the current mode in the view model, so only rows already loaded need
            // the flag set here; a full rebind is used because every row may change.
            listAdapter.data.forEach { it.editable = editMode }
            listAdapter.notifyDataSetChanged()
        }

        appViewModel.lyricsUpdateEvent.observe(viewLifecycleOwner) {
            // Updates for lyrics not in the loaded pages are ignored; only the matching row is
            // rebound.
            val index = listAdapter.data.indexOfFirst { l -> l.objectId == it.id }
            if (index >= 0) {
                val lyrics = listAdapter.data[index]
                lyrics.name = it.name
                lyrics.artist = it.artist
                lyrics.lyricist = it.lyricist
                lyrics.composer = it.composer
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("我的歌词") {
            // 返回
            nav().navigateUp()
        }

        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getListData(true)
        }
        // A transport that does nothing is registered for the empty callback.
        loadsir.setCallBack(EmptyCallback::class.java, Transport { _, _ -> })

        binding.recycler.setupSwipeRecyclerView(
            manager = LinearLayoutManager(context),
            bindAdapter = listAdapter
        )
        binding.recycler.apply {
            addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            addLoadMoreView("暂时没有数据") { viewModel.getListData(false) }
        }

        binding.swipeRefresh.setupSwipeRefresh({
            viewModel.getListData(true)
        })

        binding.textEdit.setOnClick {
            // A null mode counts as false, so the first tap turns editing on.
            viewModel.editMode.value = !(viewModel.editMode.value ?: false)
        }

        /*======= Adapter 参数设置 ========*/
        listAdapter.setOnItemClickListener(CallbackRouter(this@LyricsMineFragment, 26))
        listAdapter.addChildClickViewIds(R.id.btn_edit, R.id.btn_del)
        // Only the clicks on the ids registered above reach this listener.
        listAdapter.setOnItemChildClickListener(LyricsMineClickListener(this@LyricsMineFragment))
    }

    override fun refresh() {
        // The full-screen loading view is used only when there are no rows, so refreshing keeps
        // existing rows visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }
}
