/*
 * Shows the kana answered wrongly as a list sorted by error count, backed by the errorList held in
 * the shared KanaViewModel. onViewReady loads that list, or leaves the screen when the ViewModel
 * has no data. The observers then patch rows in place: collect events update a favourite flag, and
 * saved review results raise an error count or append a new kana. After each review result the
 * list is re-sorted, and the counter, review button and empty state are refreshed. Tapping a row
 * opens the kana's details, the heart toggles collect, the text plays the sound, and the review
 * button starts a review of these errors.
 */
package com.zenlazo.learn.app.kana.list.error

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaErrorEnterStrategy
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import viewext.hide
import viewext.setOnClick
import viewext.show

class KanaErrorListFragment : BannerFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    /**
     * Activity-scoped, so collect and review events posted by other fragments of the same activity
     * reach these observers.
     */
    override val viewModel by activityViewModels<KanaViewModel>()

    val listAdapter by lazy { KanaErrorAdapter() }

    val player by lazy { PhonicsVoicePlayer() }

    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.collectEvent.observe(viewLifecycleOwner) { event ->
            if (event.success) {
                // Linear search by objectId; only the first matching row is updated and redrawn,
                // and an event for a kana not in the list is ignored.
                for (index in listAdapter.data.indices) {
                    val kana = listAdapter.data[index]
                    if (kana.objectId == event.kana.objectId) {
                        kana.collect = event.kana.collect
                        listAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                showFragmentToast(event.message)
            }
        }

        viewModel.normalReviewResult.observe(viewLifecycleOwner) { event ->
            // Only saved wrong answers count; a failed save changed no error count.
            if (!event.success) return@observe
            var found = false
            val list = listAdapter.data
            val newKana = event.review.kana

            // A kana already listed only takes the new errorTimes. An unknown kana is added both
            // to the ViewModel's errorList and to the adapter.
            val existKana = list.find { it.objectId == newKana.objectId }
            existKana?.let {
                // 存在时更新错误次数
                it.errorTimes = newKana.errorTimes
                found = true
            }
            if (!found) {
                // 新发现的错误,添加到错误列表中去
                viewModel.tupleLiveData.value?.errorList?.add(newKana)
                listAdapter.addData(newKana)
            }

            if (list.size > 1) {
                // This is an in-place sort of the adapter's own list, highest count first. The
                // sort is stable, so rows with equal counts keep their order. For example, counts
                // [1, 3, 2] become [3, 2, 1].
                list.sortWith(compareByDescending<Kana> { it.errorTimes })
            }
            // Rows may have changed position after the sort, so the whole list is redrawn rather
            // than a single item.
            listAdapter.notifyDataSetChanged()

            updateCount(listAdapter.itemCount)

            refreshLoadState()
        }
    }

    /**
     * With no data in tupleLiveData there is nothing to show, so the fragment navigates back
     * instead of rendering an empty list.
     */
    override fun onViewReady() {
        viewModel.tupleLiveData.value?.apply {
            listAdapter.setList(errorList)
            updateCount(listAdapter.itemCount)
        } ?: run {
            findNavController().navigateUp()
        }
    }

    override fun initView(bundle: Bundle?) {
        lifecycle.addObserver(player)
        loadsir = registerLoadService(binding.layoutContent) {

        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        // Converts 1dp to pixels, rounding to nearest. For example, a density of 2.75 gives 3.25,
        // which becomes 3 px. It uses the system display metrics rather than the context's.
        val px = (1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recycler.addItemDecoration(SpaceItemDecoration(px, true))
        listAdapter.setOnItemClickListener { adapter, view, position ->
            navToKanaDetail((adapter.data as MutableList<Kana>)[position].hiragana.orEmpty())
        }
        listAdapter.addChildClickViewIds(R.id.favor, R.id.textContent)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val kana = (adapter.data as MutableList<Kana>)[position]
            when (view.id) {
                R.id.favor -> viewModel.collectKana(kana)
                R.id.textContent -> player.requireKana(kana)
            }
        }
        binding.buttonReview.setOnClick {
            KanaErrorEnterStrategy().let {
                // first of the strategy's result is the kana to review. An empty result shows a
                // toast and skips navigation.
                if (it.getKanaList(viewModel.tupleLiveData.value).first.isEmpty()) {
                    showFragmentToast("没有可以复习的假名")
                    return@setOnClick
                }
                navToKanaReview(it)
            }
        }
    }

    override fun refresh() {
        refreshLoadState()
    }

    /**
     * Chooses between the empty layout and the content by item count. It runs after every saved
     * review result and on refresh.
     */
    fun refreshLoadState() {
        if (listAdapter.itemCount == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    /**
     * A count of zero clears the counter text and hides the review button. Any positive count
     * shows both.
     */
    fun updateCount(counts: Int) {
        if (counts > 0) {
            binding.textNum.text = "五十音数：$counts"
            binding.buttonReview.show()
        } else {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        }
    }

}
