/*
 * Lists the examples saved in one user example book, which is passed in the fragment arguments,
 * and keeps each row's collected flag in step with collect events. Pages from viewModel.listData
 * go through handleListState into the adapter, the load-state service, the recycler and the swipe
 * refresh. A collect result from viewModel.collectState is re-posted on the app-wide
 * appViewModel.collectEvent. This fragment also observes that event to flip the matching row's
 * selected flag. Downloaded pronunciations are played by player, which follows the fragment
 * lifecycle.
 */
package com.zenlazo.learn.app.dict.example.list

import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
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
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import app.keyboard.ViewEventDispatcher
import app.callback.CallbackRouter
import navigation.nav
import loadsir.EmptyStateTransport
import viewext.setOnClick
import viewext.show

class DictExampleUserBookExampleListFragment:BannerFragment<DictExampleUserBookExampleListViewModel, FragmentDictUserbookListBinding>() {

    val listAdapter by lazy { ExampleListAdapter(arrayListOf(), R.layout.fuck_item_example_list_item2)}

    val player by lazy { VoicePlayer() }

    val voiceViewModel: VoiceDownloadViewModel by viewModels()

    /**
     * Assigned in initView; reading it earlier, such as from the listData observer or refresh,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Read from the bundle_key_editable argument, defaulting to true; here it only controls title
     * truncation.
     */
    var editable = true

    override fun createObserver() {

        viewModel.listData.observe(viewLifecycleOwner, Observer { uiState ->
            LogUtil.d("collect listDataState 收到值")
            handleListState(
                uiState, listAdapter, loadsir, binding.recycler, binding.swipeRefresh
            )
        })

        //收藏变化通知
        appViewModel.collectEvent.observe(viewLifecycleOwner,Observer {
            LogUtil.d("例句收藏列表收到收藏事件${it.collect} id =  ${it.id}")

            // Only the first example whose objectId matches is updated, because return@Observer at
            // the end exits the whole observer.
            listAdapter.data.forEach { example ->
                if(example.objectId == it.id){
                    // Marks the row selected if any saved id equals this book's objectId, or
                    // equals "default" while this book has def == 1. For example, a default book
                    // and saveBookArray ["default"] give true.
                    for (i in 0 until it.saveBookArray.length()) {
                        // 获取对应位置的对象
                        val newBookId = it.saveBookArray.get(i)
                        if (newBookId == viewModel.book?.objectId) {
                            example.selected = true
                            break
                        } else if (viewModel.book != null && viewModel.book!!.def == 1 && "default" == newBookId) {
                            example.selected = true
                            break
                        }
                    }
                    // Runs after the save check, so an id found in both arrays leaves the row
                    // unselected.
                    for (i in 0 until it.deleteBookArray.length()) {
                        // 获取对应位置的对象
                        val bookId = it.deleteBookArray.get(i)
                        if (bookId == viewModel.book?.objectId) {
                            example.selected = false
                            break
                        } else if (viewModel.book != null && viewModel.book!!.def == 1 && "default" == bookId) {
                            example.selected = false
                            break
                        }
                    }
                    listAdapter.notifyDataSetChanged()
                    return@Observer
                }
            }
        })

        //收藏状态
        viewModel.collectState.observe(viewLifecycleOwner, Observer {
            if(it.isSuccess){
                // On success the result is posted to the shared event, and the observer above then
                // updates the rows. On failure only a toast is shown.
                appViewModel.collectEvent.setValue(it)
                return@Observer
            }
            showToast(it.errorMsg)
        })

        //发音下载
        voiceViewModel.pronounceResult.observe(viewLifecycleOwner, Observer {
            // On success the downloaded result is played; on failure its message is shown as a
            // toast.
            it.handleDownloadState({
                LogUtil.d("播放发音 "+it)
                player.play(it)
            }, {
                showToast(it)
            })
        })

        // Any settings change rebinds every row.
        appViewModel.dictSettings.observe(viewLifecycleOwner,Observer{
            listAdapter.notifyDataSetChanged()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)

        // Stays empty when no book argument is present.
        var title = ""
        arguments?.let {
            it.getSerializable("bundle_key_book")?.let { book ->
                viewModel.book = book as DExampleUserBook
                title = (viewModel.book as? DExampleUserBook)?.name ?: ""
            }

            editable = it.getBoolean("bundle_key_editable", true)
        }

        // For example, an editable title "ABCDEFGH" becomes "ABCDE...". Titles of five characters
        // or fewer, and all titles when not editable, stay whole.
        if(editable && title.length > 5) {
            title = title.substring(0,5) +"..."
        }
        binding.toolbar.setupToolbar(title) { nav().navigateUp() }

        //界面状态管理者
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getListData(true)
        }

        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(6))

        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration(
                (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false
            )
        )
        binding.recycler.addLoadMoreView("暂时没有数据", CallbackRouter(this@DictExampleUserBookExampleListFragment, 11))

        binding.swipeRefresh.setupSwipeRefresh {
            //下拉刷新
            viewModel.getListData(true)
        }

        binding.imageSetting.show()
        binding.imageSetting.setOnClick {
            DictSettingSheet(requireContext()).show()
        }

        listAdapter.apply {
            onWordClickListener = ViewEventDispatcher(this@DictExampleUserBookExampleListFragment, 6)
            // Taps on these four child ids are sent to ExampleChildClickListener.
            addChildClickViewIds(R.id.character_collect, R.id.example_voice, R.id.example_copy, R.id.example_share)
            setOnItemChildClickListener(ExampleChildClickListener(this@DictExampleUserBookExampleListFragment))
        }
    }

    override fun refresh() {
        // With no book there is nothing to load, so the screen is left.
        if(viewModel.book == null){
            findNavController().navigateUp()
            return
        }
        // The loading state is shown only for an empty list, so rows that are already shown stay
        // visible during a refresh.
        if(listAdapter.data.isEmpty()){
            loadsir.showLoading()
        }
        // This is the same call that pull-to-refresh and the retry callback make.
        viewModel.getListData(true)
    }
}
