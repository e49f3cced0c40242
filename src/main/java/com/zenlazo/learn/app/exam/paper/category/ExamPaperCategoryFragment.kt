/*
 * Shows exam paper categories as tabs over a ViewPager2, with one ExamPaperCategorySecondFragment
 * page per category. initView must run first: it assigns loadsir and binds the indicator to
 * categoryTitles, and the observer and showLoading both use these. Initial loads and retries allow
 * the five-day cache, while the refresh button forces a network fetch. While a load is running,
 * the tabs and divider stay hidden, and they are shown again only after a successful result.
 */
package com.zenlazo.learn.app.exam.paper.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupFragmentPager
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.common.ext.parseState
import viewext.hide
import viewext.setOnClick
import viewext.show
import com.zenlazo.learn.common.ext.util.LogUtil
import navigation.nav
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BannerFragment

class ExamPaperCategoryFragment : BannerFragment<ExamPaperViewModel, FragmentWordbookCategoryBinding>() {

    /**
     * This is assigned in initView, so any code that touches it before that throws.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * This is the list passed to bindViewPager2. The observer replaces its contents in place and
     * then calls notifyDataSetChanged.
     */
    val categoryTitles = ArrayList<String>()

    override fun createObserver() {
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            binding.run {
                parseState(it, {
                    categoryTitles.run {
                        clear()
                        // A null category list produces no tabs.
                        addAll(it.orEmpty().map { it.name })
                    }
                    magicIndicator.navigator.notifyDataSetChanged()
                    val list = mutableListOf<Fragment>().apply {
                        it.orEmpty().forEach {
                            val bundle = Bundle()
                            // Each page receives its whole category object, serialized under this
                            // key.
                            bundle.putSerializable("bundle_key_category", it)
                            val fragment = ExamPaperCategorySecondFragment()
                            fragment.arguments = bundle
                            add(fragment)
                        }
                    }
                    viewPager.setupFragmentPager(this@ExamPaperCategoryFragment, list, true)
                    // Keeps every page alive. The floor of 1 applies because ViewPager2 rejects a
                    // limit of 0, which is what a category list with no entries would otherwise
                    // give.
                    viewPager.offscreenPageLimit = list.size.coerceAtLeast(1)
                    divider.show()
                    magicIndicator.show()
                    loadsir.showSuccess()
                }, {
                    // On failure the tabs and divider stay hidden, and the load view shows the
                    // error message.
                    loadsir.showError(it.errorMsg)
                })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setupToolbar("试题题库") {
                nav().navigateUp()
            }

            // Retrying from the load view allows the cached categories.
            loadsir = registerLoadService(viewPager) {
                showLoading()
                viewModel.getExamPaperCategory(true)
            }
            magicIndicator.bindViewPager2(viewPager, categoryTitles)
            buttonRefresh.show()
            buttonRefresh.setOnClick {
                // The indicator is shown only after a successful load, so the tap is ignored while
                // it is GONE.
                if (magicIndicator.visibility == View.GONE) {
                    return@setOnClick
                }
                LogUtil.log("开始刷新试卷")
                // Passing false skips the five-day cache and always fetches from the network.
                viewModel.getExamPaperCategory(false)
                showLoading()
            }
        }
    }

    override fun refresh() {
        showLoading()
        viewModel.getExamPaperCategory(true)
    }

    /**
     * Hides the tabs and divider so that stale tabs are not shown beside the loading view.
     */
    fun showLoading() {
        binding.run {
            divider.hide()
            magicIndicator.hide()
            loadsir.showLoading()
        }
    }
}
