/*
 * Shows kanji book categories as tabs over a ViewPager2, with one child page per category.
 * initView sets up the toolbar, wraps the pager in a load service whose retry reloads the list,
 * and binds pager and indicator to the fragments and tabTitles lists. Each successful categoryList
 * result rebuilds both lists in place and notifies pager and indicator, while an error shows its
 * message. loadsir is only assigned in initView, so the observer and refresh need that to have run
 * first.
 */
package com.zenlazo.learn.app.kanji.plan.book.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.CallbackObserver
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.visible

class KanjiBookCategoryFragment :
    BannerFragment<KanjiBookViewModel, FragmentWordbookCategoryBinding>() {

    lateinit var loadsir: LoadService<Any>

    /**
     * Passed to the pager setup and then refilled in place, so the adapter must be notified after
     * every change.
     */
    private val fragments = ArrayList<Fragment>()

    private val tabTitles = arrayListOf<String>()

    override fun createObserver() {
        mViewModel.categoryList.observe(viewLifecycleOwner, CallbackObserver({ it ->
            parseState(it!!, onSuccess = {
                fragments.clear()
                tabTitles.clear()
                for (category in it) {
                    // Each category travels serialized under the key that
                    // KanjiBookCategorySecondFragment reads back.
                    val bundle = Bundle()
                    bundle.putSerializable("bundle_key_category", category)
                    val f = KanjiBookCategorySecondFragment().apply {
                        arguments = bundle
                    }
                    // Titles come from the same list, so tab i names page i; offscreenPageLimit
                    // then equals the page count, so with 5 categories all 5 pages stay alive.
                    fragments.add(f)
                }

                tabTitles.addAll(it.map { item -> item.name })
                mBinding.divider.visible()
                mBinding.magicIndicator.visible()
                mBinding.magicIndicator.navigator?.notifyDataSetChanged()
                mBinding.viewPager.adapter?.notifyDataSetChanged()
                mBinding.viewPager.offscreenPageLimit = fragments.size
                loadsir.showSuccess()
            }, onError = { error ->
                loadsir.showError(error.errorMsg)
            })
        }, 22))
    }

    override fun initView(bundle: Bundle?) {
        mBinding.toolbar.setupToolbar("汉字书库") { nav().navigateUp() }

        loadsir = registerLoadService(mBinding.viewPager) {
            loadsir.showLoading()
            mViewModel.loadCategoryList()
        }

        // 配置ViewPager2
        mBinding.viewPager.setupFragmentPager(this, fragments, isEnable = true)
        // 绑定Viewpager2
        mBinding.magicIndicator.bindViewPager2(mBinding.viewPager, tabTitles)
    }

    override fun refresh() {
        loadsir.showLoading()
        mViewModel.loadCategoryList()
    }
}
