/*
 * Takes a sentence from an input box and shows it segmented with kana in a viewer. Segmentation
 * goes through SegmentViewModel, and history and results come back through LiveData observers set
 * up in createObserver. On submit, the click handler checks login and length. It then either
 * pushes a matching history entry into segmentResult or requests a new segmentation. showSegment
 * stores the chosen segment in the view model, and the copy, share, play, word-list and
 * settings-refresh paths all read it from there. PlayerManager.musicPlayer is shared state: it is
 * stopped before new input or playback, and released in onDestroy.
 */
package com.zenlazo.learn.app.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.AppUtils.Companion.startButtonAnimation
import app.utils.AppUtils.Companion.stopButtonAnimation
import ui.base.BannerFragment
import app.device.ClipboardUtil
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.reading.HistoryItemClickListener
import com.zenlazo.learn.app.translate.TranslateTtsViewModel
import com.zenlazo.learn.common.base.AppKtx
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding
import viewext.afterTextChanged
import viewext.onSingleClick
import viewext.gone
import viewext.invisible
import viewext.textString
import viewext.visible
import app.listener.dispatch.ListenerDispatcher
import navigation.nav
import navigation.navigateAction
import app.player.PlayerManager
import settings.DictDisplaySettings
import app.state.UiState

/**
 * 分词标音
 * */
class KanjiSegmentFragment : BannerFragment<SegmentViewModel, FragmentKanjiSegmentBinding>() {

    /**
     * Supplies speech audio. getTranslateTts fills ttsState, and its observer hands the success
     * value to the shared player.
     */
    private val viewModel9: TranslateTtsViewModel by viewModels()
    /**
     * Created on first access with an empty list. setList fills it whenever segmentsLiveData
     * emits, and DeleteHistoryAction reads Segment items from it by position.
     */
    val listAdapter: SegmentAdapter by lazy { SegmentAdapter(arrayListOf(), R.layout.item_vocab_history_word) }

    /**
     * Read once when the fragment is built, from one preferences file, with defaults when a key is
     * absent: true for each flag and 0 for kanjiMarkType. It is replaced whenever dictSettings
     * emits.
     */
    private var displayConfig = DictDisplaySettings(showTranslate = sp(
        "shared_file_config_all_2"
    ).getBoolean("key_dict_show_translate", true), showRomaja = sp(
        "shared_file_config_all_2"
    ).getBoolean("key_dict_show_romaja", true), kanjiMarkType = sp(
        "shared_file_config_all_2"
    ).getInt("key_dict_kanji_mark_type", 0), showSegment = sp(
        "shared_file_config_all_2"
    ).getBoolean("key_dict_show_segment", true), showPos = sp(
        "shared_file_config_all_2"
    ).getBoolean("key_dict_show_pos", true))

    /**
     * Every observer is bound to viewLifecycleOwner, so they stop with the view while still
     * writing through binding.
     */
    override fun createObserver() {

        // 分词句子返回结果
        getViewModel().segmentResult.observe(viewLifecycleOwner) { uiState ->
            binding.textSrcTranslate.isClickable = true
            // The button is re-enabled first for both outcomes, since the click handler disables
            // it before segmenting. Success renders the segment; an error clears the output and
            // shows errorMsg as the hint.
            parseState(uiState, {
                showSegment(it)
            }, {
                binding.textDstContent.text = ""
                binding.textDstContent.hint = it.errorMsg
            })
        }

        // 历史记录列表
        getViewModel().segmentsLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("分词标音历史收到值")
            listAdapter.setList(it)
            // This only hides the history when the list is empty. Showing it again happens in the
            // editSrc listener when the input is cleared, so a non-empty list arriving while a
            // result is shown stays hidden.
            if (listAdapter.data.isNullOrEmpty()) {
                binding.recycler.gone()
                binding.layoutHistoryTitle.gone()
            }
        }

        // 语音合成结果
        viewModel9.ttsState.observe(viewLifecycleOwner) { dictState ->
            dictState.handleDownloadState({
                // The success value is passed straight to the player after the status tip is
                // cleared. A failure message goes into the tip instead.
                binding.textDstTips.text = ""
                LogUtil.log("播放发音 $it")
                // musicPlayer must already be set, because `!!` throws on null. Every play is
                // configured with 200 and false first.
                PlayerManager.musicPlayer!!.setRepeat(200, false)
                PlayerManager.musicPlayer!!.play(it)
            }, {
                binding.textDstTips.text = it
            })
        }

