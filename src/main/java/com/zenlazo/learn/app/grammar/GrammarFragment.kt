/*
 * Shows a daily grammar point and the user's current grammar book, with shortcuts into the other
 * grammar screens. Each daily grammar that loads is cached in preferences as one tab-joined line
 * per user id. On view start that line is parsed and pushed into searchResult so the card fills
 * before any request. The level picker and refresh both request a new daily grammar into that same
 * searchResult. The book card is redrawn by bindBook whenever appViewModel's grammarBook or
 * userInfo emits.
 */
package com.zenlazo.learn.app.grammar

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToExamMain
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToGrammarNote
import com.zenlazo.learn.app.common.ext.navToGrammarSearch
import com.zenlazo.learn.app.common.ext.navToGrammarStudy
import com.zenlazo.learn.app.common.ext.navToGrammarUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.state.UiState
import ui.base.BannerFragment
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import viewext.gone
import viewext.invisible
import viewext.setOnClick
import viewext.visible
import com.skydoves.balloon.showAlignBottom
import viewext.themeColor

class GrammarFragment : BannerFragment<GrammarViewModel, FragmentGrammarBinding>() {

    /**
     * Built on the first tap of the level label and kept for later taps, so its option listeners
     * are set only once.
     */
    private var balloon: Balloon? = null

