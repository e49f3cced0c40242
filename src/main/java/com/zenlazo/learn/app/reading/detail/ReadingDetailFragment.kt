/*
 * Shows one reading article as a list, with a header above it and a footer of words below it.
 * initView reads the article id from the arguments, wires the toolbar, settings and word-list
 * buttons, and wraps the recycler in a LoadSir load-state service whose retry reloads the detail.
 * refresh and that retry call viewModel.loadReadingDetail. createObserver receives the result
 * through detailState. On success it fills the adapter with the article rows, builds a header with
 * cover and titles and a footer with the word count and tappable words, then shows the content. It
 * also watches the shared readingConfig so display toggles restyle the rows already shown.
 */
package com.zenlazo.learn.app.reading.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToReadingWordList
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.reading.ReadingViewModel
import config.ReadingDisplayConfig
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import viewext.setOnClick
import navigation.nav
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import viewext.visible
import com.zenlazo.learn.databinding.FragmentReadingDetailBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BannerFragment

class ReadingDetailFragment : BannerFragment<ReadingViewModel, FragmentReadingDetailBinding>() {
    /**
     * This is set in initView and used by both observers and by refresh, so those depend on
     * initView having run first.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * The first display settings come from two booleans in the "shared_file_config_all_2"
     * preferences, and each one is true when its key is missing. Later changes arrive through
     * appViewModel.readingConfig.
     */
    val readingDetailAdapter by lazy {
        ReadingDetailAdapter(arrayListOf(), R.layout.item_reading_detail).apply {
            settings = ReadingDisplayConfig(
                sp("shared_file_config_all_2")
                    .getBoolean("key_reading_show_translate", true),
                sp("shared_file_config_all_2")
                    .getBoolean("key_reading_show_kanji", true)
            )
        }
    }

    /**
     * The suppression covers the full notifyDataSetChanged in the readingConfig observer below.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        viewModel.detailState.observe(viewLifecycleOwner) {
            LogUtil.log("ReadingDetailFragment 收到阅读详情")
            parseState(
                state = it,
                onSuccess = { detail ->
                    readingDetailAdapter.setList(detail.articleSingles)
                    binding.imageWordList.visible()
                    binding.imageSetting.visible()
                    val header = ReadingDetailHeader(requireContext())
                    header.binding?.run {
                        val cover =
                            if (detail.image.contains("http", false)) detail.image else "https://files.example" + detail.image
                        kanaTitle.setTitleAndKana(detail.title, detail.titleKana)
                        textTitleTranslate.text = detail.titleTrans
                        imageReading.load(cover)
                    }
                    readingDetailAdapter.setHeaderView(header.binding!!.root)

                    val footer = ReadingDetailFooter(requireContext())
                    val wordNum = detail.wordNum
                    val words = detail.words
                    footer.binding?.run {
                        textWordNum.text = "单词总数：$wordNum"
                        textMore.setOnClick {
                            navToReadingWordList(articleId = viewModel.readingId)
                        }
                        if (words.isNotEmpty()) {
                            for (word in words) {
                                // Each word gets its own inflated row, added to layoutContainer in
                                // list order. Tapping a row opens the dictionary sheet for that
                                // word.
                                val child = ReadingDetailWordItem(footer.context)
                                child.binding?.run {
                                    textWord.text = word.word
                                    textInter.text = word.inter
                                    textKana.text = word.pronun
                                    root.setOnClick {
                                        //点击显示词语解释
                                        navToDictWordDetailSheet(word)
                                    }
                                }
                                layoutContainer.addView(child.binding!!.root)
                            }
                        }
                    }
                    readingDetailAdapter.setFooterView(footer.binding!!.root)
                    loadsir.showSuccess()
                },
                onError = { ex ->
                    loadsir.showError(ex.errorMsg)
                    if (ex.errCode == 8122) {
                        // Only for error code 8122, the nav controller runs runIfLoggedInAndVip
                        // with an empty action, so any effect comes from that helper itself.
                        nav().runIfLoggedInAndVip {}
                    }
                }
            )
        }

        appViewModel.readingConfig.observe(viewLifecycleOwner) {
            LogUtil.log("showKanji ${it.showKanji}  showTranslate ${it.showTranslate}")
            // A display toggle can change how every row renders, so the settings are swapped and
            // all rows are rebound.
            readingDetailAdapter.settings = it
            readingDetailAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // If the argument is missing, the id stays empty, and refresh then leaves the screen
            // instead of loading.
            viewModel.readingId = it.getString("bundle_key_id", "")
        }

        binding.run {
            toolbar.setNavigationClickListener { nav().navigateUp() }
            imageSetting.setOnClick {
                ReadingSettingSheet(requireContext()).show()
            }
            imageWordList.setOnClick {
                navToReadingWordList(articleId = viewModel.readingId)
            }
            // The callback runs on a retry from the load-state view. It shows loading again and
            // then reloads the same article.
            loadsir = registerLoadService(recycler) {
                loadsir.showLoading()
                viewModel.loadReadingDetail()
            }
            recycler.setupRecyclerView(LinearLayoutManager(context), readingDetailAdapter)
        }
    }

    override fun refresh() {
        // Without an id there is nothing to load, so the screen pops itself off the back stack.
        if (viewModel.readingId.isEmpty()) {
            NavHostFragment.findNavController(this).navigateUp()
            return
        }
        // The loading view appears only when no rows are shown yet, so a reload keeps the current
        // content visible until new data arrives.
        if (readingDetailAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.loadReadingDetail()
    }
}