        // 词典设置更新
        appViewModel.dictSettings.observe(viewLifecycleOwner) { setting ->
            displayConfig = setting
            // Re-renders only when the card shows the kana layout, which only showSegment makes
            // visible. This excludes the loading and error states, and the last stored segment is
            // redrawn with the new settings.
            if (binding.cardDst.visibility == View.VISIBLE) {
                if (binding.layoutDstContentKana.visibility == View.VISIBLE) {
                    getViewModel().segment?.let { showSegment(it) }
                }
            }
        }
    }

    override fun onViewReady() {
        // Loads history into segmentsLiveData. The submit handler's history lookup only finds
        // matches once this has arrived.
        getViewModel().getHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolbar.setNavigationClickListener({
            // 返回
            nav().navigateUp()
        })

        // 设置按钮
        binding.imageSetting.onSingleClick {
            KeyboardUtils.hideKeyboard(requireActivity())
            SegmentSettingSheet(requireContext()).show()
        }

        // 分词按钮
        binding.textSrcTranslate.onSingleClick {
            // On the logged-in path, empty input or more than 300 characters shows a toast and
            // stops before any UI change. For example, a 301-character sentence is rejected here.
            if (AccountHelper.isLoggedIn()) {
                val src = binding.editSrc.textString()
                if (src.isEmpty()) {
                    showFragmentToast("请输入想要分词标音的日语句子")
                    return@onSingleClick
                }
                if (src.length > 300) {
                    showFragmentToast("输入不能超过300个字符")
                    return@onSingleClick
                }
                // 停止播放
                PlayerManager.musicPlayer!!.stop()

                // Disabled to block repeat taps until segmentResult emits and its observer
                // re-enables it. The card then switches to the loading hint, and the history is
                // hidden.
                binding.textSrcTranslate.isClickable = false
                binding.cardDst.visible()
                binding.layoutDstContent.visible()
                binding.layoutDstContentKana.gone()
                binding.layoutDstAction.invisible()
                binding.recycler.gone()
                binding.layoutHistoryTitle.gone()
                binding.textDstContent.text = ""
                binding.textDstContent.hint = "正在分词标音中，请稍后……"

                KeyboardUtils.hideKeyboard(requireActivity())

                // The first history entry whose src equals the input exactly is sent through
                // setValue. LiveData delivers this synchronously, so the result renders at once
                // and no request is made. A null or unmatched list falls through to segment().
                val segments = getViewModel().segmentsLiveData.value
                val result = getViewModel().segmentResult

                if (segments != null) {
                    segments.forEach {
                        LogUtil.log("check history")
                        if (src == it.src) {
                            result.setValue(UiState.Success(it))  // 有历史记录，直接显示结果
                            return@onSingleClick
                        }
                    }
                }

                // 没有历史记录，请求分词
                val params = hashMapOf("text" to src)
                // The button stays disabled until segmentResult emits for this request.
                getViewModel().segment(params)
            } else {
                // When not logged in, hides the keyboard and calls runIfLoggedIn with an empty
                // block, so nothing from this click runs afterwards.
                KeyboardUtils.hideKeyboard(requireActivity())
                nav().runIfLoggedIn { }
            }
        }

        // 示例点击事件
        binding.exampleKanaDstContent.setWordClickListener(ListenerDispatcher(this, 24))

        // 清空搜索框
        binding.textSrcClear.onSingleClick {
            // setText triggers the afterTextChanged listener below, which resets the result area
            // for empty text.
            binding.editSrc.setText("")
        }

        // 搜索框监听
        binding.editSrc.afterTextChanged { text ->
            if (text.isEmpty()) {
                // Empty input stops playback and hides the result card. History is shown only when
                // the adapter holds items.
                binding.textSrcClear.gone()
                PlayerManager.musicPlayer!!.stop()
                binding.cardDst.gone()

                if (listAdapter.data.isEmpty()) {
                    binding.recycler.gone()
                    binding.layoutHistoryTitle.gone()
                } else {
                    binding.recycler.visible()
                    binding.layoutHistoryTitle.visible()
                }

                // If the service lookup yields null, the listener returns before touching the
                // keyboard. Otherwise SHOW_FORCED with HIDE_IMPLICIT_ONLY toggles the soft
                // keyboard.
                val imm =
                    AppKtx.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return@afterTextChanged
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            } else {
                binding.textSrcClear.visible()
            }
        }


        // 复制结果
        binding.textDstCopy.onSingleClick {
            // Uses the last rendered segment's dst; with no segment yet, an empty string is
            // copied.
            val text = getViewModel().segment?.dst ?: ""
            ClipboardUtil.copy(text)
            showFragmentToast("已复制到剪切板")
        }

        // 分享结果
        binding.textDstShare.onSingleClick {
            // Same source as copy: empty text when nothing has been rendered.
            val text = getViewModel().segment?.dst ?: ""
            val activity = requireActivity()
            // Wraps an ACTION_SEND plain-text intent in a chooser so the user picks the receiving
            // app.
            activity.startActivity(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }.let { Intent.createChooser(it, "选择分享方式") })
        }

        // 配置历史记录列表
        binding.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )

        // 全部清除
        binding.imageHistoryClear.onSingleClick {
            // Only the positive action clears, passing the adapter's current items to
            // clearHistory.
            showMessage("是否清空记录？", positiveAction = {
                getViewModel().clearHistory(listAdapter.data)
            }, negativeButtonText = "取消")
        }

        listAdapter.setOnItemLongClickListener(DeleteHistoryClickListener(this))
        listAdapter.setOnItemClickListener(HistoryItemClickListener(this, binding))

        // 播放
        binding.textDstPlay.onSingleClick {
            // src is read before the login check. A logged-in non-VIP user is routed through
            // runIfLoggedInAndVip with an empty block and nothing plays.
            val src = getViewModel().segment?.src ?: ""
            nav().runIfLoggedIn {
                if (!AccountHelper.isVip()) {
                    nav().runIfLoggedInAndVip { }
                    return@runIfLoggedIn
                }
                // Current playback stops and the tip shows buffering before TTS is requested with
                // language jp. ttsState then drives playback.
                PlayerManager.musicPlayer!!.stop()
                binding.textDstTips.text = "正在缓冲…"
                viewModel9.getTranslateTts("jp", src)
            }
        }

        // 单词列表
        binding.buttonWordList.onSingleClick {
            // Does nothing until a segment has been shown. The segment travels in the bundle via
            // putSerializable.
            getViewModel().segment?.let {
                val bundle = Bundle()
                bundle.putSerializable("bundle_key_segment", it)
                findNavController()
                    .navigateAction(R.id.action_kanjiSegmentFragment_to_segmentWordListFragment, bundle)
            }
        }

        binding.editSrc.requestFocus()

        // 播放状态
        PlayerManager.musicPlayer!!.playbackState.observe(viewLifecycleOwner) {
            // Maps player state strings to the play-button animation. Any state not listed leaves
            // the animation unchanged, and ERROR also shows a toast.
            when (it.state) {
                "PLAYING" -> 
                    binding.textDstPlay.startButtonAnimation()

                "IDLE", "PAUSE" -> 
                    binding.textDstPlay.stopButtonAnimation()

                "ERROR" -> {
                    binding.textDstPlay.stopButtonAnimation()
                    showFragmentToast("播放失败")
                }
            }
        }
    }

    /**
     * Stores the segment first, because copy, share, play, word list and the settings observer all
     * read getViewModel().segment. It then switches the card from the plain text layout to the
     * kana layout and hides the history.
     */
    private fun showSegment(segment: Segment) {
        getViewModel().segment = segment
        binding.cardDst.visible()
        binding.recycler.gone()
        binding.layoutHistoryTitle.gone()

        // 结果区域
        binding.layoutDstAction.visible()
        binding.layoutDstContent.gone()
        binding.layoutDstContentKana.visible()

        // 标日排版
        val viewer = binding.exampleKanaDstContent
        // The display flags are applied to the viewer before setContent is called with the
        // segment's four parallel fields.
        val settings = displayConfig
        viewer.apply {
            showRomaja = settings.showRomaja
            kanjiMarkType = settings.kanjiMarkType
            showSegment = settings.showSegment
            showPos = settings.showPos
        }
        viewer.setContent(
            segment.ssent, segment.skana,
            segment.sdict, segment.spos
        )
    }

    /**
     * Stops and then releases the shared player when the fragment itself is destroyed, not only
     * its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.musicPlayer!!.stop()
        PlayerManager.musicPlayer!!.release()
    }
}
