/*
 * Hosts four word-list tabs in a ViewPager2 linked to a MagicIndicator tab strip. initView hands
 * the fragments and titles lists to the pager and the indicator. onViewReady fills those lists and
 * then notifies both, so the pages and tabs appear after the content is ready. The two lists are
 * parallel, so title i labels fragment i.
 */
package com.zenlazo.learn.app.word.list

import androidx.fragment.app.Fragment
import android.os.Bundle
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.word.list.easy.WordEasyListFragment
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordListBinding
import viewext.setOnClick
import viewext.show
import ui.base.BannerFragment
import navigation.nav

class WordListFragment : BannerFragment<BaseViewModel, FragmentWordListBinding>() {

    /**
     * Must stay the same length and order as titles, because the indicator labels page i with
     * titles[i].
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun onViewReady() {
        fragments.add(WordLearnedListFragment())
        fragments.add(WordNotLearnedListFragment())
        fragments.add(WordEasyListFragment())
        fragments.add(WordErrorListFragment())

        titles.add("已学单词")
        titles.add("未学单词")
        titles.add("简单单词")
        titles.add("错过单词")

        binding.magicIndicator.show()
        // Both the indicator navigator and the pager adapter are refreshed, because the lists were
        // filled after being handed to them.
        binding.magicIndicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()

        // With the limit equal to the number of fragments (4), every tab page stays alive, so
        // switching tabs does not rebuild its list.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        binding.imageSetting.setOnClick {
            // A new settings sheet is created on each tap.
            WordListSettingSheet(requireContext()).show()
        }

        binding.viewPager.setupFragmentPager(this, fragments, false)

        // MagicIndicator与ViewPager绑定
        binding.magicIndicator.bindViewPager2(binding.viewPager, titles, true)
    }
}
