/*
 * Shows one phonics chart as a four-column grid, chosen by the integer type read from the fragment
 * arguments. chartsData from the view model flows through parseState into the adapter, while a
 * LoadService over the recycler shows loading, content or error. The first request comes from
 * onViewReady and the retry callback repeats it with the same type. Tapping an item's play buttons
 * plays its sound or example sound through the lifecycle-bound player.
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
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentPhonicsChartConsonantBinding
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.state.UiState
import app.keyboard.ViewEventDispatcher

/**
 * 发音表--辅音
 */
class PhonicsChartConsonantFragment : BannerFragment<PhonicsChartViewModel, FragmentPhonicsChartConsonantBinding>() {

    /**
     * 界面状态管理者
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * 类型
     */
    var type = 0

    val player by lazy { PhonicsVoicePlayer() }

    val listAdapter: PhonicsChartAdapter by lazy { PhonicsChartAdapter(arrayListOf(), R.layout.adapter_phonics_chart_item) }

    override fun initView() {
        mViewModel.chartsData.observe(viewLifecycleOwner) { uiState: UiState<List<PhonicsChart>> ->
            parseState(uiState,
                onSuccess = { data ->
                    listAdapter.setList(data)
                    loadsir.showSuccess()
                },
                onError = { e ->
                    loadsir.showError(e.errorMsg)
                })
        }
    }

    override fun onViewReady() {
        mViewModel.getPhonicsChartList(type)
    }

    override fun initData(arguments: Bundle?) {
        lifecycle.addObserver(player)

        this.arguments?.let {
            // Missing arguments or a missing key leave type at 0; both the first load and the
            // retry use this value.
            type = it.getInt("bundle_key_type", 0)
        }

        val recycler = mBinding.recycler

        loadsir = registerLoadService(recycler) {
            loadsir.showLoading()
            mViewModel.getPhonicsChartList(type)
        }

        recycler.setupRecyclerView(GridLayoutManager(context, 4), listAdapter)
        // Converts 16dp to pixels, with +0.5f rounding to nearest: at density 2.75, 16*2.75+0.5 =
        // 44.5, truncated to 44. The span count 4 must match the GridLayoutManager above.
        recycler.addItemDecoration(GridSpacingItemDecoration(4, (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
        listAdapter.setOnItemClickListener(ViewEventDispatcher(this, 20))

        listAdapter.setOnItemChildClickListener { _, view, position ->
            val data = listAdapter.getItem(position)
            when (view.id) {
                R.id.play_voice -> {
                    // Blank paths are not passed to the player; taps on other child views are
                    // ignored.
                    if (data.audio.isNotBlank()) {
                        player.play(data.audio)
                    }
                }
                R.id.play_example_voice -> {
                    if (data.exampleAudio.isNotBlank()) {
                        player.play(data.exampleAudio)
                    }
                }
            }
        }
    }
}
