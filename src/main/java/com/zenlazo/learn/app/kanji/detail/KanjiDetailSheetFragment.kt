/*
 * Bottom sheet that shows one kanji's detail inside a load-service wrapper. onViewModelReady
 * copies the search out of the arguments, initView wraps content with the loading state and adds
 * the detail view, and onShown either leaves or starts the request. initData sends each
 * kanjiDetailState value to the detail view on success or to the error state on failure. loadsir
 * and detailView are lateinit, so initView must run before any state reaches these observers.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import loadsir.EmptyStateTransport
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import ui.base.BaseBottomSheetFragment

/**
 * 汉字详情面板
 */
class KanjiDetailSheetFragment : BaseBottomSheetFragment<KanjiDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    lateinit var loadsir: LoadService<Any>

    lateinit var detailView: KanjiDetailView

    override fun initData() {
        viewModel.kanjiDetailState.observe(viewLifecycleOwner) {
            LogUtil.log("KanjiDetailSheet 收到值")
            it.parseState({ t ->
                detailView.showKanji(t)
                loadsir.showSuccess()
            }, { e ->
                loadsir.showError(e.errorMsg)
            })
        }
        KanjiDetailObserver.createObserver(viewLifecycleOwner, detailView, viewModel)
    }

    override fun onViewModelReady() {
        arguments?.let {
            // A missing key gives null, which the nullable cast keeps; onShown then closes the
            // sheet.
            viewModel.kanjiSearch = it.getSerializable("bundle_key_search") as KanjiSearch?
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationClickListener({
                nav().navigateUp()
            })
            // The retry callback repeats the same request that onShown makes, showing loading
            // first.
            loadsir = registerLoadService(content) {
                loadsir.showLoading()
                viewModel.getKanjiDetail(0)
            }.apply {
                setCallBack(EmptyCallback::class.java, EmptyStateTransport(7))
            }
            detailView = KanjiDetailView(requireContext(), false)
            // The binder is attached before the root joins content, so the view is wired before it
            // is displayed.
            detailView.detailBinder = bindDetailView(viewModel, detailView)
            content.addView(detailView.root)
        }
    }

    override fun onShown() {
        // Without a search there is nothing to load, so the sheet navigates up instead of
        // requesting.
        if (viewModel.kanjiSearch == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            viewModel.getKanjiDetail(0)
        }
    }

}
