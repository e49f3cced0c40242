/*
 * Runs a kana recitation session in which new kana are shown one at a time in batches of five, and
 * the recited kana are then quizzed in a view pager. onViewReady seeds the counters, batches and
 * review list from the view model's tuple. The Next button sends the current kana to nextKana, and
 * reciteResult then moves it into reviewList and shows the next card or opens the pager. Correct
 * and easy review results lower the review counter and page onward; advance clears the review list
 * and then resumes reciting or navigates up.
 */
package com.zenlazo.learn.app.kana.recite

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.device2.DeviceHelper
import viewext.hide
import viewext.setOnClick
import viewext.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.goToNextKanaReview
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupKanaReviewPager
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.detail.KanaDetailObserver
import com.zenlazo.learn.app.kana.detail.KanaDetailView
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.KanaReviewPagerAdapter
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaReciteBinding
import java.util.Collections
import navigation.nav

class KanaReciteFragment : BannerFragment<BaseViewModel, FragmentKanaReciteBinding>() {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    private val voicePlayer: PhonicsVoicePlayer by lazy { PhonicsVoicePlayer() }

    // 记忆卡片相关
    private var currentBatch = arrayListOf<Kana>()
    /**
     * Position inside currentBatch; it is reset to 0 only when the next batch is loaded.
     */
    private var currentIndex = 0

    /**
     * Kana to quiz in the pager: first today's review list, then each kana recited in the current
     * batch. advance clears it.
     */
    private var reviewList = arrayListOf<Kana>()

    /**
     * newCount drops by one per recited kana, while reviewCount rises by one per recited kana and
     * drops per correct or easy review.
     */
    private var newCount = 0
    private var reviewCount = 0

    /**
     * Sent with submitAnswer. It is set once trueFalseAction fires and reset when a page is
     * selected or the pager is rebuilt.
     */
    private var answerShown = false

    /**
     * Today's recite list split into groups of five, so 12 kana give batches of 5, 5 and 2.
     */
    private var batches = arrayListOf<List<Kana>>()
    private var batchIndex = 0

