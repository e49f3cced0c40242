/*
 * Runs the translate screen. The view model holds the language pair, the history and the current
 * translation, and this fragment turns clicks into requests and the view model's LiveData into
 * views. A submit checks login, empty input and length, then looks for the same text and languages
 * in the history before asking for a new translation. Either way, the result is shown through
 * showTranslate. Copy, share and play all act on the view model's currentTranslate, which
 * showTranslate sets.
 */
package com.zenlazo.learn.app.translate

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.ClipboardUtil
import app.keyboard.ViewEventDispatcher
import app.player.PlayerManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.reading.word.ReadingWordListCallback
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentTranslateBinding
import navigation.nav
import ui.base.BannerFragment
import viewext.afterTextChanged
import viewext.gone
import viewext.invisible
import viewext.onSingleClick
import viewext.textString
import viewext.visible

/**
 * 翻译：source text in, translation out, with the last 100 translations as history.
 */
class TranslateFragment : BannerFragment<TranslateViewModel, FragmentTranslateBinding>() {

    /**
     * Scoped to this fragment and kept apart from getViewModel(); it only fetches the audio for
     * the play button.
     */
    private val ttsViewModel: TranslateTtsViewModel by viewModels()
    /**
     * Public because the item listeners read listAdapter.data by position; it starts empty and is
     * filled by the historyList observer.
     */
    val listAdapter: TranslateAdapter by lazy { TranslateAdapter(arrayListOf(), R.layout.item_vocab_history_word) }

    override fun createObserver() {
        getViewModel().translateResult.observe(viewLifecycleOwner) { uiState ->
            // Re-enabled on both outcomes; it was disabled when the request went out.
            binding.textSrcTranslate.isClickable = true
            // On failure the old result text is cleared and the error message takes the place of
            // the hint.
            parseState(uiState, {
                showTranslate(it)
            }, {
                binding.textDstContent.text = ""
                binding.textDstContent.hint = it.errorMsg
            })
        }

        getViewModel().historyList.observe(viewLifecycleOwner) {
            listAdapter.setList(it)
            // Even when the history changes, the list appears only while the input box is empty.
            showHistory(binding.editSrc.textString().isEmpty())
        }

        ttsViewModel.ttsState.observe(viewLifecycleOwner) { state ->
            state.handleDownloadState({
                binding.textDstTips.text = ""
                PlayerManager.musicPlayer!!.setRepeat(200, false)
                PlayerManager.musicPlayer!!.play(it)
            }, {
                binding.textDstTips.text = it
            })
        }
    }

