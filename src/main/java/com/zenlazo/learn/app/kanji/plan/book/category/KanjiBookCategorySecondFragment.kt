/*
 * Lists one category's entries vertically. initView reads the category the parent put in
 * arguments, fills the adapter with its list when that list is non-empty, adds spacing and
 * attaches a click listener. A missing argument, or one of another type, leaves the list empty.
 */
package com.zenlazo.learn.app.kanji.plan.book.category

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.kanji.common.KanjiBookCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding

class KanjiBookCategorySecondFragment : BannerFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {

    /**
     * Created empty on first access; setList replaces its contents.
     */
    val listAdapter: KanjiBookCategoryAdapter by lazy {
        KanjiBookCategoryAdapter(ArrayList(), R.layout.item_wordbook_category)
    }

    override fun initView(bundle: Bundle?) {
        val category = arguments?.getSerializable("bundle_key_category") as? KanjiBookCategory
        category?.list?.let { if(it.isNotEmpty()) listAdapter.setList(category.list) }

        // The spacing rounds by adding 0.5 before truncating: at density 1.33, 16 × 1.33 = 21.28,
        // plus 0.5 is 21.78, which gives 21 px.
        mBinding.recycler.run {
            setupRecyclerView(LinearLayoutManager(this@KanjiBookCategorySecondFragment.context), listAdapter)
            // 16dp spacing converted to pixels
            addItemDecoration(SpaceItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
        }

        listAdapter.setOnItemClickListener(CollectEventListener(this, 16))
    }
}
