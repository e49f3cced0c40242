/*
 * Lists the word books of one category for the current plan. initView reads the category and plan
 * id from its arguments, fills the adapter, adds spacing and attaches an item click listener.
 * recitePlanResult is observed here: a success pops back to the reciteActivity destination, and a
 * failure shows a toast.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategory
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import ui.base.BannerFragment
import navigation.nav

class WordbookCategorySecondFragment :
    BannerFragment<WordbookViewModel, FragmentWordbookCategorySecondBinding>() {

    /**
     * This view model is scoped to this fragment, and ConfirmDialogCallback calls selectWordbook
     * on this same instance, so the result reaches the observer below.
     */
    val recitePlanViewModel: RecitePlanViewModel by viewModels()

    /**
     * The adapter starts with an empty list, and initView fills it from the arguments.
     */
    val listAdapter: WordbookCategoryAdapter by lazy {
        WordbookCategoryAdapter(ArrayList(), R.layout.item_wordbook_category_cover)
    }

    var planId = ""

    override fun createObserver() {
        recitePlanViewModel.recitePlanResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Passing false keeps reciteActivity on the stack and removes only the
                // destinations above it.
                this@WordbookCategorySecondFragment.nav().popBackStack(R.id.reciteActivity, false)
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            planId = this.getString("bundle_key_plan_id", "") ?: ""
            val category = this.getSerializable("bundle_key_category")
            // Anything other than a WordbookCategory with a non-empty list leaves the adapter
            // empty.
            if (category is WordbookCategory && !category.list.isNullOrEmpty()) {
                listAdapter.setList(category.list)
            }
        }

        observeModels(recitePlanViewModel)

        binding.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )
        // The 16dp spacing is rounded to pixels: at density 3.0, 16 × 3 + 0.5 = 48.5 truncates to
        // 48.
        binding.recycler.run {
            addItemDecoration(
                SpaceItemDecoration(
                    (16.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    true
                )
            )
        }

        listAdapter.setOnItemClickListener(WordbookCategoryItemListener(this@WordbookCategorySecondFragment))
    }
}
