/*
 * Hosts five kana list pages in a view pager with a tab indicator above it. initView binds the
 * pager and the indicator to the fragments and titles lists while both are still empty.
 * onViewReady then fills the lists and notifies both the indicator and the pager so they pick up
 * the new entries. Tab i is labelled by titles[i] and shows fragments[i], so the two lists must be
 * kept in the same order.
 */
package com.zenlazo.learn.app.kana.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import navigation.nav
import viewext.visible

class KanaListFragment : BannerFragment<BaseViewModel, FragmentWordbookCategoryBinding>() {

    private val fragments = ArrayList<Fragment>()

    private val titles = ArrayList<String>()

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.toolbar.setupToolbar("五十音列表") {
            nav().navigateUp()
        }
        // The pager is bound to this list, so later additions show up only after its adapter is
        // notified.
        binding!!.viewPager.setupFragmentPager(this, fragments, false)
        binding!!.magicIndicator.bindViewPager2(binding!!.viewPager, titles, true)
    }

    override fun onViewReady() {
        // 添加状态Fragment
        fragments.add(KanaLearnedListFragment())
        fragments.add(KanaNotLearnListFragment())
        fragments.add(KanaEasyListFragment())
        fragments.add(KanaCollectListFragment())
        fragments.add(KanaErrorListFragment())

        // 添加标题
        titles.add("已学")
        // The order matches the fragments above: learned, not learned, easy, collected, mistakes.
        titles.add("未学")
        titles.add("简单")
        titles.add("收藏")
        titles.add("错次")

        binding!!.magicIndicator.visible()
        // Both notify calls are needed because the views were bound while the lists were still
        // empty.
        binding!!.magicIndicator.navigator.notifyDataSetChanged()
        binding!!.viewPager.adapter?.notifyDataSetChanged()
        // The limit equals the page count, so every page is kept once it has been created.
        binding!!.viewPager.offscreenPageLimit = fragments.size
    }
}
