/*
 * Shows one grammar entry's detail screen. initView reads the search and source from the
 * arguments, wires the toolbar buttons, wraps the content in a load-state view and builds the
 * detail view. createObserver then turns view-model results into content, empty or error states,
 * hands the voice and player observers to GrammarDetailObserver, and opens the image viewer for
 * the app-wide preview URL. createObserver uses detailView, player and loadsir, so it needs
 * initView to have run first.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import ui.base.BannerFragment
import viewext.setOnClick
import viewext.show

/**
 * 详情页面。
 */
class GrammarDetailFragment :
    BannerFragment<GrammarDetailViewModel, FragmentDictWordDetailBinding>() {

    /**
     * Wraps binding.content; its retry callback shows loading and reloads with the current from
     * value.
     */
    private lateinit var loadsir: LoadService<Any>
    private lateinit var detailView: GrammarDetailView
    private lateinit var player: VoicePlayer

    /**
     * 数据来源。
     */
    private var from = 0

    /**
     * Keeps only the latest snackbar, so onDestroy can dismiss it.
     */
    private var snackbar: Snackbar? = null

    /**
     * Scoped to this fragment and passed both to GrammarDetailObserver and to the detail view's
     * dependencies, so both use one instance.
     */
    private val voiceViewModel: VoiceDownloadViewModel by viewModels()

    override fun createObserver() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.grammarDetailResult.observe(viewLifecycleOwner) { uiState ->
            LogUtil.info("GrammarDetail 收到值")
            parseState(
                uiState,
                {
                    val single = it.single
                    // A null or empty single shows the empty state and leaves the toolbar icons as
                    // they were.
                    if (!single.isNullOrEmpty()) {
                        // The setting and search icons appear only after a load that has content.
                        binding.imageSetting.show()
                        binding.imageSearch.show()
                        detailView.renderView(it)
                        loadsir.showSuccess()
                    } else {
                        loadsir.showEmpty()
                    }
                }, {
                    loadsir.showError(it.errorMsg)
                    if (it.errCode == 8122) {
                        nav().runIfLoggedInAndVip {

                        }
                    }
                })
        }
        // The callback gets each message from these observers and shows it as a snackbar over the
        // content.
        GrammarDetailObserver.createObserver(
            viewLifecycleOwner,
            detailView,
            viewModel,
            voiceViewModel,
            player
        ) {
            snackbar = showSnackbar(binding.content, it)
        }
        // GrammarDetailImageClick writes this app-wide value; each new URL opens the image viewer.
        appViewModel.previewImageUrl.observe(viewLifecycleOwner) {
            navToExamQuestionImageViewer(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments, grammarSearch is left unchanged and from stays 0.
        arguments?.let {
            viewModel.grammarSearch =
                it.getSerializable("bundle_key_search") as GrammarSearch?
            from = it.getInt("bundle_key_from", 0)
        }
        player = VoicePlayer()
        // Registering the player lets it follow this fragment's lifecycle.
        lifecycle.addObserver(player)
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
        binding.imageSetting.setOnClick {
            DictSettingSheet(requireContext()).show()
        }
        binding.imageSearch.setOnClick {
            navToDictSearch()
        }
        // The retry lambda runs later, after loadsir is assigned.
        loadsir = registerLoadService(binding.content) {
            loadsir.showLoading()
            viewModel.loadDetail(from)
        }
        // Must be built here, because createObserver passes it to the observers.
        detailView = GrammarDetailView(requireContext(), true)
        // host is set before the root joins the layout.
        detailView.host = createDependencies(
            this, viewModel, detailView, voiceViewModel, player
        )
        binding.content.addView(detailView.root)
    }

    override fun refresh() {
        // With no search there is nothing to load, so the screen closes.
        if (viewModel.grammarSearch == null) {
            findNavController().navigateUp()
            return
        }
        loadsir.showLoading()
        viewModel.loadDetail(from)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops a snackbar from outliving the fragment.
        snackbar?.dismiss()
    }
}
