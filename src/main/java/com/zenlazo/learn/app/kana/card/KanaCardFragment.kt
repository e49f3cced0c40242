/*
 * Runs a swipeable kana review deck. Cards come either from the shared KanaViewModel's
 * tupleLiveData when the screen starts or from loadResult after a review request, and showCards
 * orders them and hands them to the adapter. Swipe callbacks from the CardStackLayoutManager drive
 * everything after that: a card that leaves is saved as learned and lowers the remaining count, a
 * card that comes back is restored as unlearned, and leaving the last card requests a new review
 * and shows the success panel. Card settings start from preferences in init and are then replaced
 * by appViewModel.cardSettingsUpdate. The isSkipping flag links the previous button to the
 * disappear callback.
 */
package com.zenlazo.learn.app.kana.card

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.CardStackListener
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.utils.isReviewed
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaCardBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import viewext.gone
import viewext.setOnClick
import viewext.visible
import app.listener.CallbackDispatcher
import java.util.Collections
import navigation.nav

class KanaCardFragment : BannerFragment<BaseViewModel, FragmentKanaCardBinding>() {

    override val viewModel: KanaViewModel by activityViewModels()

    private var settings: CardSettings
    /**
     * Created on first use with an empty list and the current settings, so init must assign
     * settings before anything touches the adapter.
     */
    val cardAdapter by lazy { KanaCardAdapter(ArrayList(), R.layout.item_kana_card_grid).apply { config = settings } }
    val player: PhonicsVoicePlayer by lazy { PhonicsVoicePlayer() }

    // 手动切换到上一张时跳过保存
    private var isSkipping = false

    /**
     * Built once from stored preferences, with disorder always starting false. Later values come
     * from cardSettingsUpdate.
     */
    init {
        val config = sp("shared_file_config_all_2")
        val autoPlay = config.getBoolean("key_kana_card_auto_play", true)
        val showRomaji = config.getBoolean("key_kana_card_show_romaji", true)
        val showType = config.getInt("key_kana_card_show_type", 0)
        config.getBoolean("key_kana_card_disorder", false)
        settings = CardSettings(
            autoPlay,
            showRomaji,
            showType,
            false
        )

    }

