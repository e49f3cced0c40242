/*
 * Shows the words saved in one user word book as a paged, swipe-to-refresh list with an edit mode
 * and a batch-add entry. initView reads the book and the editable flag from the arguments, then
 * wires up the toolbar, load-state service, recycler and click listeners. refresh loads the first
 * page, or navigates back when no book was passed. createObserver feeds view-model results into
 * the adapter and keeps rows in step with app-wide collect, collect-changed and sound events,
 * patching items in place. The adapter's data list is the state these observers read and change.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import loadsir.EmptyStateTransport
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.navToWordPatchAdd
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.search.SearchResultAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.CallbackDispatcher
import viewext.setOnClick
import viewext.visible
import navigation.nav

class DictUserBookListFragment : BannerFragment<DictUserBookListViewModel, FragmentDictUserbookListBinding>() {

    /**
     * Assigned in initView; refresh and the retry callback call showLoading on it, so it must be
     * set before either one runs.
     */
    private lateinit var loadsir: LoadService<Any>

    val listAdapter by lazy { SearchResultAdapter(arrayListOf(), R.layout.item_dict_add_collect) }

    val player by lazy { VoicePlayer() }
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    private val recitePlanViewModel: RecitePlanViewModel by viewModels()

    /**
     * Defaults to true and is replaced by bundle_key_editable. When false, the edit and batch-add
     * buttons are never made visible and the title is not shortened.
     */
    private var editable = true

    override fun createObserver() {
        viewModel.wordSearchResult.observe(viewLifecycleOwner) {
            LogUtil.d("collect listDataState 收到值")
            // The edit button is shown only when a non-empty result arrives in editable mode.
            // Nothing here hides it again, so it stays visible after a later empty result.
            if (!it.isEmpty) {
                if (editable) {
                    mBinding.textEdit.visible()
                }
            }
            if (editable) {
                mBinding.textPatchAdd.visible()
            }
            handleListState(it, listAdapter, loadsir, mBinding.recycler, mBinding.swipeRefresh)
        }

        // For each collect event, the first row with the same objectId is updated. A book in the
        // event counts as the current one if it matches the book's objectId, or if it is the
        // literal "default" and the current book has def == 1.
        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            LogUtil.d("单词收藏列表收到收藏事件" + it.collect + " id =  ${it.id}")
            //找到
            for (index in 0 until listAdapter.data.size) {
                val data = listAdapter.data[index]
                if (data.objectId == it.id) {
                    //遍历选择数组，id相同，同步状态
                    for (i in 0 until it.saveBookArray.length()) {
                        val book = it.saveBookArray[i]
                        if (book == viewModel.userBook?.objectId) {
                            data.selected = true
                            break
                        } else if (viewModel.userBook != null && viewModel.userBook!!.def == 1 && "default" == book) {
                            data.selected = true
                            break
                        }
                    }
                    // Removals are checked after additions, so a book listed in both arrays leaves
                    // the row unselected.
                    for (i in 0 until it.deleteBookArray.length()) {
                        val book = it.deleteBookArray[i]
                        if (book == viewModel.userBook?.objectId) {
                            data.selected = false
                            break
                        } else if (viewModel.userBook != null && viewModel.userBook!!.def == 1 && "default" == book) {
                            data.selected = false
                            break
                        }
                    }

                    // The adapter is redrawn only when a row matched. The outer break stops at the
                    // first match.
                    listAdapter.notifyDataSetChanged()
                    break
                }
            }

        }

        appViewModel.wordCollectChanged.observe(viewLifecycleOwner) {
            // Any collect change elsewhere reloads the list from its first page.
            viewModel.getListData(true)
        }
        viewModel.collectUiState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // A successful result is posted to the app-wide collectEvent, so the collect
                // observer above updates the matching row.
                appViewModel.collectEvent.setValue(it)
            } else {
                showFragmentToast(it.errorMsg)
            }
        }
        viewModel.editable.observe(viewLifecycleOwner) {
            // The button text switches between "cancel" and "edit". Each loaded row gets the same
            // editable flag before the list is redrawn.
            if (it) mBinding.textEdit.text = "取消"
            else mBinding.textEdit.text = "编辑"
            listAdapter.data.forEach { item ->
                item.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
        DictWordDetailObserver.createWordVoiceObserver(
            viewLifecycleOwner,
            voiceDownloadViewModel,
            player
        )
        appViewModel.wordSound.observe(viewLifecycleOwner) {
            LogUtil.d("DictWordUserBookList Fragment收到发音消息")
            for (index in 0 until listAdapter.data.size) {
                val data = listAdapter.data[index]
                if (data.objectId == it.objectId) {
                    // No notify call follows, so the new sound fields are only used once the row
                    // is bound again.
                    data.sound = it.sound
                    data.soundZh = it.soundZh
                    break
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering the player as a lifecycle observer ties it to this fragment's lifecycle
        // events.
        lifecycle.addObserver(player)
        var name = ""
        arguments?.let {
            val book = it.getSerializable("bundle_key_book")
            if (book != null) {
                viewModel.userBook = book as DUserBook
                name = viewModel.userBook?.name ?: ""
            }
            editable = it.getBoolean("bundle_key_editable", true)
        }

        observeModels(recitePlanViewModel)

        mBinding.apply {
            // Titles are shortened only in editable mode. For example, "VocabularyBook" becomes
            // "Vocab...".
            if (editable && name.length > 5) {
                name = name.substring(0, 5)
                name += "..."
            }
            //初始化Toolbar
            toolbar.setupToolbar(name) {
                this@DictUserBookListFragment.nav().navigateUp()
            }

            // The retry callback shows the loading state again and reloads the first page.
            loadsir = registerLoadService(swipeRefresh) {
                loadsir.showLoading()
                viewModel.getListData(true)
            }
            loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(7))

            //初始化recyclerView
            recycler.setupSwipeRecyclerView(
                LinearLayoutManager(context),
                listAdapter
            )
            // Converts 8dp to pixels with rounding, using the system density rather than the
            // fragment's context. For example, at density 2.75: 8 × 2.75 + 0.5 = 22.5, which
            // truncates to 22 px.
            recycler.addItemDecoration(
                SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )

            //添加加载更多布局
            recycler.addLoadMoreView("暂时没有数据", CallbackDispatcher(this@DictUserBookListFragment, 4))

            swipeRefresh.setupSwipeRefresh {
                viewModel.getListData(true)
            }

            textEdit.setOnClick {
                // A null value counts as false, so the first tap turns edit mode on.
                viewModel.editable.value = !(viewModel.editable.value ?: false)
            }

            textPatchAdd.setOnClick {
                // With no book, an empty id is passed on.
                navToWordPatchAdd(viewModel.userBook?.objectId ?: "")
            }

            listAdapter.setOnItemChildClickListener(DictUserBookItemClickListener(this@DictUserBookListFragment))
            // Child clicks reach DictUserBookItemClickListener only for these two view ids.
            listAdapter.addChildClickViewIds(R.id.bg_book, R.id.microphone)
            listAdapter.setOnItemClickListener(CollectEventListener(this@DictUserBookListFragment, 1))
        }
    }

    override fun refresh() {
        // Without a book there is nothing to load, so the screen backs out.
        if (viewModel.userBook == null) {
            findNavController().navigateUp()
            return
        }
        // The loading state is shown only when the list is empty, so a refresh keeps existing rows
        // on screen.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getListData(true)
    }
}
