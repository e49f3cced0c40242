/*
 * Shows a kanji home screen with today's kanji, the active kanji book's progress and a popup for
 * picking the daily level from N5 to N1. On start, onViewReady posts a kanji saved for the current
 * user, or a built-in default, and the current book into LiveData. The observers in createObserver
 * then fill the views from those values. Later results from viewModel.kanjiDaily() come through
 * the same observer, which saves each usable kanji per user id so the next start can show it
 * again. The observers must be registered before onViewReady posts values, or the first values
 * only show once an observer attaches.
 */
package com.zenlazo.learn.app.kanji

import viewext.hide
import viewext.setOnClick
import viewext.gone
import viewext.show
import ui.base.BannerFragment
import app.state.UiState
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToKanjiBook
import com.zenlazo.learn.app.common.ext.navToKanjiBookKanjiList
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToKanjiNote
import com.zenlazo.learn.app.common.ext.navToKanjiSearch
import com.zenlazo.learn.app.common.ext.navToKanjiStudy
import com.zenlazo.learn.app.common.ext.navToKanjiUserBook
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanjiBinding
import com.google.gson.Gson
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import coil.load
import coil.transform.RoundedCornersTransformation
import com.skydoves.balloon.showAlignBottom
import viewext.themeColor

class KanjiFragment : BannerFragment<KanjiViewModel, FragmentKanjiBinding>() {

    /**
     * Built on the first tap of the level label and reused after that, so its click handlers are
     * set only once.
     */
    private var levelPopup: Balloon? = null

    /**
     * An empty objectId means no book has been chosen, so the add prompt is shown in place of the
     * progress details.
     */
    private fun updateBookView(book: KanjiBook) {
        if (book.objectId.isEmpty()) {
            binding.groupAdd.show()
            binding.groupPlanDetail.gone()
        } else {
            binding.groupAdd.hide()
            binding.groupPlanDetail.show()
            binding.textName.text = book.name.replace("\n", " ")
            // The cover path is appended to a fixed media host.
            binding.imageCover.load("https://media.example${book.cover}") {
                crossfade(true)
                // Turns 3dp into whole pixels, rounded to the nearest one: at density 2.75, 3 ×
                // 2.75 + 0.5 = 8.75, which truncates to 8f.
                val px =
                    (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                transformations(RoundedCornersTransformation(px, px, px, px))
            }
            // A positive current is shown as one more than its value, while 0 stays 0. For
            // example, current 4 of num 20 shows "5/20" and a 25% bar.
            val finishedNum = if (book.current > 0) (book.current + 1) else book.current
            binding.textNum.text = "$finishedNum/${book.num}"
            binding.progressBar.progress = (finishedNum.toFloat() / book.num * 100).toInt()
        }
    }

    /**
     * Saves the level, updates the label and asks the view model for a new daily kanji, which
     * arrives through kanjiResult.
     */
    private fun setDailyLevel(level: Int) {
        sp("shared_file_config_all_2").put("key_kanji_daily_level", level)
        binding.textLevel.text = "N${level}"
        viewModel.kanjiDaily()
        levelPopup?.dismiss()
    }

    override fun createObserver() {
        viewModel.kanjiResult.observe(viewLifecycleOwner) {
            // Errors are ignored, so the views keep the last kanji they showed.
            parseState(it, {
                viewModel.currentKanji = it
                // Remember today's kanji for the current account
                if (it.objectId.isNotEmpty() && it.kanji.isNotEmpty()) {
                    KanjiBookStore.sp("shared_file_config_other_2").put(
                        "key_kanji_today_kanji_2" + AccountHelper.getUserId(),
                        Gson().toJson(it, Kanji::class.java)
                    )
                }
                binding.textLevel.text = "N${it.level}"
                binding.textHans.text = it.hans
                binding.textHant.text = it.hant
                binding.textKanji.text = it.kanji
            }, {})
        }
        appViewModel.kanjiBook.observe(viewLifecycleOwner) { book ->
            updateBookView(book)
        }
        // A change of account reloads the book from the store, so the progress views follow the
        // new user.
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            LogUtil.log("kanji fragment createObserver 收到用户信息")
            updateBookView(KanjiBookStore.loadBook())
        }
    }

