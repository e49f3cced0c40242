/*
 * Shows one exam question for practice. initData reads the search and source from the arguments
 * into the view model and fragment, sets up the loading layer with a retry that re-requests, and
 * adds a detail view whose answer callbacks do nothing. initView observes the loaded question and
 * binds it in exercise mode; a shared observer updates collect and note state, and image previews
 * open a viewer. On destroy the snackbar is dismissed and the music player is stopped and
 * released.
 */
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
import app.exam.ExamModeHelper

class ExamQuestionDetailFragment :
    BannerFragment<ExamQuestionDetailViewModel, FragmentDictWordDetailBinding>() {

    /**
     * Defaults to 0 when the argument is absent and is passed with every detail request, whether
     * initial, retried or refreshed.
     */
    private var sourceFrom: Int = 0
    /**
     * Kept so onDestroy can dismiss whatever snackbar is still showing.
     */
    private var snackbar: Snackbar? = null
    /**
     * Set in initData; the observers in initView and refresh use it, so initData must run first.
     */
    private lateinit var detailView: ExamQuestionDetailView
    private lateinit var loadsir: LoadService<Any>

    override fun initData(bundle: Bundle?) {
        arguments?.let {
            viewModel.questionSearch =
                it.getSerializable("bundle_key_search") as ExamQuestionSearch?
            sourceFrom = it.getInt("bundle_key_from", 0)
        }

        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        // The retry shows loading again and repeats the request with the same sourceFrom.
        loadsir = registerLoadService(binding.content) {
            loadsir.showLoading()
            viewModel.getExamQuestionDetail(sourceFrom)
        }

        detailView = ExamQuestionDetailView(requireContext())
        // A single question is only practised here: answers are not stored.
        detailView.callback = ExamQuestionDetailCallbacks(this, viewModel, { _, _ -> }, { _, _ -> })
        binding.content.addView(detailView.rootView)
    }

    override fun initView() {
        viewModel.questionDetail.observe(viewLifecycleOwner) {
            LogUtil.log("ExamQuestionDetail 收到值")
            parseState(
                it,
                onSuccess = {
                    it.showSource = true
                    ExamModeHelper.applyMode(it, ExamPaperMode.EXERCISE)
                    detailView.bindQuestion(it)
                    loadsir.showSuccess()
                },
                onError = {
                    loadsir.showError(it.errorMsg)
                }
            )
        }
        ExamQuestionDetailObserver.createObserver(
            viewLifecycleOwner,
            viewModel,
            collectAction = { detailView.updateCollect(it.collect, it.id, it.collectDef) },
            noteAction = { detailView.updateNote(it.id, it.note) },
            collectBookAction = { snackbar = showQuestionSnackbar(binding.content, it) }
        )
        appViewModel.previewImageUrl.observe(viewLifecycleOwner) {
            navToExamQuestionImageViewer(it)
        }
    }

    override fun refresh() {
        // Without a search there is nothing to request, so the screen closes instead of loading.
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
        // The player is stopped before it is released.
        PlayerManager.musicPlayer!!.stop()
        PlayerManager.musicPlayer!!.release()
    }
}
