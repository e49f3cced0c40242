/*
 * Shows dictionary lookup results for a searched word inside a bottom sheet. The search arrives in
 * the fragment arguments and is stored on the view model. Each time the sheet is shown it either
 * starts a lookup or closes itself. The observer then fills the load-service-wrapped content area
 * in one of three ways: one word's full detail, a tappable list of candidate words, or an empty
 * state naming the searched word. The detail view and voice player are lateinit, so initView must
 * run before createObserver and onShown use them.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BaseBottomSheetFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.zenlazo.learn.databinding.ItemDictSearchBinding
import com.zenlazo.learn.databinding.LayoutDictWordDetailSheetWordListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show
import app.utils.AppUtils.Companion.getDisplayWord
import app.utils.AppUtils.Companion.getPronunciationText

class DictWordDetailSheetFragment :
    BaseBottomSheetFragment<DictWordDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    private lateinit var loadsir: LoadService<Any>
    private lateinit var detailView: DictWordDetailView
    private lateinit var player: VoicePlayer
    private var snackbar: Snackbar? = null

    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        player = VoicePlayer()
        // The player is registered on this fragment's lifecycle, so it receives the same lifecycle
        // events as the sheet.
        lifecycle.addObserver(player)

        mBinding!!.apply {
            toolbar.setNavigationClickListener { nav().navigateUp() }

            // The retry lambda refers to loadsir inside its own initializer. This works because
            // the lambda runs only on a later retry, after the assignment has finished. A retry
            // repeats the same loading-then-fetch steps that onShown performs.
            loadsir = registerLoadService(content) {
                loadsir.showLoading()
                mViewModel.getWordDetailByWord()
            }
        }

        detailView = DictWordDetailView(requireContext(), 6)
        detailView.presenter = DictWordDetailUtils.createPresenter(
            this@DictWordDetailSheetFragment,
            voiceDownloadViewModel,
            player,
            mViewModel
        )
    }

    override fun onViewModelReady() {
        arguments?.run {
            // The search is null if the key is absent. A value of another type would make this
            // cast throw.
            mViewModel.wordSearch = getSerializable("bundle_key_search") as DWordSearch?
        }
    }

    override fun onShown() {
        // Without a search there is nothing to look up, so the sheet navigates up instead of
        // staying open with an empty body.
        if (mViewModel.wordSearch != null) {
            loadsir.showLoading()
            mViewModel.getWordDetailByWord()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun createObserver() {
        // The cases are checked in order: a single word takes priority over the word list, and if
        // neither is present the searched text is shown as empty.
        mViewModel.wordByWordState.observe(viewLifecycleOwner) {
            LogUtil.i("DictWordDetail 收到值")
            it.parseState({
                // Clearing the content first stops a repeated emission or a retry from stacking
                // old results under new ones.
                mBinding!!.content.removeAllViews()
                val word = it.word

                if (word != null) {
                    // A word with an empty objectId is treated as not found, not rendered as a
                    // detail.
                    if (word.objectId.isEmpty()) {
                        val searchWord = mViewModel.wordSearch?.word ?: ""
                        // show the searched word in the empty view
                        loadsir.setCallBack(EmptyCallback::class.java) { _, view ->
                            view.findViewById<TextView>(R.id.text_empty)?.text = searchWord
                        }
                        loadsir.showEmpty()
                        return@parseState
                    }

                    detailView.renderView(word, false)
                    mBinding!!.content.addView(detailView.rootView)

                    loadsir.showSuccess()

                    // After either kind of successful render, the shared app view model's tabIndex
                    // is set to 1.
                    appViewModel.tabIndex.setValue(1)

                    return@parseState
                }

                val words = it.words
                // This branch is reached only when word is null, and it needs at least one entry.
                if (!words.isNullOrEmpty()) {
                    val wordListView = LayoutDictWordDetailSheetWordListBinding.inflate(
                        LayoutInflater.from(context),
                        mBinding!!.content,
                        false
                    )

                    words.forEach { item ->
                        val itemWordView = ItemDictSearchBinding.inflate(
                            LayoutInflater.from(context),
                            wordListView.root,
                            false
                        )

                        itemWordView.textWord.text = item.word
                        itemWordView.textInter.text = item.inter

                        if (item.pos.isNullOrEmpty()) {
                            itemWordView.textPos.hide()
                        } else {
                            itemWordView.textPos.text = item.pos
                            itemWordView.textPos.show()
                        }

                        // Only positive numbers are shown, so 2 displays "2" while 0 leaves the
                        // field blank.
                        itemWordView.textNum.text =
                            if (item.num > 0) item.num.toString() else ""
                        itemWordView.textHanja.text = getDisplayWord(item)
                        itemWordView.textPronun.text = getPronunciationText(item)

                        itemWordView.divider.show()

                        itemWordView.root.setOnClick {
                            // Tapping a candidate opens another detail sheet for that specific
                            // item.
                            navToDictWordDetailSheet(item)
                        }

                        wordListView.layoutList.addView(itemWordView.root)
                    }

                    mBinding!!.content.addView(wordListView.root)
                    loadsir.showSuccess()

                    appViewModel.tabIndex.setValue(1)

                    return@parseState
                }

                // This is reached when word is null and words is null or empty.
                val searchWord = mViewModel.wordSearch?.word ?: ""
                // show the searched word in the empty view
                loadsir.setCallBack(EmptyCallback::class.java) { _, view ->
                    view.findViewById<TextView>(R.id.text_empty)?.text = searchWord
                }
                loadsir.showEmpty()
            }, {
                //请求错误
                loadsir.showError(it.errorMsg)
            })
        }

        // The collect action anchors the snackbar to the dialog window's decor view so it is drawn
        // over the sheet. If the dialog is null, the stored snackbar becomes null.
        DictWordDetailObserver.createDetailObserverWithDefaults(
            detailView = detailView,
            owner = viewLifecycleOwner,
            model = mViewModel,
            model1 = voiceDownloadViewModel,
            player = player,
            collectBookAction = {
                LogUtil.i("DictDetailSheet显示收藏")
                snackbar = dialog?.window?.let { dialogWindow ->
                    DictWordDetailUtils.showSnackbar(
                        this@DictWordDetailSheetFragment,
                        dialogWindow.decorView,
                        it
                    )
                }
            }
        )
    }

    override val showDelay: Long = 100

    override fun onDestroy() {
        super.onDestroy()
        // Any snackbar that is still showing is dismissed when the fragment is destroyed.
        snackbar?.dismiss()
    }
}
