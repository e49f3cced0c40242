/*
 * Shows one kanji at a time from a study book loaded from KanjiBookStore, and moves through the
 * book by its current index. initView puts the book on the view model, builds the detail view and
 * the load-state wrapper, and wires the buttons. Each button press changes current, saves the book
 * and asks the view model for that kanji. The observer in createObserver then draws the result and
 * sets which navigation buttons show. refresh leaves the screen if no book was loaded.
 */
package com.zenlazo.learn.app.kanji.study

import android.os.Bundle
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.detail.KanjiDetailObserver
import com.zenlazo.learn.app.kanji.detail.KanjiDetailView
import com.zenlazo.learn.app.kanji.detail.KanjiDetailViewModel
import com.zenlazo.learn.app.kanji.detail.bindDetailView
import com.zenlazo.learn.app.kanji.detail.showKanjiCollectBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarStudyBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.setOnClick
import viewext.gone
import viewext.visible

class KanjiStudyFragment : BannerFragment<KanjiDetailViewModel, FragmentGrammarStudyBinding>() {

    lateinit var loadsir: LoadService<Any>
    lateinit var detailView: KanjiDetailView
    var snackbar: Snackbar? = null

    override fun createObserver() {
        viewModel.kanjiDetailState.observe(viewLifecycleOwner, {
            LogUtil.log("Kanji Study 收到值")
            parseState(it, {
                viewModel.kanjiBook?.let { book ->
                    LogUtil.log("current = ${book.current}")
                    // The click handlers turn clicks off while a request is running, and this
                    // success branch turns them back on.
                    binding.buttonPrevious.isClickable = true
                    binding.buttonNext.isClickable = true
                    binding.layoutAction.visible()
                    if (book.current == 0)
                        binding.buttonPrevious.gone()
                    else
                        binding.buttonPrevious.visible()
                    // With num 10, Next hides at current 9 and Previous hides at current 0.
                    if (book.current == book.num - 1)
                        binding.buttonNext.gone()
                    else
                        binding.buttonNext.visible()
                }
                detailView.showKanji(it)
                loadsir.showSuccess()
            }, {
                // On failure, the load-state layout shows the error message in place of the
                // content.
                loadsir.showError(it.errorMsg)
            })
        })

        // The collect-book snackbar is kept in a field so onDestroy can dismiss it.
        KanjiDetailObserver.createObserver(viewLifecycleOwner, detailView, viewModel) {
            snackbar = showKanjiCollectBook(binding.content, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.kanjiBook = KanjiBookStore.loadBook()
        binding.apply {
            toolbar.setNavigationClickListener {
                nav().navigateUp()
            }
            // The retry callback reloads the kanji at the book's current index.
            loadsir = registerLoadService(binding.content) {
                loadsir.showLoading()
                viewModel.getKanjiDetailByBookId()
            }
            detailView = KanjiDetailView(requireContext(), editable = true)
            // The binder needs detailView, so it can only be attached after the view is built.
            detailView.detailBinder = this@KanjiStudyFragment.bindDetailView(viewModel, detailView)
            content.addView(detailView.root)
            buttonNext.setOnClick {
                viewModel.kanjiBook?.let {
                    // Clicks are turned off before the index moves, so a second press cannot start
                    // a second request before this one is drawn.
                    if (it.current < it.num) {
                        binding.buttonNext.isClickable = false
                        binding.buttonPrevious.isClickable = false
                        // The index changes in place on the view model's book and is saved before
                        // the fetch, so the fetch uses the new position.
                        it.current++
                        KanjiBookStore.saveBook(it)
                        loadsir.showLoading()
                        viewModel.getKanjiDetailByBookId()
                    }
                }
            }
            buttonPrevious.setOnClick {
                viewModel.kanjiBook?.let {
                    if (it.current > 0) {
                        binding.buttonNext.isClickable = false
                        binding.buttonPrevious.isClickable = false
                        it.current--
                        KanjiBookStore.saveBook(it)
                        loadsir.showLoading()
                        viewModel.getKanjiDetailByBookId()
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Without a book there is no index to fetch, so the screen goes back.
        if (viewModel.kanjiBook == null) {
            nav().navigateUp()
            return
        }
        loadsir.showLoading()
        viewModel.getKanjiDetailByBookId()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any collect-book snackbar still showing when the fragment is destroyed.
        snackbar?.dismiss()
    }

}
