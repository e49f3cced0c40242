/*
 * Shows word book categories as tabs. initView binds the view pager and indicator once to the
 * fragments and titles lists, and each categoryResult success rebuilds those lists in place and
 * notifies both views. Every tab is a WordbookCategorySecondFragment whose arguments carry its
 * category and the plan id. A load service over the pager shows the loading, error and success
 * states, and both its retry and refresh call loadCategories.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import viewext.visible
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BannerFragment
import navigation.nav

class WordbookCategoryFragment : BannerFragment<WordbookViewModel, FragmentWordbookCategoryBinding>() {

    lateinit var loadsir: LoadService<Any>
    /**
     * The pager is bound to this list by reference in initView, so it is changed in place and
     * never replaced; titles works the same way.
     */
    val fragments = arrayListOf<Fragment>()
    val titles: ArrayList<String> = arrayListOf()
    var planId = ""

    override fun createObserver() {
        mViewModel.categoryResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { categories ->
                fragments.clear()
                titles.clear()
                for (item in categories) {
                    val bundle = Bundle()
                    bundle.putSerializable("bundle_key_category", item)
                    bundle.putString("bundle_key_plan_id", planId)
                    val fragment = WordbookCategorySecondFragment()
                    fragment.arguments = bundle
                    fragments.add(fragment)
                }
                // Titles are added in category order, so title i names fragment i.
                titles.addAll(categories.map { it.name })

                binding.run {
                    divider.visible()
                    magicIndicator.visible()
                    magicIndicator.navigator.notifyDataSetChanged()
                    viewPager.adapter?.notifyDataSetChanged()
                    // ViewPager2 rejects limits below 1 other than its default, so an empty
                    // category list would throw without coerceAtLeast; with 4 categories, all 4
                    // pages stay alive.
                    viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                }
                loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This is read here because every child bundle built in createObserver copies this value.
        planId = arguments?.getString("bundle_key_plan_id", "") ?: ""
        binding.run {
            toolbar.setNavigationClickListener {
                this@WordbookCategoryFragment.nav().navigateUp()
            }
            // The retry lambda reads loadsir, so it only works after this assignment has finished.
            loadsir = registerLoadService(viewPager) {
                loadsir.showLoading()
                mViewModel.loadCategories()
            }
            viewPager.setupFragmentPager(
                this@WordbookCategoryFragment,
                fragments,
                true
            )
            magicIndicator.bindViewPager2(viewPager, titles, false)
        }
    }

    override fun refresh() {
        loadsir.showLoading()
        mViewModel.loadCategories()
    }
}
