/*
 * Shows the learned kana list. It is seeded in onViewReady from tupleLiveData on the
 * activity-scoped KanaViewModel, then kept in step by three observers registered in initView.
 * Collect results patch a row's collect flag in place, while kana and review results remove rows
 * marked easy or insert new rows ordered by no. After such changes the count label and the LoadSir
 * empty or success state are refreshed. Taps go to KanaLearnedClickListener, which calls back into
 * viewModel, player and listAdapter.
 */
package com.zenlazo.learn.app.kana.list.learned

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.explore.CallbackObserver
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import app.callback.CallbackRouter
import loadsir.EmptyStateTransport

/**
 * 已学五十音列表
 */
class KanaLearnedListFragment : BannerFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {
    /**
     * Assigned in initData, so refresh and updateLoadState must not run before it.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * The same instance is shared with any fragment of the host activity that requests it.
     */
    override val viewModel by activityViewModels<KanaViewModel>()
    val player by lazy { PhonicsVoicePlayer() }
    val listAdapter by lazy {
        KanaLearnedAdapter(mutableListOf(), R.layout.kana_cell)
    }

    override fun initView() {
        viewModel.collectEvent.observe(viewLifecycleOwner, CallbackObserver({ result ->
            if (result.success) {
                // Matches rows by objectId and updates only the first match. If no row matches,
                // nothing changes.
                for (i in 0 until  listAdapter.data.size) {
                    val kana = listAdapter.data[i]
                    if (kana.objectId == result.kana.objectId) {
                        kana.collect = result.kana.collect
                        listAdapter.notifyItemChanged(i)
                        break
                    }
                }
            } else {
                this@KanaLearnedListFragment.showFragmentToast(result.message)
            }
        }, 12))

        // A kana marked easy leaves this list. Any other result not listed yet is inserted in its
        // ordered place.
        // The count and the empty state are refreshed either way.
        viewModel.kanaLiveData.observe(viewLifecycleOwner, CallbackObserver({ result ->
            if (result.success) {
                val target = result.kana
                if (target.easy == 1) {
                    removeKana(target)
                } else if (listAdapter.data.none { it.objectId == target.objectId }) {
                    // 插入位置为编号小于目标的条目数
                    val i = listAdapter.data.count {
                        target.no > it.no
                    }
                    listAdapter.addData(i, target)
                }
                updateCount(listAdapter.itemCount)
                updateLoadState()
            } else {
                this@KanaLearnedListFragment.showFragmentToast(result.message)
            }
        }, 11))

        // Review results only remove rows. A reviewed kana not marked easy is ignored, and
        // failures show no toast here.
        viewModel.reviewEasyLiveData.observe(viewLifecycleOwner, CallbackObserver({ result ->
            if (result.success) {
                val target = result.review.kana
                if (target.easy == 1) {
                    removeKana(target)
                    updateCount(listAdapter.itemCount)
                    updateLoadState()
                }
            }
        }, 4))
    }

    override fun onViewReady() {
        // Without the tuple there is nothing to show, so the fragment navigates up and skips the
        // rest of the setup.
        val data = viewModel.tupleLiveData.value ?: run {
            findNavController().navigateUp()
            return
        }
        // Only the count label is updated here; the load state waits for refresh or an observer.
        listAdapter.setNewInstance(data.learnedList)
        updateCount(listAdapter.itemCount)
    }

    override fun initData(bundle: Bundle?) {
        lifecycle.addObserver(player)
        loadsir = registerLoadService(binding.layoutContent) {
        }
        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(11))
        // 初始化 RecyclerView
        binding.recycler.apply {
            setupRecyclerView(LinearLayoutManager(this@KanaLearnedListFragment.context), listAdapter)
            addItemDecoration(
                SpaceItemDecoration(
                    (1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    true
                )
            )
        }
        listAdapter.apply {
            setOnItemClickListener(CallbackRouter(this@KanaLearnedListFragment, 23))
            // Only these ids reach the child click listener; taps elsewhere on the row go to the
            // item click listener.
            addChildClickViewIds(
                R.id.ivCollection,
                R.id.tvText,
                R.id.btnMinus
            )
            setOnItemChildClickListener(KanaLearnedClickListener(this@KanaLearnedListFragment))
        }
    }

    override fun refresh() {
        updateLoadState()
    }

    fun removeKana(kana: Kana) {
        for (i in 0 until listAdapter.data.size) {
            val o = listAdapter.data[i]
            if (o.objectId == kana.objectId) {
                listAdapter.removeAt(i)
                break
            }
        }
    }

    fun updateLoadState() {
        if (listAdapter.itemCount == 0) loadsir.showEmpty() else loadsir.showSuccess()
    }

    fun updateCount(count: Int) {
        // Zero or a negative count blanks the label instead of showing a count.
        if (count <= 0) {
            binding.textNum.text = ""
        } else {
            binding.textNum.text = "五十音数：$count"
        }
    }
}
