/*
 * Lists the collected kana, taking its data from the KanaViewModel shared with the activity.
 * onViewReady copies collectList from tupleLiveData into the adapter, or leaves the page if there
 * is no value yet. collectEvent then keeps the rows in sync: it updates the row of a kana that is
 * already listed, or inserts a new kana in order of no. Tapping a row or its text plays the kana
 * through player. Tapping the icon sends a collect request whose result returns through
 * collectEvent. The item count decides both the load state and whether the review button is shown.
 */
package com.zenlazo.learn.app.kana.list.collect

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaCollectEnterStrategy
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import viewext.setOnClick
import viewext.gone
import viewext.visible

/**
 * 收藏列表
 */
class KanaCollectListFragment : BannerFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    /**
     * Scoped to the activity, so collect results from any page that uses this view model reach
     * this list.
     */
    val kanaViewModel: KanaViewModel by activityViewModels()

    override fun createObserver() {
        kanaViewModel.collectEvent.observe(viewLifecycleOwner) {
            if (it.success) {
                val collectedKana = it.kana
                // 已在列表中则只更新收藏状态，否则按序号插入
                var updated = false
                // Matches rows by objectId. A listed kana only has its collect flag replaced and
                // its row redrawn, so it stays in the list with the icon changed.
                for (index in listAdapter.data.indices) {
                    val data = listAdapter.data[index]
                    if (data.objectId == collectedKana.objectId) {
                        data.collect = collectedKana.collect
                        listAdapter.notifyItemChanged(index)
                        updated = true
                        break
                    }
                }
                if (!updated) {
                    // Also adds the kana to the shared collectList. This step is skipped when
                    // tupleLiveData has no value.
                    kanaViewModel.tupleLiveData.value?.collectList?.add(collectedKana)
                    // Counts the rows whose no is smaller. For rows numbered 1, 3 and 7, a kana
                    // with no 5 gets index 2 and lands between 3 and 7. A kana with an equal no
                    // goes before the existing row.
                    var insertIndex = 0
                    for (data in listAdapter.data) {
                        if (collectedKana.no > data.no) {
                            insertIndex += 1
                        }
                    }
                    listAdapter.addData(insertIndex, collectedKana)
                }
                updateReviewButton(listAdapter.itemCount)
                updateLoadState()
            } else {
                showFragmentToast(it.message)
            }
        }
    }

    override fun onViewReady() {
        // Without loaded data there is nothing to show, so the page navigates up.
        kanaViewModel.tupleLiveData.value?.let {
            listAdapter.setList(it.collectList)
            updateReviewButton(listAdapter.itemCount)
        } ?: run { findNavController().navigateUp() }
    }

    /**
     * Assigned in initView, which must run before updateLoadState uses it.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Registered as a lifecycle observer in initView.
     */
    val player by lazy { PhonicsVoicePlayer() }

    val listAdapter by lazy { KanaCollectAdapter(arrayListOf(), R.layout.kana_collect_item) }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)
        loadsir = registerLoadService(binding!!.layoutContent) {}
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        binding!!.recycler.setupRecyclerView(
            manager = LinearLayoutManager(context),
            bindAdapter = listAdapter,
        )
        binding!!.recycler.addItemDecoration(
            SpaceItemDecoration((1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )
        listAdapter.apply {
            setOnItemClickListener { _, _, position ->
                player.requireKana(data[position])
            }
            addChildClickViewIds(R.id.imageCollect, R.id.textContent)
            setOnItemChildClickListener { _, view, position ->
                val kana = data[position]
                when (view.id) {
                    // The list does not change here; it updates when the result arrives through
                    // collectEvent.
                    R.id.imageCollect -> kanaViewModel.collect(kana)
                    R.id.textContent -> player.requireKana(kana)
                }
            }
        }
        binding!!.buttonReview.setOnClick {
            val enterStrategy = KanaCollectEnterStrategy()
            // The first element of the pair is the kana list to review. If it is empty, a toast is
            // shown and the page does not navigate.
            if (enterStrategy.getKanaList(kanaViewModel.tupleLiveData.value).first.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
                return@setOnClick
            }
            navToKanaReview(enterStrategy)
        }
    }

    override fun refresh() {
        updateLoadState()
    }

    private fun updateLoadState() {
        // An empty adapter shows the EmptyCallback page; any item shows the list.
        if (listAdapter.itemCount == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    private fun updateReviewButton(count: Int) {
        // With no items the count text is cleared and the review button is hidden.
        if (count <= 0) {
            binding!!.textNum.text = ""
            binding!!.buttonReview.gone()
        } else {
            binding!!.textNum.text = "五十音数：$count"
            binding!!.buttonReview.visible()
        }
    }
}
