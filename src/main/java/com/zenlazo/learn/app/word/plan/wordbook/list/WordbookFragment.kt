/*
 * Lists the wordbooks of one second-level category, which comes from the fragment arguments
 * together with an optional plan id. WordbookViewModel.loadWordbooks is called with the category's
 * objectId from three places: the load-state retry, swipe refresh and refresh(). The wordbookList
 * observer fills listAdapter, after giving each book the category's cover.
 * WordbookItemClickListener handles row taps and reads planId, listAdapter and recitePlanViewModel
 * from here. When planResult succeeds, the fragment pops back to the memory-plan dialog
 * destination.
 */
package com.zenlazo.learn.app.word.plan.wordbook.list

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

class WordbookFragment : BannerFragment<WordbookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Assigned in initView. The wordbookList observer and refresh use it, so they must not run
     * before initView, or lateinit access throws.
     */
    private lateinit var loadsir: LoadService<Any>

    val listAdapter: WordbookAdapter by lazy { WordbookAdapter(arrayListOf(), R.layout.item_dictionary) }

    private var category: WordbookCategorySecond? = null

    val recitePlanViewModel: RecitePlanViewModel by viewModels()

    /**
     * Stays empty when no plan id is passed, and the click listener then opens plan creation
     * instead of adding to a plan.
     */
    var planId = ""

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing value, or one that is not a WordbookCategorySecond, leaves category null,
            // which makes refresh navigate up.
            it.getSerializable("bundle_key_category").let { category ->
                if (category is WordbookCategorySecond) {
                    this.category = category
                }
            }
            planId = it.getString("bundle_key_plan_id", "") ?: ""
        }
        observeModels(recitePlanViewModel)

        //用分类名设置toolbar标题
        binding.toolbar.setupToolbar(category?.name ?: "") { nav().navigateUp() }

        // Retry action of the load-state view: it shows loading again, then reloads the same
        // category.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.loadWordbooks(category?.objectId ?: "")
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.loadWordbooks(category?.objectId ?: "")
        }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        listAdapter.setOnItemClickListener(WordbookItemClickListener(this))
    }

    override fun createObserver() {
        viewModel.wordbookList.observe(viewLifecycleOwner) {
            // Stops the swipe spinner on every result, whether it succeeds or fails.
            binding.swipeRefresh.isRefreshing = false
            // Each book gets the category's cover, or an empty string if category is null, before
            // setList replaces the adapter's rows.
            parseState(it, { item ->
                item.forEach { wordbook ->
                    wordbook.cover = category?.cover ?: ""
                }
                listAdapter.setList(item)
                loadsir.showSuccess()
            }, { error ->
                loadsir.showError(error.errorMsg)
            })
        }
        recitePlanViewModel.planResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // The book was added to the plan, so the fragment pops back to the memory-plan
                // dialog and keeps that dialog on the stack (inclusive is false).
                nav().popBackStack(R.id.widget_dialog_memory_plan, false)
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }
    }

    override fun refresh() {
        // Without a category there is nothing to load, so the fragment leaves the screen.
        if (category == null) {
            findNavController().navigateUp()
            return
        }
        // The full loading state appears only while the list is empty; otherwise the reload
        // happens behind the rows already shown.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.loadWordbooks(category?.objectId ?: "")
    }
}