    override fun createObserver() {
        // The failure lambda is empty, so a failed request leaves the previous grammar on screen
        // and the cache unchanged.
        viewModel.searchResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                viewModel.grammarSearch = data
                //保存今日语法
                if (data.objectId.isNotEmpty() && data.grammar.isNotEmpty()) {
                    // Field order here is objectId, no, grammar, connection, inter, level, time,
                    // and onViewReady depends on it; a tab inside any field adds parts, so that
                    // line falls back to the default on the next read.
                    GrammarBookStorage.sp("shared_file_config_other_2").putString(
                        "key_grammar_today_grammar_2" + AccountHelper.getUserId(),
                        "${data.objectId}\t${data.no}\t${data.grammar}\t${data.connection}\t${data.inter}\t${data.level}\t${data.time}"
                    )
                }
                //语法等级
                binding.textLevel.text = when (data.level) {
                    // Only 1, 2 and 3 have their own labels; any other value shows the level-3
                    // label, the same mapping as in setDailyLevel.
                    1 -> "初级"
                    2 -> "中级"
                    3 -> "高级"
                    else -> "高级"
                }
                //语法
                binding.textGrammar.text = data.grammar
                //接续
                if (data.connection.isNullOrEmpty()) {
                    // gone rather than invisible, so an empty connection or meaning takes no space
                    // in the card.
                    binding.textConnection.gone()
                } else {
                    binding.textConnection.visible()
                    binding.textConnection.text = data.connection
                }
                //释义
                if (data.inter.isNullOrEmpty()) {
                    binding.textInter.gone()
                } else {
                    binding.textInter.visible()
                    binding.textInter.text = data.inter
                }
            }, {
            })
        }
        // Every grammarBook emission rebinds the plan card, including the one onViewReady sets
        // from storage.
        appViewModel.grammarBook.observe(viewLifecycleOwner) {
            bindBook(it)
        }
        // On a user change the book is reread from storage instead of taken from grammarBook.
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            LogUtil.log("grammar fragment createObserver 收到用户信息")
            bindBook(GrammarBookStorage.load())
        }
    }

    override fun onViewReady() {
        viewModel.run {
            //用户每日学习语法
            val todayGrammarStr = GrammarBookStorage.sp("shared_file_config_other_2").getString(
                "key_grammar_today_grammar_2" + AccountHelper.getUserId(),
                "d2116d4c35\t1\t-입니다\t接续：名词 + 입니다\t基本判定陈述：说明身份、类别、属性等客观信息\t1\t2025-11-14"
            )!!
            // Exactly seven parts are expected, one for each field written by the searchResult
            // observer.
            val parts = todayGrammarStr.split("\t")
            val search = if (parts.size == 7) {
                // GrammarSearch takes no as its first argument, so parts is read from index 1 and
                // objectId is assigned afterwards from index 0.
                val grammarSearch = GrammarSearch(parts[1],
                    parts[2],
                    parts[3],
                    parts[4],
                    parts[5].toInt(),
                    parts[6])
                grammarSearch.objectId = parts[0]
                grammarSearch
            } else {
                // Same values as the default string above, used when the cached line has the wrong
                // number of fields.
                val grammarSearch = GrammarSearch("1",
                    "-입니다",
                    "接续：名词 + 입니다",
                    "基本判定陈述：说明身份、类别、属性等客观信息",
                    1,
                    "2025-11-14")
                grammarSearch.objectId = "d2116d4c35"
                grammarSearch
            }
            // Setting the value directly shows the cached grammar at once and also sets
            // viewModel.grammarSearch through the observer, so the daily card is tappable before
            // any request.
            searchResult.setValue(UiState.Success(search))
            appViewModel.grammarBook.setValue(GrammarBookStorage.load())
        }
    }

    override fun refresh() {
        viewModel.run {
            // Uses the level last chosen in the picker, or 1 if none has been saved.
            val level = sp("shared_file_config_all_2").getInt("key_grammar_daily_level", 1)
            launchRequest({ requestGrammarDaily(level) }, searchResult)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.textLevel.setOnClick {
            // Created only once; the lifecycle owner ties the popup to this fragment's view.
            if (balloon == null) {
                balloon = Balloon.Builder(requireContext())
                    .setLayout(R.layout.layout_grammar_level)
                    .setIsVisibleArrow(true)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPosition(0.5f)
                    .setDismissWhenTouchOutside(true)
                    // focusable: the back key closes it as well (Balloon 1.3.3 has no setCancelable)
                    .setFocusable(true)
                    .setBackgroundColor(context!!.themeColor(android.R.attr.windowBackground))
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setLifecycleOwner(viewLifecycleOwner)
                    .build().apply {
                        // Each option only passes its level to setDailyLevel, which also dismisses
                        // the popup.
                        getContentView().findViewById<View>(R.id.textOptionOne).setOnClick {
                            setDailyLevel(1)
                        }
                        getContentView().findViewById<View>(R.id.textOptionTwo).setOnClick {
                            setDailyLevel(2)
                        }
                        getContentView().findViewById<View>(R.id.textOptionThree).setOnClick {
                            setDailyLevel(3)
                        }
                    }
            }
            binding.textLevel.showAlignBottom(balloon!!)
        }
        binding.viewAddPlan.setOnClick {
            navToExamMain()
        }
        binding.layoutSearch.setOnClick {
            navToGrammarSearch()
        }
        binding.layoutBook.setOnClick {
            navToExamMain()
        }
        binding.buttonBookList.setOnClick {
            navToExamMain()
        }
        binding.buttonStudy.setOnClick {
            navToGrammarStudy()
        }
        binding.imageCover.setOnClick {
            val book = GrammarBookStorage.load()
            navToGrammarBookGrammarList(book)
        }
        binding.layoutCollect.setOnClick {
            navToGrammarUserBook()
        }
        binding.layoutDaily.setOnClick {
            // grammarSearch stays null until searchResult first succeeds; until then a tap does
            // nothing.
            viewModel.grammarSearch?.let {
                navToGrammarDetail(it, 0)
            }
        }
        binding.layoutNote.setOnClick {
            navToGrammarNote()
        }
    }

    /**
     * Saves the level, updates the label right away and requests a daily grammar for that level.
     * The result arrives through the searchResult observer, which then sets the label from the
     * returned level and rewrites the cache.
     */
    private fun setDailyLevel(level: Int) {
        sp("shared_file_config_all_2").putInt("key_grammar_daily_level", level)
        binding.textLevel.text = when (level) {
            1 -> "初级"
            2 -> "中级"
            3 -> "高级"
            else -> "高级"
        }
        // The level is read back from preferences after the write, so the request and refresh use
        // the same stored value.
        viewModel.run {
            val dailyLevel = sp("shared_file_config_all_2").getInt("key_grammar_daily_level", 1)
            launchRequest({ requestGrammarDaily(dailyLevel) }, searchResult)
        }
        // Called after the request starts; the popup closes without waiting for a result.
        balloon?.dismiss()
    }

    companion object {
        /**
         * An extension on GrammarFragment, so it can reach binding even though it sits in the
         * companion object.
         */
        private fun GrammarFragment.bindBook(book: GrammarBook) = binding.run {
            // An empty objectId means no book is chosen: the add prompt shows, and invisible keeps
            // the plan group's space in the layout.
            if (book.objectId.isEmpty()) {
                groupAdd.visible()
                groupPlanDetail.invisible()
                return@run
            }
            groupAdd.gone()
            groupPlanDetail.visible()
            //计划名称
            textName.text = book.name.replace("\n", " ")
            //封面
            val imageLoader = imageCover.context.imageLoader
            // 3dp 圆角
            val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            // The corner radius above is 3dp rounded to whole pixels; at density 2.75 it is (8.25
            // + 0.5) truncated to 8, so 8f.
            val request = ImageRequest.Builder(imageCover.context)
                .data("https://images.example" + book.cover)
                .target(imageCover)
                .crossfade(true)
                .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                .build()
            imageLoader.enqueue(request)
            //进度
            val currentInt = if (book.current > 0) {
                // Any nonzero current is shown one higher, while zero stays zero. For example,
                // current 4 with grammarNum 20 gives "5/20" and current 0 gives "0/20".
                book.current + 1
            } else {
                book.current
            }
            textNum.text = "${currentInt}/${book.grammarNum}"
            // Float division before scaling: 5 / 20 * 100 = 25, and 0 / 20 gives 0.
            progressBar.progress = (currentInt.toFloat() / book.grammarNum * 100).toInt()
        }
    }
}
