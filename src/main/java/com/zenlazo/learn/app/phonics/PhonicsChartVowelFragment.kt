/*
 * Shows one phonics chart list in a four-column grid with load, error and retry states. initData
 * reads the page type from the arguments, registers the load service and sets up the grid, spacing
 * and item clicks. initView observes chartsData and either fills the adapter and shows success or
 * shows the error message. onViewReady triggers the first load for that type. loadsir is lateinit,
 * so the observer relies on initData having assigned it before chartsData emits.
 */
package com.zenlazo.learn.app.phonics

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.databinding.FragmentPhonicsChartVowelBinding
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class PhonicsChartVowelFragment : BannerFragment<PhonicsChartViewModel, FragmentPhonicsChartVowelBinding>() {

    /**
     * Stays 0 when no arguments are supplied, which loads the vowel charts.
     */
    private var type = 0

    val listAdapter by lazy {
        PhonicsChartAdapter(mutableListOf(), R.layout.item_phonics_chart_vowel)
    }

    val player by lazy {
        PhonicsVoicePlayer()
    }

    private lateinit var loadsir: LoadService<Any>

    override fun initView() {
        viewModel.chartsData.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, { error ->
                loadsir.showError(error.errorMsg)
            })
        }
    }

    override fun onViewReady() {
        // Builds the list for type and publishes it (or the error) on chartsData.
        viewModel.getPhonicsChartList(type)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The player is registered as a lifecycle observer, which lets it react to this fragment's
        // lifecycle changes.
        lifecycle.addObserver(player)

        arguments?.let {
            type = it.getInt("bundle_key_type", 0)
        }

        // 状态页面
        loadsir = registerLoadService(binding.recycler) {
            // The retry callback shows loading, then requests the same type again; the observer in
            // initView swaps the state once the result arrives.
            loadsir.showLoading()
            viewModel.getPhonicsChartList(type)
        }

        val gridLayoutManager = GridLayoutManager(context, 4)
        binding.recycler.setupRecyclerView(gridLayoutManager, listAdapter)

        val spanCount = 4
        // Converts 16 dp to pixels with rounding. For example, at density 2.0 this gives 16 × 2.0
        // + 0.5 = 32.5, which truncates to 32 px. It uses the system display metrics rather than
        // the fragment's context.
        val spacing = (16.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val includeEdge = true
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
        listAdapter.setOnItemClickListener(CollectEventListener(this, 22))
    }

}
