/*
 * Runs one kana review session inside a pager. The enter strategy taken from the fragment
 * arguments sets the review type and the kana to review, and either supplies the review items
 * itself or has the shared KanaViewModel load them. Answers given in the pager go to the view
 * model, and its LiveData results come back to the observers, which count down the remaining
 * reviews, play audio and move the pager on. Outside initData, strategy is read with !!, so
 * initData must have set it before any of those paths run.
 */
package com.zenlazo.learn.app.kana.review

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.goToNextKanaReview
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupKanaReviewPager
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaReviewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KanaReviewFragment : BannerFragment<BaseViewModel, FragmentKanaReviewBinding>() {

    /**
     * Scoped to the activity, so its results can come from other fragments of the same activity;
     * the observers compare reviewType with the strategy's to tell which results count here.
     */
    private val kanaViewModel by activityViewModels<KanaViewModel>()
    private val player by lazy { PhonicsVoicePlayer() }

    /**
     * Set from the "bundle_key_strategy" argument in initData. It decides the reviewType, which
     * kana are reviewed and how they become KanaReview items.
     */
    private var strategy: IKanaEnterStrategy? = null
    private lateinit var adapter: KanaReviewPagerAdapter

    // 跟踪剩余复习数
    private var remainingCount: Int = 0

    /**
     * Set true by trueFalseAction just before retryAnswer and passed on by clozeAction to
     * submitAnswer. It is cleared on every page selection and refresh.
     */
    private var isRetrying = false

    override fun initView() {
        kanaViewModel.reviewCorrectLiveData.observe(viewLifecycleOwner) { operation ->
            if (operation.success && operation.reviewType == strategy!!.reviewType) {
                // The count drops only here and in normalReviewResult, and the label shows it at
                // the next page selection. For example, with 5 kana and two successes, the next
                // page reads 需复习 3.
                remainingCount--
                val review = operation.review

                if (review.reviewStrategy.isCompleteAutoPlay()) {
                    player.speakWord(review.kana)
                }

                // The pager moves 2000 ms after a correct result. The coroutine runs in the view's
                // lifecycle scope, so it is cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000)
                    binding.viewPager.goToNextKanaReview(adapter.kanaReviewList) {
                        advanceOrExit(this@KanaReviewFragment)
                    }
                }
            } else {
                // Reached on failure and also on a success of another reviewType, so such results
                // still show their message.
                showFragmentToast(operation.message)
            }
        }

        // Marking easy changes neither remainingCount nor the current page; only failures and
        // other-type results give feedback.
        kanaViewModel.reviewEasyLiveData.observe(viewLifecycleOwner) { operation ->
            if (operation.success && operation.reviewType == strategy!!.reviewType) {
                // 成功时无需处理
            } else {
                showFragmentToast(operation.message)
            }
        }

        kanaViewModel.normalReviewResult.observe(viewLifecycleOwner) { operation ->
            if (operation.success && operation.reviewType == strategy!!.reviewType) {
                remainingCount--
                binding.viewPager.goToNextKanaReview(adapter.kanaReviewList) {
                    advanceOrExit(this)
                }
            } else {
                showFragmentToast(operation.message)
            }
        }

        // Unlike the other observers, a result of another review type is dropped without a toast.
        kanaViewModel.loadResult.observe(viewLifecycleOwner) { kanaLoadItem ->
            if (kanaLoadItem.type != strategy!!.reviewType) return@observe
            if (kanaLoadItem.success) {
                refreshReviews(kanaLoadItem.list)
            } else {
                showFragmentToast(kanaLoadItem.message)
            }
        }
    }

    // 这两种复习类型会继续加载下一批假名，其余类型直接返回
    private fun advanceOrExit(fragment: KanaReviewFragment) {
        // Only these two reviewType values request another batch; the numbers are compared as they
        // stand.
        if (fragment.strategy!!.reviewType == 4194304 ||
            fragment.strategy!!.reviewType == 2097152) {

            val kanaTuple = fragment.kanaViewModel.tupleLiveData.value
            if (kanaTuple != null) {
                // Requests the next batch with false as the last argument, where onViewReady
                // passes true. The screen is left right after this in both branches.
                fragment.kanaViewModel.loadKanaReviews(
                    fragment.strategy!!.reviewType,
                    fragment.strategy!!.getKanaList(fragment.kanaViewModel.tupleLiveData.value).first,
                    false
                )
            } else {
                fragment.showFragmentToast("恭喜，全部复习完成！")
            }
            fragment.findNavController().navigateUp()
        } else {
            fragment.findNavController().navigateUp()
        }
    }

    override fun onViewReady() {
        // first holds the kana to review and second holds items ready to show. An empty first ends
        // the screen, and an empty second starts a load whose result arrives through loadResult.
        val kanaList = strategy!!.getKanaList(kanaViewModel.tupleLiveData.value)
        if (kanaList.first.isEmpty()) {
            showFragmentToast("没有可以复习的假名")
            findNavController().navigateUp()
        } else if (kanaList.second.isEmpty()) {
            kanaViewModel.loadKanaReviews(strategy!!.reviewType, kanaList.first, true)
        } else {
            refreshReviews(kanaList.second)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Ties the player to the fragment lifecycle; this first access also creates the lazy
        // player.
        lifecycle.addObserver(player)
        arguments?.let { bundle ->
            bundle.getSerializable("bundle_key_strategy")?.also {
                // A value of any other type is ignored, which leaves strategy null and closes the
                // screen below.
                if (it is IKanaEnterStrategy) strategy = it
            }
        }
        if (strategy == null) {
            findNavController().navigateUp()
            return
        }
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun refreshReviews(keList: List<Kana>) {
        isRetrying = false
        // The count starts at the number of kana, not the number of review items built from them.
        remainingCount = keList.size
        binding.textReviewNum.text = "需复习 $remainingCount"

        val kanaReviewList = strategy!!.getKanaReviewList(keList)

        // The adapter is rebuilt on each refresh, and the observers read adapter.kanaReviewList
        // from the newest one. pagerSelectedAction indexes the same local kanaReviewList, so
        // positions match the pages.
        adapter = binding.viewPager.setupKanaReviewPager(
            kanaReviewList = kanaReviewList,
            kanaList = kanaViewModel.getEnterResults(),
            clozeAction = { kanaViewModel.submitAnswer(strategy!!.reviewType, it as KanaReview, isRetrying) },
            trueFalseAction = {
                isRetrying = true
                kanaViewModel.retryAnswer(strategy!!.reviewType, it as KanaReview)
            },
            optionSelectionAction = { review ->
                review as KanaReview
                showFragmentToast("正确答案是：${review.reviewStrategy.getCorrectResult(review)}")
            },
            inputAction = { review ->
                player.speakWord((review as KanaReview).kana)
            },
            sortingAction = { review ->
                checkIfShowKanaEasyTips {
                    kanaViewModel.markEasy(strategy!!.reviewType, review as KanaReview)
                }
            },
            pagerSelectedAction = { position ->
                isRetrying = false
                binding.textReviewNum.text = "需复习 $remainingCount"
                val review = kanaReviewList[position as Int]

                if (review.reviewStrategy.isAutoPlay()) {
                    player.speakWord(review.kana)
                }
            }
        )

        // Speaks the first review once after setup, using the same isAutoPlay rule as
        // pagerSelectedAction.
        if (kanaReviewList.isNotEmpty()) {
            kanaReviewList[0].let { review ->
                if (review.reviewStrategy.isAutoPlay()) {
                    player.speakWord(review.kana)
                }
            }
        }
    }
}
