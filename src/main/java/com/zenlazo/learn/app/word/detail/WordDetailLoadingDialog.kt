/*
 * Shows a non-cancelable loading dialog while the activity-scoped WordViewModel loads words, and
 * then sends the user to the screen that matches the loaded result. initView starts the request,
 * and the observer set up in createObserver receives it. On error, the loading group is swapped
 * for the error group. Retry swaps them back and requests again, and close pops back to the main
 * fragment. On success, the dialog dismisses itself and branches on result.operate to one of the
 * word screens, or to the review screen with a matching enter strategy.
 */
package com.zenlazo.learn.app.word.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToWordCard
import com.zenlazo.learn.app.common.ext.navToWordQuick
import com.zenlazo.learn.app.common.ext.navToWordRecite
import com.zenlazo.learn.app.common.ext.navToWordReview
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.review.strategy.enter.BlankReadEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.BlankSpellEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.ChineseXuanciEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.EnglishXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.ReserveOneEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.ReserveTwoEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordCheckEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordCombineEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordErrorEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordSpellEnterStrategy
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.DialogWordDetailLoadingBinding
import viewext.hide
import viewext.setOnClick
import viewext.show
import ui.base.ViewModelDialogFragment
import navigation.nav

class WordDetailLoadingDialog : ViewModelDialogFragment<BaseViewModel, DialogWordDetailLoadingBinding>() {

    /**
     * Scoped to the activity, so this is the same WordViewModel instance that other fragments of
     * this activity get through activityViewModels.
     */
    private val wordViewModel: WordViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // A ColorDrawable with color 0 is fully transparent, which removes the default dialog
        // window background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        // Back presses and outside taps do nothing, so the dialog closes only through imageClose
        // or a load result.
        setCancelable(false)

        // The loading group is shown again before re-requesting, so the error view does not stay
        // on screen while the retry runs.
        binding.buttonRetry.setOnClick {
            binding.groupLoading.show()
            binding.groupError.hide()
            wordViewModel.getWordListByOperate(true)
        }

        binding.imageClose.setOnClick {
            // With inclusive false, every destination above mainFragment is popped and
            // mainFragment itself stays.
            nav().popBackStack(R.id.mainFragment, false)
        }

        wordViewModel.getWordListByOperate(true)
    }

    override fun createObserver() {
        wordViewModel.wordListState.observeEvent(viewLifecycleOwner) {
            // dismiss() runs before isSuccess is checked, so a result with isSuccess false closes
            // the dialog without navigating and without showing the error group.
            it.parseState(
                onSuccess = { result ->
                    LogUtil.log("加载框收到单词详情加载成功消息")
                    dismiss()

                    if (!result.isSuccess) return@parseState

                    // 按操作类型进入对应页面
                    when (result.operate) {
                        // An operate value with no branch here, such as 14, matches nothing, and
                        // the dialog just closes.
                        17 -> navToWordReview(WordErrorEnterStrategy())
                        18 -> navToWordReview(CalendarReviewEnterStrategy())
                        0 -> navToWordRecite()
                        1 -> navToWordCard()
                        2 -> navToWordQuick()
                        3 -> navToWordReview(WordMultiTestEnterStrategy())
                        4 -> navToWordReview(EnglishXuanyiEnterStrategy())
                        5 -> navToWordReview(ChineseXuanciEnterStrategy())
                        6 -> navToWordReview(ReserveOneEnterStrategy())
                        7 -> navToWordReview(ReserveTwoEnterStrategy())
                        8 -> navToWordReview(VoiceXuanyiEnterStrategy())
                        9 -> navToWordReview(WordCombineEnterStrategy())
                        10 -> navToWordReview(WordSpellEnterStrategy())
                        11 -> navToWordReview(BlankSpellEnterStrategy())
                        12 -> navToWordReview(BlankReadEnterStrategy())
                        13 -> navToWordReview(WordCheckEnterStrategy())
                    }
                },
                onError = {
                    binding.groupLoading.hide()
                    binding.groupError.show()
                }
            )
        }
    }

}
