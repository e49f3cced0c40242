/*
 * Shows one conversation's sentences in a swipe recycler list with LoadSir states. initView reads
 * the conversation id and wires the toolbar, settings sheet, list, load pages and pull-to-refresh.
 * createObserver turns each conversationLiveData result into rows, an empty page or an error page,
 * plays sentence audio when voiceDownloadViewModel finishes a download, and rebinds rows on dict
 * setting changes. Reloads and refresh() all go through viewModel.loadConversation(), and the
 * result comes back via that observer.
 */
package com.zenlazo.learn.app.conversation.common.list

import navigation.nav
import viewext.setOnClick
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import app.callback.CallbackRouter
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
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentConversationListBinding
import com.kingja.loadsir.core.LoadService
import app.keyboard.ViewEventDispatcher
import app.listener.dispatch.ListenerDispatcher

class ConversationFragment : BannerFragment<ConversationViewModel, FragmentConversationListBinding>() {

    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    private lateinit var loadsir: LoadService<Any>

    /**
     * Assigned only in initView, so the pronounce observer needs initView to have run before a
     * download result arrives.
     */
    lateinit var player: VoicePlayer

    val listAdapter: ConversationAdapter by lazy {
        ConversationAdapter(arrayListOf(), R.layout.item_conversation_sentence)
    }

    override fun createObserver() {
        viewModel.conversationLiveData.observe(viewLifecycleOwner) { state ->
            LogUtil.logDebug("conversationDataState 收到值")
            // Runs for every result, so the pull-to-refresh spinner stops whether loading
            // succeeded or failed.
            binding.swipeRefresh.isRefreshing = false
            val resultState = state
            if (resultState.isSuccess) {
                // An empty success keeps whatever rows the adapter already held and only swaps in
                // the empty page.
                if (resultState.isEmpty) {
                    loadsir.showEmpty()
                    return@observe
                }else {
                    listAdapter.setList(resultState.listData)
                    // false, false: the data is not empty and no further page exists, so the whole
                    // list arrives in one load.
                    binding.recycler.loadMoreFinish(false, false)
                    loadsir.showSuccess()

                    appViewModel.functionComplete.setValue(1)
                }
            } else {
                loadsir.showError(resultState.errMessage)
            }
        }
        // 监听语音下载状态
        voiceDownloadViewModel.pronounceResult.observe(viewLifecycleOwner) { state ->
            state.handleDownloadState({ text ->
                LogUtil.logDebug("播放例句发音 $text")
                // Success hands back the sentence text to play; the second lambda toasts the
                // failure message.
                player.play(text)
            },{
                showFragmentToast(it)
            })
        }
        appViewModel.dictSettings.observe(viewLifecycleOwner) {
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递过来的数据
        val title = arguments?.let {
            // Without arguments the title is empty and conversationId is unchanged; a missing key
            // gives 0, which the title shows as 1.
            viewModel.conversationId = it.getInt("bundle_key_id", 0)
            "第${viewModel.conversationId + 1}组"
        } ?: ""

        // 初始化语音播放
        player = VoicePlayer().also {
            lifecycle.addObserver(it)
        }

        binding.toolbar.setupToolbar(title) {
            nav().navigateUp()
        }

        binding.imageSetting.setOnClick{
            DictSettingSheet(requireContext()).show()
        }

        loadsir = registerLoadService(binding.swipeRefresh) {
            // A LoadSir reload shows the loading page before fetching again.
            loadsir.showLoading()
            viewModel.loadConversation()
        }
        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@ConversationFragment.context),listAdapter)
            // 8 dp converted with the system density and rounded: at density 2.75, 8 × 2.75 + 0.5
            // = 22.5, truncated to 22 px.
            addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))

            addLoadMoreView("暂时没有数据", ListenerDispatcher(this@ConversationFragment, 3))
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.loadConversation()
        }

        listAdapter.apply {
            tokenClickListener = CallbackRouter(this@ConversationFragment,5)
            addChildClickViewIds(R.id.tv_copy, R.id.iv_voice, R.id.tv_share)
            setOnItemChildClickListener(ViewEventDispatcher(this@ConversationFragment, 3))
        }
    }

    override fun refresh() {
        // The full-page loader appears only for an empty list; otherwise the current rows stay
        // visible during the reload.
        if(listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.loadConversation()
    }

}
