/*
 * Hosts a three-page Korean phonics chart pager with a tab indicator and a female/male voice
 * switch. initData binds the pager and indicator to the shared fragments and pageTitles lists
 * while they are still empty, wires toolbar back navigation and sets up the switch. onViewReady
 * then fills both lists and notifies the indicator and adapter so the already-bound views pick up
 * the pages. The voice choice is saved under "key_phonics_chart_mode" in preferences and also
 * pushed to appViewModel.phonicsChartMode, and both tab handlers write the two places together.
 */
package com.zenlazo.learn.app.phonics

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.common.weight.custom.SwitchView2
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentPhonicsChartBinding

class PhonicsChartFragment : BannerFragment<BaseViewModel, FragmentPhonicsChartBinding>() {

    private val fragments = arrayListOf<Fragment>()
    private val pageTitles = arrayListOf<String>()

    override fun initData(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }

        // 填充ViewPager
        binding.viewPager.setupFragmentPager(this, fragments, true)

        // 绑定ViewPager
        binding.magicIndicator.bindViewPager2(binding.viewPager, pageTitles)

        // 设置女声/男声切换点击监听
        binding.switchMode.apply {
            setLabels("女声", "男声")
            // A missing key reads as false, so the left (female) tab is selected by default; a
            // stored true selects the right (male) tab.
            setLeftSelected(!binding.sp("shared_file_config_all_2").getBoolean("key_phonics_chart_mode", false))
            setOnTabClickListener(object : SwitchView2.OnTabClickListener {
                override fun onLeftTabClick() {
                    sp("shared_file_config_all_2").putBoolean("key_phonics_chart_mode", false)
                    appViewModel.phonicsChartMode.value = false
                }

                override fun onRightTabClick() {
                    sp("shared_file_config_all_2").putBoolean("key_phonics_chart_mode", true)
                    appViewModel.phonicsChartMode.value = true
                }

            })
        }
    }

    override fun onViewReady() {
        // Each page gets its index as "bundle_key_type" (0, 1, 2); PhonicsChartVowelFragment reads
        // it to choose which list to load.
        fragments.add(PhonicsChartVowelFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle_key_type", 0)
            }
        })
        fragments.add(PhonicsChartConsonantFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle_key_type", 1)
            }
        })
        fragments.add(PhonicsChartBatchimFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle_key_type", 2)
            }
        })
        // Titles must stay in the same order as the fragments, because the indicator shows title i
        // for page i.
        pageTitles.add("元音")
        pageTitles.add("辅音")
        pageTitles.add("收音")
        binding.magicIndicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // With three pages the limit is 3, so every page stays created while swiping between them.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

}
