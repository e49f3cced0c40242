/*
 * Shows one kana's detail screen. initData reads the kana key from the arguments and builds a
 * KanaDetailView whose host comes from DeviceHelper. It also wraps the content in a load service
 * whose retry loads the kana. initView then renders or reports each kanaState update and hands the
 * view to KanaDetailObserver for collect results.
 */
package com.zenlazo.learn.app.kana.detail

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentKanaDetailBinding
import com.kingja.loadsir.core.LoadService
import app.device2.DeviceHelper
import navigation.nav

/**
 * 平假名、片假名详情
 */
class KanaDetailFragment : BannerFragment<BaseViewModel, FragmentKanaDetailBinding>() {

    lateinit var detailView: KanaDetailView
    lateinit var loadsir: LoadService<Any>

    /**
     * Null when the arguments lack "bundle_key_hira"; both loading paths treat null and empty
     * differently.
     */
    private var hira: String? = null
    /**
     * Scoped to the activity, so the state is shared with other fragments in that activity using
     * KanaViewModel.
     */
    private val kanaViewModel: KanaViewModel by activityViewModels()

    /**
     * Built on first use, which is the addObserver call in initData.
     */
    private val player by lazy { PhonicsVoicePlayer() }

    override fun initView() {
        // On success it renders and shows the content; on error it shows errorMsg in the load
        // service.
        kanaViewModel.kanaState.observe(viewLifecycleOwner) {
            parseState(it, {
                detailView.renderView(it)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
        KanaDetailObserver.observe(viewLifecycleOwner, detailView, kanaViewModel)
    }

    override fun initData(bundle: Bundle?) {
        arguments?.let {
            hira = it.getString("bundle_key_hira")
        }
        // Lets the player follow this fragment's lifecycle events.
        lifecycle.addObserver(player)
        binding.apply {
            toolbar.setNavigationClickListener {
                nav().navigateUp()
            }
            // The lambda is the retry action, which reloads the kana; a null key is sent as an
            // empty string here.
            loadsir = registerLoadService(content) {
                loadsir.showLoading()
                kanaViewModel.loadKana(hira ?: "")
            }
            detailView = KanaDetailView(requireContext())
            detailView.host =
                DeviceHelper.newKanaDetailPresenter(
                    this@KanaDetailFragment,
                    hwrView,
                    kanaViewModel,
                    detailView,
                    player
                )
            content.addView(detailView.root)
        }
    }

    /**
     * Reloads only for a non-empty key; a null or empty key leaves the screen instead.
     */
    override fun refresh() {
        hira?.let {
            if (it.isNotEmpty()) {
                loadsir.showLoading()
                kanaViewModel.loadKana(hira!!)
                return
            }
        }
        findNavController().navigateUp()
    }
}