    override fun onViewReady() {
        // Loads the history, which reaches the screen through the historyList observer.
        getViewModel().getHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.buttonBack.onSingleClick { nav().navigateUp() }
        showLanguages()

        // 切换语言方向
        binding.imageLanguageSwitch.onSingleClick {
            // The two codes are swapped through a temporary, then the labels are redrawn from the
            // new values.
            val vm = getViewModel()
            val source = vm.sourceLanguage
            vm.sourceLanguage = vm.targetLanguage
            vm.targetLanguage = source
            showLanguages()
        }

        // 翻译按钮
        binding.textSrcTranslate.onSingleClick {
            if (!AccountHelper.isLoggedIn()) {
                KeyboardUtils.hideKeyboard(requireActivity())
                nav().runIfLoggedIn { }
                return@onSingleClick
            }
            val src = binding.editSrc.textString()
            if (src.isEmpty()) {
                showFragmentToast("请输入想要翻译的内容")
                return@onSingleClick
            }
            // The limit counts String length, so a 300-character input is sent and a 301-character
            // input is rejected here.
            if (src.length > 300) {
                showFragmentToast("输入不能超过300个字符")
                return@onSingleClick
            }
            PlayerManager.musicPlayer!!.stop()
            KeyboardUtils.hideKeyboard(requireActivity())
            // The button stays disabled until the translateResult observer, or the history-hit
            // path below, makes it clickable again.
            binding.textSrcTranslate.isClickable = false
            showHistory(false)
            binding.cardDst.visible()
            binding.layoutDstContent.visible()
            binding.layoutDstContentKana.gone()
            binding.layoutDstAction.invisible()
            binding.textDstContent.text = ""
            binding.textDstContent.hint = "正在翻译中，请稍后……"

            val vm = getViewModel()
            // A text already in the history with the same languages is shown without a request.
            vm.historyList.value?.firstOrNull {
                // A hit needs source language, target language and text all equal. The same text
                // with the languages swapped misses and goes to the server.
                it.from == vm.sourceLanguage && it.to == vm.targetLanguage && it.src.content == src
            }?.let {
                showTranslate(it)
                binding.textSrcTranslate.isClickable = true
                return@onSingleClick
            }
            // The reply arrives in translateResult, where showTranslate or the error hint handles
            // it.
            vm.translate(hashMapOf("from" to vm.sourceLanguage, "to" to vm.targetLanguage, "text" to src))
        }

        binding.textSrcClear.onSingleClick { binding.editSrc.setText("") }

        // Clearing the input stops playback, hides the result card and brings the history back.
        binding.editSrc.afterTextChanged { text ->
            if (text.isEmpty()) {
                binding.textSrcClear.gone()
                PlayerManager.musicPlayer!!.stop()
                binding.cardDst.gone()
                showHistory(true)
            } else {
                binding.textSrcClear.visible()
            }
        }

        // 单词点击：原文和译文的分词都打开词典
        binding.exampleKanaSrcContent.onTokenClickListener = ViewEventDispatcher(this, 0)
        binding.exampleKanaDstContent.onTokenClickListener = ReadingWordListCallback(this, 0)

        binding.textDstCopy.onSingleClick {
            // With no current translation, an empty string is copied and the toast still shows.
            ClipboardUtil.copy(getViewModel().currentTranslate?.dst?.content ?: "")
            showFragmentToast("已复制到剪切板")
        }

        binding.textDstShare.onSingleClick {
            val text = getViewModel().currentTranslate?.dst?.content ?: ""
            requireActivity().startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }, "选择分享方式"))
        }

        binding.textDstPlay.onSingleClick {
            val translate = getViewModel().currentTranslate ?: return@onSingleClick
            // Playback needs login. Any playing audio is stopped first, and the audio reaches the
            // ttsState observer, which plays it or shows its error in textDstTips.
            nav().runIfLoggedIn {
                PlayerManager.musicPlayer!!.stop()
                binding.textDstTips.text = "正在缓冲…"
                ttsViewModel.getTranslateTts(translate.to, translate.dst.content ?: "")
            }
        }

        // 历史记录
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener(CollectEventListener(this, 23))
        listAdapter.setOnItemLongClickListener(HistoryDeleteClickListener(this))

        binding.imageHistoryClear.onSingleClick {
            // The confirm dialog passes the adapter's whole data list, so everything shown is
            // cleared.
            showMessage("是否清空翻译记录？", positiveAction = {
                getViewModel().clearHistory(listAdapter.data)
            }, negativeButtonText = "取消")
        }
    }

    /**
     * Shows one translation (a new result or a history entry) in the result card.
     */
    fun showTranslate(translate: Translate) {
        // Set first so that copy, share and play act on this translation, including one taken from
        // the history.
        getViewModel().currentTranslate = translate
        showHistory(false)
        binding.cardDst.visible()
        binding.layoutDstAction.visible()
        binding.textDstContent.hint = ""
        binding.textDstContent.text = translate.dst.content ?: ""
        // The tokenized sentence, when the server sends one, is shown in the word view instead.
        val ssent = translate.dst.ssent
        if (ssent.isNullOrEmpty()) {
            binding.layoutDstContent.visible()
            binding.layoutDstContentKana.gone()
        } else {
            binding.layoutDstContent.gone()
            binding.layoutDstContentKana.visible()
            binding.exampleKanaDstContent.setData(ssent)
        }
    }

    private fun showLanguages() {
        binding.textLanguageSrc.text = languageName(getViewModel().sourceLanguage)
        binding.textLanguageDst.text = languageName(getViewModel().targetLanguage)
    }

    /**
     * Any code other than "kor" is labelled 中文.
     */
    private fun languageName(code: String) = if (code == "kor") "韩语" else "中文"

    // History shows only while the input is empty and there is something to show.
    private fun showHistory(show: Boolean) {
        // History is hidden when it is empty, even when show is true.
        if (show && listAdapter.data.isNotEmpty()) {
            binding.recycler.visible()
            binding.layoutHistoryTitle.visible()
        } else {
            binding.recycler.gone()
            binding.layoutHistoryTitle.gone()
        }
    }
}