    override fun onViewReady() {
        // Falls back to a built-in kanji when nothing has been stored yet
        val json = KanjiBookStore.sp("shared_file_config_other_2").getString(
            "key_kanji_today_kanji_2" + AccountHelper.getUserId(),
            "{\"objectId\":\"a45c53d5\",\"kanji\":\"\u672c\",\"hans\":\"\u672c\",\"hant\":\"\u672c\",\"level\":5,\"grade\":10,\"ranking\":10,\"stroke\":\"5\",\"jouyou\":0,\"single\":[{\"objectId\":\"b86493c3\",\"reading\":\"\u30db\u30f3\",\"examples\":[{\"objectId\":\"01903f2a\",\"word\":\"\u672c\u8cea\",\"kana\":\"\u307b\u3093\u3057\u3064\",\"ood\":false,\"sword\":\"\u672c-\u8cea\",\"skana\":\"\u307b\u3093-\u3057\u3064\"},{\"objectId\":\"5f80f9e9\",\"word\":\"\u672c\u6765\",\"kana\":\"\u307b\u3093\u3089\u3044\",\"ood\":false,\"sword\":\"\u672c-\u6765\",\"skana\":\"\u307b\u3093-\u3089\u3044\"},{\"objectId\":\"26b6a3ab\",\"word\":\"\u8cc7\u672c\",\"kana\":\"\u3057\u307b\u3093\",\"ood\":false,\"sword\":\"\u8cc7-\u672c\",\"skana\":\"\u3057-\u307b\u3093\"}]},{\"objectId\":\"802258be\",\"reading\":\"\u3082\u3068\",\"examples\":[{\"objectId\":\"e5336101\",\"word\":\"\u672c\",\"kana\":\"\u3082\u3068\",\"ood\":false,\"sword\":\"\u672c\",\"skana\":\"\u3082\u3068\"}]}]}"
        )
        // If parsing gives null, an empty Kanji is used instead, with no objectId or kanji text.
        // The observer then skips saving it.
        val kanji = Gson().fromJson(json, Kanji::class.java)
            ?: Kanji("", "", "", 0, 0, 0, "", 0, ArrayList())
        // This passes through the kanjiResult observer like a network result, so it also sets
        // currentKanji and, when the kanji is usable, saves it again.
        viewModel.kanjiResult.postValue(UiState.Success(kanji))
        // Posting the stored book triggers updateBookView through the kanjiBook observer.
        appViewModel.kanjiBook.postValue(KanjiBookStore.loadBook())
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
        binding.textLevel.setOnClick {
            if (levelPopup == null) {
                levelPopup = Balloon.Builder(requireContext()).apply {
                    setLayout(R.layout.kanji_fragment_menu_level)
                    setIsVisibleArrow(true)
                    setArrowOrientation(ArrowOrientation.BOTTOM)
                    setArrowPosition(0.5f)
                    setDismissWhenTouchOutside(true)
                    setFocusable(true)
                    setDismissWhenShowAgain(true)
                    // Theme window background color
                    setBackgroundColor(this@KanjiFragment.context!!.themeColor(android.R.attr.windowBackground))
                    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    setLifecycleOwner(viewLifecycleOwner)
                }.build()
                // The five groups map to levels 5 down to 1. Each one saves its level, reloads the
                // daily kanji and closes the popup.
                levelPopup!!.getContentView().findViewById<View>(R.id.group_5).setOnClick {
                    setDailyLevel(5)
                }
                levelPopup!!.getContentView().findViewById<View>(R.id.group_4).setOnClick {
                    setDailyLevel(4)
                }
                levelPopup!!.getContentView().findViewById<View>(R.id.group_3).setOnClick {
                    setDailyLevel(3)
                }
                levelPopup!!.getContentView().findViewById<View>(R.id.group_2).setOnClick {
                    setDailyLevel(2)
                }
                levelPopup!!.getContentView().findViewById<View>(R.id.group_1).setOnClick {
                    setDailyLevel(1)
                }
            }
            // Show the level popup anchored to the level label
            binding.textLevel.showAlignBottom(levelPopup!!)
        }
        binding.viewAddPlan.setOnClick {
            navToKanjiBook()
        }
        binding.layoutSearch.setOnClick {
            navToKanjiSearch()
        }
        binding.layoutBook.setOnClick {
            navToKanjiBook()
        }
        binding.buttonBookList.setOnClick {
            navToKanjiBook()
        }
        binding.buttonStudy.setOnClick {
            navToKanjiStudy()
        }
        // The book is read from the store at tap time, not from the LiveData value.
        binding.imageCover.setOnClick {
            navToKanjiBookKanjiList(KanjiBookStore.loadBook())
        }
        binding.layoutCollect.setOnClick {
            navToKanjiUserBook()
        }
        binding.layoutDaily.setOnClick {
            // Does nothing until a kanji has come through kanjiResult.
            viewModel.currentKanji?.let {
                navToKanjiDetail(KanjiSearch(it.kanji, ""), 0)
            }
        }
        binding.layoutNote.setOnClick {
            navToKanjiNote()
        }
    }

    /**
     * Fetches a new daily kanji for the saved level, and the kanjiResult observer displays it.
     */
    override fun refresh() {
        viewModel.kanjiDaily()
    }
}
