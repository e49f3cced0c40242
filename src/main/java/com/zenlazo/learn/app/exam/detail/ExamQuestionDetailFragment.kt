package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import app.player.PlayerManager

class ExamQuestionDetailFragment :
    BannerFragment<ExamQuestionDetailViewModel, FragmentDictWordDetailBinding>() {

    /**
     * Defaults to 0 when "bundle_key_from" is not supplied.
     */
    private var sourceFrom: Int = 0
    private var snackbar: Snackbar? = null
    private lateinit var detailView: ExamQuestionDetailView
    private lateinit var loadsir: LoadService<Any>

    override fun initData(bundle: Bundle?) {
        arguments?.let {
            // Stays null when the argument is absent; refresh() then navigates up.
            viewModel.questionSearch =
                it.getSerializable("bundle_key_search") as ExamQuestionSearch?
            sourceFrom = it.getInt("bundle_key_from", 0)
        }

        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        // The retry callback only runs after this assignment completes, so reading loadsir inside
        // it is safe for lateinit; it shows loading and then refetches with the same sourceFrom.
        loadsir = binding.content.registerLoadService {
            loadsir.showLoading()
            viewModel.getExamQuestionDetail(sourceFrom)
        }

        detailView = ExamQuestionDetailView(requireContext())
        detailView.listener = createExamQuestionListener(viewModel)
        binding.content.addView(detailView.rootView)
    }

    override fun initView() {
        viewModel.questionDetail.observe(viewLifecycleOwner) {
            LogUtil.log("ExamQuestionDetail 收到值")
            // The question is flagged and parsed in EXERCISE mode before binding, so the view
            // receives the prepared data.
            parseState(
                it,
                onSuccess = {
                    it.showSource = true
                    viewModel.repository.parseExamQuestion(it, ExamPaperMode.EXERCISE)
                    detailView.bindQuestion(it)
                    loadsir.showSuccess()
                },
                onError = {
                    loadsir.showError(it.errorMsg)
                }
            )
        }
        ExamQuestionDetailObserver.createObserver(viewLifecycleOwner, detailView, viewModel) {
            snackbar = showQuestionSnackbar(binding.content, it)
        }
        appViewModel.previewImageUrl.observe(viewLifecycleOwner) {
            navToExamQuestionImageViewer(it)
        }
    }

    override fun refresh() {
        // Without a search there is nothing to load, so the screen closes instead of requesting.
        if (viewModel.questionSearch == null) {
            findNavController().navigateUp()
            return
        }
        loadsir.showLoading()
        viewModel.getExamQuestionDetail(sourceFrom)
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
        // Playback is stopped before its listener is released.
        PlayerManager.playbackListener!!.stop()
        PlayerManager.playbackListener!!.release()
    }
}
