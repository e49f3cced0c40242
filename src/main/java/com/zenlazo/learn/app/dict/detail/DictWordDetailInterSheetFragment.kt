/*
 * Shows a word's definitions in a bottom sheet, using either its Chinese definitions or its
 * Korean-Korean ones depending on the mode flag. onViewModelReady reads the word and the mode from
 * the arguments. initView then builds one inflated row per definition inside layoutInter. Each
 * row's action listener opens other sheets for searches, reports and collects, or asks
 * VoicePlayHelper to fetch example audio. The audio URL comes back through the pronounceResult
 * observer, which plays it on the same player. If no word arrived, the sheet closes itself when
 * shown.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import ui.base.BaseBottomSheetFragment
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToDictWordExampleCollectSheet
import com.zenlazo.learn.app.common.ext.navToWordbookSheet
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DWordSearchCallback
import com.zenlazo.learn.app.dict.common.renderWordList
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailInterBinding
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 单词详细释义 / 韩韩释义 页面
 */
class DictWordDetailInterSheetFragment :
    BaseBottomSheetFragment<VoiceDownloadViewModel, FragmentDictWordDetailInterBinding>() {
    /**
     * Stays null if the arguments are missing or have no word; onShown closes the sheet in that
     * case.
     */
    private var word: DWord? = null
    /**
     * When true, the sheet uses krInters and hides each row's Chinese text; when false, it uses
     * inters.
     */
    private var koreanMode: Boolean = false
    /**
     * Created in initView and used by the observers and the sound callbacks, so it must be set
     * before createObserver runs.
     */
    private lateinit var player: VoicePlayer

    /**
     * Needs player to be initialized; if it runs before initView, accessing the lateinit player
     * throws.
     */
    override fun createObserver() {
        // 获取到例句发音后播放
        viewModel.pronounceResult.observe(viewLifecycleOwner) {
            // Only a success plays audio; an error shows its message as a toast.
            it.handleDownloadState(
                onSuccess = { url ->
                    LogUtil.log("播放例句发音 $url")
                    player.play(url)
                },
                onError = { msg ->
                    showFragmentToast(msg)
                }
            )
        }

        DictWordDetailObserver.createVoiceSoundObserver(viewLifecycleOwner, viewModel, player)
    }

    /**
     * Runs before initView, which reads both word and koreanMode to pick the title and the
     * definition list.
     */
    override fun onViewModelReady() {
        arguments?.run {
            word = getSerializable("bundle_key_id") as DWord?
            koreanMode = getBoolean("bundle_key_en", false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        player = VoicePlayer()
        // The player is bound to the fragment's lifecycle rather than to the view lifecycle used
        // by the observers.
        lifecycle.addObserver(player)  // 自动管理播放器生命周期
        val titleText = if (koreanMode) "韩韩释义" else "详细释义"

        binding.toolbar.setupToolbar(titleText) {
            nav().navigateUp()
        }

        val wordBean = word
        if (wordBean != null) {
            val inters: List<DInter> =
                if (koreanMode) wordBean.krInters else wordBean.inters
            if (inters.isNotEmpty()) {
                // Caps the rendered rows at 200; for example, 350 definitions render only the
                // first 200.
                val forCount = if (inters.size > 200) 200 else inters.size
                for (i in 0 until forCount) {
                    val inter = inters[i]
                    val examples = inter.examples
                    // Only the first row gets false, so every row after it shows a divider above.
                    inflateInter(i != 0, inter, examples, wordBean)
                }
            }
        }
    }

    private fun inflateInter(
        isAddLine: Boolean,
        inter: DInter,
        examples: List<DExample>,
        wordBean: DWord
    ) {
        // One listener per row, shared by the addition link, the sentence tokens, the examples and
        // the synonym and antonym lists.
        val actionListener = object : DictWordDetailExampleView.ExampleActionListener {
            override fun onSearch(search: DWordSearch) {
                navToDictWordDetailSheet(search)
            }

            override fun onReport(exId: String) {
                navToWordbookSheet(exId)
            }

            override fun onCollect(exId: String) {
                navToDictWordExampleCollectSheet(exId)
            }

            override fun onPlaySound(index: Int, id: String) {
                // The result arrives through pronounceResult, which createObserver turns into
                // player.play.
                VoicePlayHelper.playExampleVoice(player, id, index, viewModel, word = wordBean)
            }
        }
        val itemDictDetailInterBinding = ItemDictWordDetailInterBinding.inflate(
            LayoutInflater.from(binding.layoutInter.context),
            null,
            false
        )

        if (isAddLine) {
            itemDictDetailInterBinding.dividerInter.show()
        } else {
            itemDictDetailInterBinding.dividerInter.hide()
        }

        // Text made only of whitespace, such as "  ", counts as empty and hides the label.
        if (inter.illu.trim().isEmpty()) {
            itemDictDetailInterBinding.textPos.hide()
        } else {
            itemDictDetailInterBinding.textPos.text = inter.illu
            itemDictDetailInterBinding.textPos.show()
        }

        if (inter.addition.isNullOrEmpty()) {
            itemDictDetailInterBinding.textAddition.hide()
        } else {
            itemDictDetailInterBinding.textAddition.text = inter.addition
            itemDictDetailInterBinding.textAddition.show()
            itemDictDetailInterBinding.textAddition.setOnClick {
                // The null fallback is never taken in practice, because this branch only runs when
                // addition is not null or empty.
                actionListener.onSearch(DWordSearch(inter.addition ?: ""))
            }
        }

        // The Chinese definition line is hidden in Korean mode.
        if (koreanMode) {
            itemDictDetailInterBinding.textInter.hide()
        } else {
            itemDictDetailInterBinding.textInter.show()
            itemDictDetailInterBinding.textInter.text = inter.inter
        }

        if (inter.skrInter.isNullOrEmpty()) {
            itemDictDetailInterBinding.exampleSent.hide()
        } else {
            itemDictDetailInterBinding.exampleSent.show()
            itemDictDetailInterBinding.exampleSent.loadSentence(inter.skrInter ?: "", null, false, false, false)
            itemDictDetailInterBinding.exampleSent.onTokenClickListener = object : KoreanSentenceView.OnTokenClickListener {
                override fun onTokenClick(stem: String, surface: String, pos: String, index: Int) {
                    // Searches by the token's stem, not its surface form.
                    actionListener.onSearch(DWordSearch(stem))
                }
            }
        }

        if (inter.zhInter.isNullOrEmpty()) {
            itemDictDetailInterBinding.textZhInter.hide()
        } else {
            itemDictDetailInterBinding.textZhInter.text = inter.zhInter
            itemDictDetailInterBinding.textZhInter.show()
        }

        if (examples.isNotEmpty()) {
            for (j in examples.indices) {
                // The last example gets false; with 3 examples the flags are true, true, false.
                val dictWordDetailViewExample = DictWordDetailExampleView(
                    binding.layoutInter.context, examples[j], j != examples.size - 1
                )
                // 设置例句内的事件监听
                dictWordDetailViewExample.listener = actionListener
                itemDictDetailInterBinding.layoutExamples.addView(dictWordDetailViewExample.rootView)
            }
        }

        val searchCallback = object : DWordSearchCallback {
            override fun onResult(dWordSearch: DWordSearch) {
                actionListener.onSearch(dWordSearch)
            }
        }
        // The same callback routes synonym and antonym taps to the search navigation.
        renderWordList(itemDictDetailInterBinding.layoutSynonym, inter.synonym, "近义词", searchCallback)
        renderWordList(itemDictDetailInterBinding.layoutAntonym, inter.antonym, "反义词", searchCallback)

        // Rows are added in loop order, so the screen order follows the definition list.
        binding.layoutInter.addView(itemDictDetailInterBinding.root)
    }

    override fun shouldExpandFully(): Boolean = true

    override fun onShown() {
        // 如果没有内容就关掉
        if (word == null) {
            findNavController().navigateUp()
        }
    }
}