    override fun createObserver() {
        KanaDetailObserver.observe(viewLifecycleOwner, detailView, kanaViewModel)
        kanaViewModel.reciteResult.observe(viewLifecycleOwner) {
            if (it.success) {
                newCount--
                reviewCount++
                updateCounter()
                // This runs before currentIndex moves, so it records the kana that was just
                // recited.
                reviewList.add(currentBatch[currentIndex])

                // 跳转到下一张卡片
                if (currentIndex + 1 < currentBatch.size) {
                    currentIndex++
                    showKana(currentBatch[currentIndex])
                } else {
                    // At the end of a batch, the next batch (if any) is loaded now, so that
                    // advance later shows its first card.
                    if (batchIndex + 1 < batches.size) {
                        currentIndex = 0
                        currentBatch.clear()
                        // batchIndex is pre-incremented, so the batch after the current one is
                        // copied.
                        currentBatch.addAll(batches[++batchIndex])
                    }
                    renderViewPager(reviewList)
                }

                // Taps are allowed again once the answer arrives.
                binding.buttonNext.isClickable = true
            } else {
                binding.buttonNext.isClickable = true
                showFragmentToast(it.message)
            }
        }

        kanaViewModel.reviewCorrectLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                reviewCount--
                updateCounter()
                val review = it.review
                val reviewStrategy = review.reviewStrategy
                if (reviewStrategy.isCompleteAutoPlay()) {
                    voicePlayer.requireKana(review.kana)
                }
                // Waits 2000 ms before paging onward. The coroutine belongs to the view lifecycle
                // scope.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000)
                    binding.viewPager.goToNextKanaReview(adapter.kanaReviewList) {
                        advance(this@KanaReciteFragment)
                    }
                }
            } else {
                showFragmentToast(it.message)
            }
        }

        kanaViewModel.normalReviewResult.observe(viewLifecycleOwner) {
            if (it.success) {
            } else {
                showFragmentToast(it.message)
            }
        }

        // An easy mark pages onward at once, with no delay or voice playback.
        kanaViewModel.reviewEasyLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                reviewCount--
                updateCounter()
                binding.viewPager.goToNextKanaReview(adapter.kanaReviewList) {
                    advance(this@KanaReciteFragment)
                }
            } else {
                showFragmentToast(it.message)
            }
        }
    }


    /*** 自动跳下一个 kana */
    private fun advance(util: KanaReciteFragment) {
        // Clearing the list keeps the kana already quizzed out of the next batch's quiz.
        util.reviewList.clear()
        // After a batch switch, currentIndex is 0, so the new batch's first card is shown.
        if (util.newCount > 0) {
            util.showKana(util.currentBatch[util.currentIndex])
        } else {
            // 跳转回界面
            util.findNavController().navigateUp()
        }
    }

    override fun onViewReady() {
        // Without the tuple there is nothing to study, so the screen is left.
        val tuple = kanaViewModel.tupleLiveData.value ?: run {
            // 跳转回界面
            findNavController().navigateUp()
            return
        }
        reviewList.addAll(tuple.todayReviewList)
        val todayReciteList = tuple.todayReciteList
        reviewCount = reviewList.size
        newCount = todayReciteList.size

        updateCounter()

        // chunked(5) keeps the order, and only the last group can be shorter.
        batches = ArrayList<List<Kana>>(todayReciteList.chunked(5))
        if (!batches.isEmpty()) {
            currentBatch.addAll(batches[batchIndex])
        }

        // Review kana are quizzed first. Otherwise reciting starts, and with neither list there is
        // nothing to do.
        if (reviewList.isNotEmpty()) {
            renderViewPager(reviewList)
        } else if (currentBatch.isNotEmpty()) {
            showKana(currentBatch[currentIndex])
        } else {
            findNavController().navigateUp()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering the voice player ties its playback to this fragment's lifecycle.
        lifecycle.addObserver(voicePlayer)
        binding.toolbar.setNavigationClickListener {
            this@KanaReciteFragment.nav().navigateUp()
        }
        detailView = KanaDetailView(requireContext())
        // detailView has to exist and get its host before showKana renders into it.
        detailView.host = DeviceHelper.newKanaDetailPresenter(this, binding.hwrView, kanaViewModel, detailView, voicePlayer)
        binding.content.addView(detailView.root)
        binding.buttonNext.setOnClick {
            // Blocks repeat taps until reciteResult answers, so the same kana is not sent twice.
            binding.buttonNext.isClickable = false
            kanaViewModel.nextKana(currentBatch[currentIndex])
        }
    }

    private lateinit var detailView: KanaDetailView

    private lateinit var adapter: KanaReviewPagerAdapter

    /**
     * Shows the recite card layout and hides the pager, then plays and renders the given kana.
     */
    private fun showKana(kana: Kana) {
        binding.layoutRecite.show()
        binding.viewPager.hide()

        voicePlayer.requireKana(kana)

        detailView.renderView(kana)

    }

    private fun updateCounter() {
        // Two-line label: new kana to learn on the first line and reviews due on the second.
        binding.textReviewNum.text = "需新学 $newCount" + "\n" + "需复习 $reviewCount"
    }

    private fun renderViewPager(reviewList: ArrayList<Kana>) {
        binding.layoutRecite.hide()
        binding.viewPager.show()
        answerShown = false
        // Each call builds a new adapter, and the result observers page through it via
        // adapter.kanaReviewList.
        val strategy = MultiTestEnterStrategy()
        val reviewType = strategy.reviewType
        var kanaReviews = strategy.getKanaReviewList(reviewList).toMutableList()
        // pagerSelectedAction indexes this same shuffled list, so page positions match the
        // reviews.
        Collections.shuffle(kanaReviews)
        adapter = binding.viewPager.setupKanaReviewPager(
            kanaReviews,
            kanaList = kanaViewModel.getEnterResults(),
            clozeAction = {
                kanaViewModel.submitAnswer(reviewType, it as KanaReview, answerShown)
            },
            trueFalseAction = {
                answerShown = true
                kanaViewModel.retryAnswer(reviewType, it as KanaReview)
            },
            optionSelectionAction = {
                it as KanaReview
                showFragmentToast(
                    "正确答案是：" + it.reviewStrategy.getCorrectResult(it)
                )
            },
            inputAction = {
                voicePlayer.requireKana((it as KanaReview).kana)
            },
            sortingAction = {
                checkIfShowKanaEasyTips {
                    // markEasy runs only if checkIfShowKanaEasyTips invokes this block.
                    kanaViewModel.markEasy(reviewType, it as KanaReview)
                }
            },
            pagerSelectedAction = {
                answerShown = false
                updateCounter()
                val review = kanaReviews[it as Int]
                if (review.reviewStrategy.isAutoPlay()) {
                    voicePlayer.requireKana(review.kana)
                }
            }
        )
        // The first page's auto-play is started here, because an empty list has no page 0.
        if (kanaReviews.isNotEmpty()) {
            val review = kanaReviews[0]
            if (review.reviewStrategy.isAutoPlay()) {
                voicePlayer.requireKana(review.kana)
            }
        }
    }
}
