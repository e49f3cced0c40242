/*
 * Shows the detail page for the word passed in the fragment arguments and leaves at once when no
 * word is given. initView builds a DictWordDetailView with its presenter. It then either renders
 * the passed word or asks the view model to fetch the word by objectId. createObserver renders
 * fetched results only when they match the current word and wires the shared detail observer. Both
 * the back press and the continue button navigate up and set wordListRefresh to true.
 */
package com.zenlazo.learn.app.word.detail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailUtils
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordDetailBinding
import viewext.setOnClick

/**
 * 单词详情Fragment
 */
class WordDetailFragment : BannerFragment<DictWordDetailViewModel, FragmentWordDetailBinding>() {
    /**
     * This is assigned only when a word argument exists, which is why createObserver checks
     * isInitialized.
     */
    private lateinit var detailView: DictWordDetailView
    private var currentWord: DWord? = null
    private var snackbar: Snackbar? = null

    // 语音下载ViewModel，作用域为当前Fragment
    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()

    // 语音播放器，懒加载，并注册到Fragment的Lifecycle
    private val player by lazy {
        VoicePlayer()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 从参数中获取单词
        arguments?.let { bundle ->
            currentWord = bundle.getSerializable("bundle_key_word") as DWord?
        }
        // The player is registered before the null check, so it receives lifecycle events on both
        // paths.
        lifecycle.addObserver(player)

        // 如果单词数据为空，直接返回
        if(currentWord == null) {
            findNavController().navigateUp()
        } else {
            // 添加返回按钮监听
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                    appViewModel.wordListRefresh.setValue(true)
                }
            })

            // 初始化视图
            detailView = DictWordDetailView(requireContext(), 6)
            detailView.presenter = DictWordDetailUtils.createPresenter(
                fragment = this,
                voiceDownloadViewModel = voiceDownloadViewModel,
                player = player,
                mViewModel = getViewModel()
            )
            binding.content.addView(detailView.rootView)

            // 单词内容为空时按 objectId 重新获取单词详情
            if(currentWord?.word?.isEmpty() == true) {
                getViewModel().getWordDetail(currentWord?.objectId ?: "")
            } else {
                detailView.renderView(currentWord!!, false)
            }

            // 继续按钮：返回并刷新单词列表
            binding.buttonContinue.setOnClick {
                findNavController().navigateUp()
                appViewModel.wordListRefresh.setValue(true)
            }
        }
    }

    override fun createObserver() {
        getViewModel().wordDetailState.observe(viewLifecycleOwner) { result ->
            LogUtil.d("WordDetail 收到值")
            // 获取单词详情
            parseState(
                result, { data ->
                    // 判断是否是当前单词
                    if (currentWord != null && data.objectId == currentWord?.objectId) {
                        detailView.renderView(data, false)
                    }
                }, {
                    LogUtil.d("WordDetail 错误 ${it.errorMsg}")
                })
        }

        // When no word was supplied, detailView was never assigned, so setup stops here. The state
        // observer above stays registered, and its callback is guarded by the currentWord check.
        if (!::detailView.isInitialized) return
        // 创建详情页观察者
        DictWordDetailObserver.createDetailObserverWithDefaults(
            detailView = detailView,
            owner = viewLifecycleOwner,
            model = getViewModel(),
            model1 = voiceDownloadViewModel,
            player = player,
            collectBookAction = { collectResult ->
                snackbar = DictWordDetailUtils.showSnackbar(this, binding.content, collectResult)
            }
        )
    }

    override fun refresh() {
        // 刷新单词详情
        currentWord?.let { word ->
            val viewModel = getViewModel()
            // The search carries both the text and the objectId of the current word, and
            // getWordDetail is then called with no argument.
            viewModel.wordSearch = DWordSearch(word.word).also { search -> search.objectId = word.objectId }
            viewModel.getWordDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This dismisses the last collect result snackbar, if one was shown, when the fragment is
        // destroyed.
        snackbar?.dismiss()
    }

}
