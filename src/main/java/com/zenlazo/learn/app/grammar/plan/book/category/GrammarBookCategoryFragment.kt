/*
 * Shows grammar book categories as swipeable tabs, with one child list page per category. initData
 * sets up the toolbar, the load-state wrapper, the pager and the tab indicator over the shared
 * fragments and titles lists. The categories observer refills those lists on success and then
 * notifies both views. A failure shows an error state instead. A retry from the error view and
 * refresh both show loading and ask the view model to load again.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.grammar.common.GrammarBookCategory
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import app.state.UiState

class GrammarBookCategoryFragment: BannerFragment<GrammarBookViewModel, FragmentWordbookCategoryBinding>() {

    /**
     * This must be assigned in initData before any category state reaches the observer, because
     * reading an unset lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * fragments and titles are index-aligned: page i shows the category whose name is titles[i].
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    override fun onBindViewClick() {
        mViewModel.categoriesLiveData.observe(viewLifecycleOwner, CallbackObserver<UiState<ArrayList<GrammarBookCategory>>>({
            parseState(it, { list ->
                fragments.clear()
                titles.clear()
                list.forEach { category ->
                    val bundle = Bundle()
                    // GrammarBookCategorySecondFragment reads the category back under this same
                    // key, so the two strings must stay equal.
                    bundle.putSerializable("bundle_key_category", category)
                    val fragment = GrammarBookCategorySecondFragment()
                    fragment.arguments = bundle
                    fragments.add(fragment)
                }
                titles.addAll(list.map { category -> category.name })

                mBinding.magicIndicator.navigator.notifyDataSetChanged()
                mBinding.viewPager.adapter?.notifyDataSetChanged()
                // ViewPager2 rejects a limit of 0, so an empty category list still gets a limit of
                // 1. Five categories give a limit of 5, which keeps every page alive once created.
                mBinding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)

                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }, 0))
    }

    override fun initData(savedInstanceState: Bundle?)  = with(mBinding){
        toolbar.setupToolbar("语法书库", { nav().navigateUp() })
        // This lambda runs on a retry from the load-state view and repeats the steps in refresh.
        loadsir = registerLoadService(viewPager) {
            loadsir.showLoading()
            mViewModel.loadCategories()
        }
        // 初始化 Viewpager
        viewPager.setupFragmentPager(this@GrammarBookCategoryFragment, fragments, isEnable = true)
        // 初始化 Magic Indicator
        magicIndicator.bindViewPager2(viewPager, titles)
    }

    override fun refresh() {
        loadsir.showLoading()
        mViewModel.loadCategories()
    }
}
