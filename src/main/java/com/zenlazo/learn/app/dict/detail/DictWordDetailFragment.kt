/*
 * Shows the detail page for one searched word. initView reads the search from the fragment
 * arguments into the view model and sets up the voice player and toolbar actions. It also wraps
 * the content in a load service whose retry reloads the detail, and adds a DictWordDetailView
 * driven by a presenter. createObserver uses detailView and player, which are lateinit and set in
 * initView, so initView must run first or an access throws. Word detail states then become empty,
 * success or error pages on the load service, and refresh either reloads or leaves the screen when
 * no search was passed.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import app.callback.CallbackRouter
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.setOnClick
import viewext.show

class DictWordDetailFragment : BannerFragment<DictWordDetailViewModel, FragmentDictWordDetailBinding>() {

    lateinit var loadService: LoadService<Any>
    lateinit var detailView: DictWordDetailView
    /**
     * The lazy delegate is kept and its value is read for both the presenter and the observer, so
     * both get the same VoiceDownloadViewModel.
     */
    private val voiceViewModelLazy = viewModels<VoiceDownloadViewModel>()
    lateinit var player: VoicePlayer
    private var snackbar: Snackbar? = null

    override fun createObserver() {
        viewModel.wordDetailState.observe(viewLifecycleOwner) { state ->
            LogUtil.debug("DictWordDetail 收到值")
            // The state is force-unwrapped, so a null value posted to wordDetailState throws here.
            parseState(state!!, { data: DWord ->
                if (data.objectId.isEmpty()) {
                    viewModel.wordSearch?.word.orEmpty().let {
                        loadService.setCallBack(EmptyCallback::class.java, CallbackRouter(it, 7))
                        loadService.showEmpty()
                    }
                } else {
                    binding.imageSetting.show()
                    detailView.renderView(data, false)
                    loadService.showSuccess()
                    // The shared flag is set to 1 after every successful render, not just the
                    // first.
                    appViewModel.wordDetailLoaded.value = 1
                }
            }, {
                loadService.showError(it.errorMsg)
            })
        }
        // The callback keeps the last snackbar shown, so onDestroy can dismiss it.
        DictWordDetailObserver.createDetailObserverWithDefaults(
            detailView,
            viewLifecycleOwner,
            viewModel,
            voiceViewModelLazy.value,
            player) {
            snackbar = DictWordDetailUtils.showSnackbar(this, binding.content, it)
        }
    }

    override fun initView(bundle: Bundle?) {
        arguments?.run {
            // A missing key casts to null, and refresh then navigates back.
            viewModel.wordSearch = getSerializable("bundle_key_search") as DWordSearch?
            getBoolean("bundle_key_is_verb", false)
        }
        player = VoicePlayer()
        // Registering the player as a lifecycle observer lets it react to this fragment's
        // lifecycle.
        lifecycle.addObserver(player)
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
        binding.imageSetting.setOnClick {
            DictSettingSheet(requireContext()).show()
        }
        binding.content.let {
            // This block runs when the user retries from a load-service page: it shows loading
            // again and refetches.
            loadService = registerLoadService(it) {
                loadService.showLoading()
                viewModel.getWordDetail()
            }
        }
        detailView = DictWordDetailView(requireContext(), 2)
        detailView.presenter = DictWordDetailUtils.createPresenter(this, voiceViewModelLazy.value, player, viewModel)
        binding.content.addView(detailView.rootView)
    }

    override fun refresh() {
        // Without a search there is nothing to load, so the screen closes instead of fetching.
        if (viewModel.wordSearch == null) {
            findNavController().navigateUp()
            return
        }
        loadService.showLoading()
        viewModel.getWordDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The snackbar is dismissed here so it does not outlive the fragment.
        snackbar?.dismiss()
    }
}
