/*
 * Shows the emergency sentence list and plays a sentence's voice when a row is tapped. initView
 * wires the toolbar, load-state view, recycler, pull-to-refresh and load-more, and each of them
 * calls viewModel.getEmergency. createObserver reacts to the resulting emergencyData by stopping
 * the spinner and showing the empty, list or error state. A tap on a row's Japanese text, action
 * or remarks asks voiceViewModel to download that sentence's voice file. The pronounceResult
 * observer then plays the file through PlayerManager's music player or shows a toast on failure.
 */
package com.zenlazo.learn.app.conversation.emergency

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.player.PlayerManager
import navigation.nav

class EmergencyFragment : BannerFragment<EmergencyViewModel, FragmentListBinding>() {

    val listAdapter by lazy { EmergencyAdapter(arrayListOf(), R.layout.item_conversation_sentence) }
    /**
     * Assigned in initView; the data observer and refresh use it, so they must not run before
     * initView.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Its lifecycle is tied to the fragment by the observer added in initView.
     */
    private val voicePlayer by lazy { VoicePlayer2() }
    val voiceViewModel by viewModels<VoiceDownloadViewModel>()

    override fun createObserver() {
        viewModel.emergencyData.observe(viewLifecycleOwner) { data ->
            LogUtil.log("emergencyDataState 收到值")
            // Cleared for every result, success or failure, so a pull-to-refresh spinner never
            // stays on.
            binding.swipeRefresh.isRefreshing = false
            //处理界面 loading 等状态
            if (data.isSuccess) {
                // An empty success returns before setList, so any rows already in the adapter stay
                // there behind the empty view.
                if (data.isEmpty) {
                    loadsir.showEmpty()
                    return@observe
                }
                listAdapter.setList(data.listData)
                // The ViewModel always reports hasMore as false, so the list arrives in one
                // response.
                binding.recycler.loadMoreFinish(false, false)
                loadsir.showSuccess()
            } else {
                loadsir.showError(data.errMessage)
            }
        }

        voiceViewModel.pronounceResult.observe(viewLifecycleOwner) {
            // Success plays the downloaded file with setRepeat(200, false), and failure shows the
            // error text as a toast.
            it.handleDownloadState(onSuccess = { voice ->
                LogUtil.log("播放发音 $voice")
                val player = PlayerManager.musicPlayer!!
                player.setRepeat(200, false)
                player.play(voice)
            }, onError = {
                showFragmentToast(it)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer)
        //使用兼容ToolBar的方式
        binding.toolbar.setupToolbar("应急日语") {
            nav().navigateUp()
        }

        // The load-state view's retry shows loading again and refetches the whole list.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getEmergency()
        }

        //支持SwipeRefresh的RecyclerView
        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        // 8dp item spacing
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        // Load-more calls the same full request as refresh, since the list is not paged.
        binding.recycler.addLoadMoreView("暂时没有数据") { viewModel.getEmergency() } //添加加载更多布局
        //下拉刷新
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getEmergency()
        }

        listAdapter.addChildClickViewIds(R.id.tv_japanese, R.id.action, R.id.tv_remarks)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            // Same voice route as ViewEventDispatcher's: fixed prefix plus the sentence id, saved
            // in the app's voice directory.
            val sentenceId = listAdapter.data[position].sentenceId
            // The download result goes to pronounceResult, which the observer in createObserver
            // plays.
            voiceViewModel.downloadDictVoice(
                AppStorageUtils.getVoiceDir().absolutePath,
                sentenceId,
                "https://media.example/voice/emergency2/" + sentenceId,
                voiceViewModel.pronounceResult
            )
        }
    }

    override fun refresh() {
        // The full-screen loading state appears only while there are no rows, so a refresh keeps
        // the current list visible.
        if (listAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.getEmergency()
    }
}