    override fun createObserver() {
        appViewModel.cardSettingsUpdate.observe(viewLifecycleOwner) {
            settings = it
            cardAdapter.config = it
            // topPosition is the index of the card now on top, and it equals itemCount once every
            // card has been swiped away.
            val position = (binding.cardStackView.layoutManager as CardStackLayoutManager).topPosition
            LogUtil.debug(
                "show position = $position" +
                "  autoPlay ${it.autoPlay}" +
                "  showRomaji ${it.showRomaji}" +
                " showType ${it.showType}"
            )
            // When the deck is finished (for example, topPosition 5 with 5 cards), a settings
            // change leaves the success screen alone.
            if (position != cardAdapter.itemCount) {
                if (it.disorder) {
                    // Rebuilds the deck from the cards not yet reviewed at level 1. showCards then
                    // shuffles or sorts them by the stored preference, not by it.disorder.
                    val newList = cardAdapter.data.filter { kana -> !kana.isReviewed(1) }.toMutableList()
                    showCards(newList)
                } else {
                    // Redraws every card with the new config, then returns the stack to the card
                    // that was on top before the refresh.
                    cardAdapter.notifyDataSetChanged()
                    binding.cardStackView.scrollToPosition(position)
                    LogUtil.debug("scroll to position = $position")
                }
            }
        }


        // Only results of type 1 are handled. Any other type just re-enables the reset button.
        viewModel.loadResult.observe(viewLifecycleOwner) {
            binding.buttonReset.isClickable = true
            when (it.type) {
                1 -> {
                    if (it.success) {
                        showCards(it.list.toMutableList())
                    } else {
                        showFragmentToast(it.message)
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        viewModel.tupleLiveData.value?.let {
            // A missing tupleLiveData or an empty total list closes the screen. An empty current list
            // asks for a fresh review with reset true, and its result arrives through loadResult.
            if (it.memoryCardTotalReviewList.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
                nav().navigateUp()
            } else {
                if (it.memoryCardReviewList.isEmpty()) {
                    viewModel.loadKanaReviews(1, it.memoryCardTotalReviewList, true)
                } else {
                    showCards(it.memoryCardReviewList)
                }
            }
        } ?: let {
            nav().navigateUp()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Ties the voice player to this fragment's lifecycle.
        lifecycle.addObserver(player)
        binding.toolbar.setNavigationClickListener { nav().navigateUp() }
        binding.imageSetting.setOnClick {
            KanaCardSettingSheet(requireContext()).show()
        }
        binding.cardStackView.apply {
            // Every callback receives an adapter position.
            val listener = CardStackListener(
                onAppearCallback = { it ->
                    LogUtil.info("card 恢复未学至数据库$it")
                    viewModel.markUnlearned(cardAdapter.getItem(it))
                    updateReviewCount(cardAdapter.itemCount - it)
                },
                cardStackView = this,
                onSwipeCallback = { it ->
                    // after the last card no card is on top
                    val kana = cardAdapter.getItemOrNull(it)
                    if (kana != null && settings.autoPlay) player.requireKana(kana)
                },
                onDisappearCallback = { it ->
                    LogUtil.info("card disappearedAction $it")
                    updateReviewCount(cardAdapter.itemCount - it - 1)
                    if (!isSkipping) {  // 只有在非手动切换状态下才保存
                        LogUtil.info("card 保存已学至数据库$it")
                        // When a card leaves at position 3 of 10, the count shown just above
                        // becomes 10 − 3 − 1 = 6, and the same card is stored as learned. When a
                        // card reappears at position 3, onAppear instead shows 10 − 3 = 7.
                        viewModel.markLearned(cardAdapter.getItem(it))
                    }
                    if (it == cardAdapter.itemCount - 1) {  // 最后一张卡片
                        if (!isSkipping) {  // 只有在非手动切换状态下才处理
                            viewModel.tupleLiveData.value?.let {
                                // Passes reset false, unlike the reset button and the empty-list
                                // start, and the result comes back through loadResult.
                                viewModel.loadKanaReviews(1, it.memoryCardTotalReviewList, false)
                            }
                            binding.layoutSuccess.visible()
                            binding.layoutAction.gone()
                        }
                    }
                    isSkipping = false  // 重置标志
                })
            // Stacks cards from the top, shows three at once and accepts swipes in any direction.
            val layout = CardStackLayoutManager(binding.cardStackView.context, listener).apply {
                setStackFrom(StackFrom.Top)
                setVisibleCount(3)
                setDirections(Direction.FREEDOM)
            }
            layoutManager = layout
            adapter = cardAdapter
        }
        cardAdapter.run {
            // The item click and the collect-icon click both go to listeners built with this
            // fragment and the same code 13.
            setOnItemClickListener(CallbackDispatcher(this@KanaCardFragment, 13))
            addChildClickViewIds(R.id.image_action_collect)
            setOnItemChildClickListener(CollectEventListener(this@KanaCardFragment, 13))
        }

        // 点击下一个
        binding.buttonNext.setOnClick {
            // Advances only while a card is still on top. For example, with 4 cards, topPosition 0
            // to 3 passes and 4 does not.
            if ((binding.cardStackView.layoutManager as CardStackLayoutManager).topPosition <= cardAdapter.itemCount - 1) {
                LogUtil.debug("click next")
                val cardStackView = binding.cardStackView
                if (cardStackView.layoutManager is CardStackLayoutManager) {
                    cardStackView.smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                }
            }
        }
        // 点击上一个
        binding.buttonPrevious.setOnClick {
            if ((binding.cardStackView.layoutManager as CardStackLayoutManager).topPosition > 0) {
                LogUtil.debug("click previous")
                // Set before rewinding. The flag stays set until the next disappear callback
                // clears it, so that next card to leave is not saved as learned and does not
                // trigger last-card handling.
                isSkipping = true
                val cardStackView = binding.cardStackView
                if (cardStackView.layoutManager is CardStackLayoutManager) {
                    cardStackView.smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition - 1)
                }
            }
        }

        // 重新学习
        binding.buttonReset.setOnClick {
            // Stays disabled until loadResult answers, which blocks repeated review requests. The
            // observer re-enables it on both success and failure.
            binding.buttonReset.isClickable = false
            viewModel.tupleLiveData.value?.let {
                viewModel.loadKanaReviews(1, it.memoryCardTotalReviewList, true)
            }
        }

    }

    /**
     * Orders kana by ascending no, which is the order used when disorder is off.
     */
    internal class KanaRowComparator : Comparator<Kana> {
        override fun compare(a: Kana, b: Kana): Int {
            return compareValues(a.no, b.no)
        }
    }

    /**
     * Shuffles or sorts the given list in place, so the caller's list is reordered too, and then
     * replaces the adapter's data with it.
     */
    private fun showCards(newList: MutableList<Kana>) {
        updateReviewCount(newList.size)
        binding.layoutSuccess.gone()
        binding.layoutAction.visible()
        // Reads the disorder preference straight from storage each time rather than from settings.
        if (sp("shared_file_config_all_2").getBoolean("key_kana_card_disorder", false)) {
            Collections.shuffle(newList) // 打乱
        } else {
            // A list of zero or one kana is already in order.
            if (newList.size > 1) {
                newList.sortWith(KanaRowComparator())
            }
        }
        cardAdapter.setList(newList)
    }

    private fun updateReviewCount(count: Int) {
        // Shows the remaining card count after the fixed label, for example "需复习 6".
        binding.textReviewNum.text = "需复习 ".plus(count)
    }

}
