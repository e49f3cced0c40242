/*
 * Shows one grammar entry at a time from a stored grammar book and lets the user step forward and
 * back through it. initView loads the book from GrammarBookStorage into the view model, then
 * builds the detail view, the voice player and the load-state wrapper, and wires the buttons. Each
 * step changes book.current, saves the book and asks the view model to fetch that entry.
 * createObserver renders each fetched result, sets which step buttons show, and passes detail
 * events to GrammarDetailObserver. The lateinit fields are set in initView and read by
 * createObserver and refresh, so initView has to run first.
 */
package com.zenlazo.learn.app.grammar.study

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.detail.GrammarDetailObserver
import com.zenlazo.learn.app.grammar.detail.GrammarDetailView
import com.zenlazo.learn.app.grammar.detail.GrammarDetailViewModel
import com.zenlazo.learn.app.grammar.detail.createDependencies
import com.zenlazo.learn.app.grammar.detail.showSnackbar
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarStudyBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.gone
import viewext.setOnClick
import viewext.visible

class GrammarStudyFragment : BannerFragment<GrammarDetailViewModel, FragmentGrammarStudyBinding>() {

    private val voiceViewModel: VoiceDownloadViewModel by viewModels()
    /**
     * Kept so that onDestroy can dismiss a snackbar that is still showing.
     */
    var snackbar: Snackbar? = null

    lateinit var loadService: LoadService<Any>
    lateinit var detailView: GrammarDetailView

    lateinit var player: VoicePlayer

    override fun createObserver() {
        viewModel.grammarDetailResult.observe(viewLifecycleOwner) { state ->
            LogUtil.debug("GrammarDetail 收到值")
            parseState(
                state,
                onSuccess = { grammar ->
                    if (grammar.single?.isNotEmpty() == true) {
                        binding.imageSetting.visible()
                        binding.imageSearch.visible()

                        viewModel.grammarBook.let { book ->
                            if (book != null) {
                                LogUtil.debug("current = ${book.current}")
                                // Re-enables the buttons that a step tap disabled, now that the
                                // requested entry has arrived.
                                binding.buttonPrevious.isClickable = true
                                binding.buttonNext.isClickable = true
                                binding.layoutAction.visible()
                                // Previous is hidden on the first entry and Next on the last one;
                                // for example, with grammarNum 10, current 0 hides Previous and
                                // current 9 hides Next.
                                if (book.current == 0) {
                                    binding.buttonPrevious.gone()
                                } else {
                                    binding.buttonPrevious.visible()
                                }
                                if (book.current == book.grammarNum - 1) {
                                    binding.buttonNext.gone()
                                } else {
                                    binding.buttonNext.visible()
                                }
                            }
                        }

                        viewModel
                        detailView.renderView(grammar)
                        loadService.showSuccess()
                    } else {
                        loadService.showEmpty()
                    }
                },
                onError = {
                    loadService.showError(it.errorMsg)
                    if (it.errCode == 8122) {
                        nav().runIfLoggedInAndVip {

                        }
                    }
                },
            )
        }

        // Detail-level events are handled by the shared observer; any message it reports is shown
        // as a snackbar over the content.
        GrammarDetailObserver.createObserver(
            viewLifecycleOwner,
            detailView,
            viewModel,
            voiceViewModel,
            player
        ) {
            snackbar = showSnackbar(binding.content, it)
        }

        // Any image URL posted to the app-wide view model opens the image viewer.
        appViewModel.previewImageUrl.observe(viewLifecycleOwner) { path ->
            navToExamQuestionImageViewer(path)
        }
    }

    override fun refresh() {
        // Without a stored grammar book there is nothing to fetch, so refresh leaves the screen.
        if (viewModel.grammarBook == null) {
            findNavController().navigateUp()
        } else {
            loadService.showLoading()
            viewModel.getWordDetailByBookId()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The book must be loaded before the buttons or refresh read viewModel.grammarBook.
        viewModel.grammarBook = GrammarBookStorage.load()

        player = VoicePlayer()
        // Registering the player ties its playback to this fragment's lifecycle.
        lifecycle.addObserver(player)

        binding.apply {
            toolbar.setNavigationClickListener { nav().navigateUp() }

            imageSetting.setOnClick {
                DictSettingSheet(requireContext()).show()
            }

            imageSearch.setOnClick {
                navToDictSearch()
            }

            // The retry callback reloads whichever entry book.current points at.
            loadService = registerLoadService(content) {
                loadService.showLoading()
                viewModel.getWordDetailByBookId()
            }

            detailView = GrammarDetailView(requireContext(), true)
            detailView.host = createDependencies(
                fragment = this@GrammarStudyFragment,
                mViewModel = viewModel,
                detailView = detailView,
                voiceDownloadViewModel = voiceViewModel,
                player = player,
            )
            content.addView(detailView.root)

            buttonNext.setOnClick {
                // Each step disables both buttons before loading, so a second tap cannot move
                // current again before the result arrives and the success handler enables them
                // again.
                viewModel.grammarBook?.let { book ->
                    if (book.current < book.grammarNum) {
                        binding.buttonNext.isClickable = false
                        binding.buttonPrevious.isClickable = false
                        // The new position is saved before the fetch, so the stored book already
                        // points at the entry being loaded.
                        book.current++
                        GrammarBookStorage.save(book)
                        loadService.showLoading()
                        viewModel.getWordDetailByBookId()
                    }
                }
            }

            buttonPrevious.setOnClick {
                viewModel.grammarBook?.let { book ->
                    if (book.current > 0) {
                        binding.buttonNext.isClickable = false
                        binding.buttonPrevious.isClickable = false
                        book.current--
                        GrammarBookStorage.save(book)
                        loadService.showLoading()
                        viewModel.getWordDetailByBookId()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }
}
