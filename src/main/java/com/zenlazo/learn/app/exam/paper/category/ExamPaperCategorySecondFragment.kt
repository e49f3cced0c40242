/*
 * Shows the exam papers of one category, passed in the fragment arguments, as a vertical list with
 * item spacing, and sends item taps to a CollectEventListener.
 */
package com.zenlazo.learn.app.exam.paper.category

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding

class ExamPaperCategorySecondFragment: BannerFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {

    val listAdapter: ExamPaperCategoryAdapter by lazy { ExamPaperCategoryAdapter(arrayListOf(), R.layout.item_exam_paper_category) }

    override fun initView(bundle: Bundle?) {
        // The argument is read under the key bundle_key_category; if it is missing, has another
        // type, or holds a null or empty list, the adapter stays empty.
        arguments?.getSerializable("bundle_key_category")?.let {
            if(it is ExamPaperCategory) {
                if(!it.list.isNullOrEmpty()){
                    listAdapter.setList(it.list)
                }
            }
        }

        // Attaches the adapter with a vertical layout; the spacing added next turns 8 dp into
        // pixels by adding 0.5 before truncating, so density 2.0 gives 16.5 and then 16.
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        // 8dp item spacing
        binding.recycler.addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))

        listAdapter.setOnItemClickListener(CollectEventListener(this, 7))
    }
}
