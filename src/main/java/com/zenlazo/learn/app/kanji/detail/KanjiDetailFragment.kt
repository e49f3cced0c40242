/*
 * Shows the detail of one kanji. initView reads the search and origin from the arguments, wraps
 * the content in a load-state container and adds the detail view. The observers route the view
 * model's detail result into that view and switch the container to success or error. detailView
 * and loadsir are lateinit and assigned only in initView, so createObserver depends on initView
 * having run first.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

/**
 * 汉字详情
 */
class KanjiDetailFragment : BannerFragment<KanjiDetailViewModel, FragmentDictWordDetailBinding>() {

    private lateinit var loadsir: LoadService<Any>
    private lateinit var detailView: KanjiDetailView
    /**
     * Read from "bundle_key_from" (0 when absent) and passed unchanged to every getKanjiDetail
     * call.
     */
    private var from: Int = 0

    /**
     * Kept so onDestroy can dismiss a snackbar that is still showing.
     */
    private var snackbar: Snackbar? = null

    override fun createObserver() {
        getViewModel().kanjiDetailState.observe(viewLifecycleOwner) { result ->
            LogUtil.debug("KanjiDetail 收到值")
            parseState(result, {
                detailView.showKanji(it)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }

        // The callback fires only for a successful collect with a positive count; the returned
        // snackbar is stored for dismissal.
        KanjiDetailObserver.createObserver(viewLifecycleOwner, detailView, getViewModel()) {
            snackbar = showKanjiCollectBook(binding.content, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            getViewModel().kanjiSearch = it.getSerializable("bundle_key_search") as KanjiSearch?
            from = it.getInt("bundle_key_from", 0)
        }

        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        // The retry callback repeats the initial load: it shows loading again and re-requests the
        // detail with the same origin.
        loadsir = registerLoadService(binding.content) {
            loadsir.showLoading()
            getViewModel().getKanjiDetail(from)
        }

        detailView = KanjiDetailView(requireContext(), true)
        detailView.detailBinder = bindDetailView(getViewModel(), detailView)
        binding.content.addView(detailView.root)
    }

    override fun refresh() {
        // With no search, either missing from the arguments or not a KanjiSearch, there is nothing
        // to load, so the screen closes instead.
        if(getViewModel().kanjiSearch == null) {
            findNavController().navigateUp()
            return
        }

        loadsir.showLoading()
        getViewModel().getKanjiDetail(from)
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }
}
