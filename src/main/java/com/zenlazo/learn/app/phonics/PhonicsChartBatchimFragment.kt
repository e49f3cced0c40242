/*
 * Displays the batchim groups as a vertical list. The view model's batchimsData feeds UiState
 * values through parseState into the adapter, and a LoadService wrapped around the recycler
 * switches between loading, content and error screens. onViewReady makes the first request, and
 * the LoadService retry callback shows loading and repeats it.
 */
package com.zenlazo.learn.app.phonics

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentPhonicsChartBatchimBinding
import com.kingja.loadsir.core.LoadService
import app.state.UiState

/**
 * 发音表--收音
 */
class PhonicsChartBatchimFragment : BannerFragment<PhonicsChartViewModel, FragmentPhonicsChartBatchimBinding>() {

    /**
     * 界面状态管理者
     */
    private lateinit var loadsir: LoadService<Any>

    val player by lazy { PhonicsVoicePlayer() }

    private val listAdapter: PhonicsBatchimAdapter by lazy { PhonicsBatchimAdapter(arrayListOf(), R.layout.adapter_phonics_batchim_item) }

    override fun initView() {
        // Tied to viewLifecycleOwner so updates stop with the view; success replaces the adapter's
        // whole list before showing content, and error shows the message.
        mViewModel.batchimsData.observe(viewLifecycleOwner) { uiState: UiState<List<PhonicsChartBatchim>> ->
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
        mViewModel.getPhonicsChartBatchimList()
    }

    override fun initData(arguments: Bundle?) {
        lifecycle.addObserver(player)

        this.arguments?.let {
            it.getInt("bundle_key_type", 0)
        }

        val recycler = mBinding.recycler

        // loadsir is lateinit, so it must be assigned before the observer gets a state, or reading
        // it throws.
        loadsir = registerLoadService(recycler) {
            loadsir.showLoading()
            mViewModel.getPhonicsChartBatchimList()
        }

        recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
    }
}
