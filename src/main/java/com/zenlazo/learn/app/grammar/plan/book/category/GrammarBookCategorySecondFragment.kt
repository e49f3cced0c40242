/*
 * Lists the second-level entries of one grammar category, which arrive as a serialized argument.
 * initData reads the category from the arguments, fills the lazily created adapter, and then
 * attaches it to a vertical recycler with spacing between items and a click dispatcher.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.grammar.common.GrammarBookCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import app.keyboard.ViewEventDispatcher

class GrammarBookCategorySecondFragment : BannerFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {

    /**
     * The adapter starts empty and is created on first access, so the arguments step and the
     * recycler setup in initData share the same instance.
     */
    val listAdapter: GrammarBookCategorySecondAdapter by lazy {
        GrammarBookCategorySecondAdapter(arrayListOf(), R.layout.adapter_grammarbook_list_item)
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            val category = bundle.getSerializable("bundle_key_category")
            // A missing argument, a value of another type, or a null or empty list leaves the
            // adapter empty instead of failing.
            if(category is GrammarBookCategory && !category.list.isNullOrEmpty()) {
                listAdapter.setList(category.list)
            }
        }
        // The spacing rounds 16dp to whole pixels using the system display density. At a density
        // of 1.22, 16 × 1.22 = 19.52, and adding 0.5 gives 20.02, which truncates to 20.
        mBinding.recycler.apply {
            setupRecyclerView(
                LinearLayoutManager(this@GrammarBookCategorySecondFragment.context),
                listAdapter
            )
            // 16dp spacing, converted to pixels
            addItemDecoration(SpaceItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
            listAdapter.setOnItemClickListener(ViewEventDispatcher(this@GrammarBookCategorySecondFragment, 8))
        }
    }
}
