/*
 * Shows the kana still to learn, taken from the activity-shared KanaViewModel, and keeps the list
 * in step with that model's results. onViewReady fills the adapter from the model's tuple, or
 * leaves the screen when there is none. initData wires the player, the load service, the recycler
 * and the click listeners. The two observers set up in initView patch rows by objectId: collect
 * results update a row in place, and easy results remove it. Both the child click listener and the
 * observers read the adapter's data list directly.
 */
package com.zenlazo.learn.app.kana.list.not

import android.content.res.Resources
import android.os.Bundle
import android.widget.RelativeLayout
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
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedAdapter
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import app.keyboard.ViewEventDispatcher
import loadsir.EmptyStateTransport

class KanaNotLearnListFragment : BannerFragment<BaseViewModel,FragmentKanaLearnedListBinding>() {

    /**
     * Created on first use; initData registers it as a lifecycle observer, and the child click
     * listener plays kana through it.
     */
    val player:PhonicsVoicePlayer by lazy { PhonicsVoicePlayer() }

    /**
     * Starts empty and is filled in onViewReady; the observers and the child listener index this
     * adapter's data.
     */
    val listAdapter: KanaLearnedAdapter by lazy { KanaLearnedAdapter(ArrayList(),R.layout.item_kana_list_learned) }

    /**
     * Being activity-scoped, the model shares tupleLiveData with the activity, and results of
     * collect and markEasy come back through it.
     */
    override val viewModel: KanaViewModel by activityViewModels()

    /**
     * Assigned in initData; refreshEmptyState reads it, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        // The first row with a matching objectId takes the new collect flag, and only that row is
        // redrawn; if no row matches, nothing changes.
        viewModel.collectEvent.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                val kanaBean = result.kana
                for (index in 0 until listAdapter.data.size){
                    val item = listAdapter.data[index]
                    if (item.objectId == kanaBean.objectId){
                        item.collect = kanaBean.collect
                        listAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                showFragmentToast(result.message)
            }
        }

        viewModel.kanaLiveData.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                val kanaBean = result.kana
                // An easy kana no longer belongs in this list, so its row is removed. For example,
                // with 5 rows one removal leaves 4, and the label becomes "五十音数：4".
                if (kanaBean.easy == 1) {
                    for (index in 0 until listAdapter.data.size) {
                        val item = listAdapter.data[index]
                        if (item.objectId == kanaBean.objectId) {
                            listAdapter.removeAt(index)
                            break
                        }
                    }
                }
                // Count and empty state are refreshed even when no row was removed; removing the
                // last row clears the label and shows the empty view.
                showCount(listAdapter.itemCount)
                refreshEmptyState()
            } else {
                showFragmentToast(result.message)
            }
        }
    }

    override fun onViewReady() {
        val kanaTuple = viewModel.tupleLiveData.value
        // With no tuple there is nothing to list, so the screen navigates back.
        if (kanaTuple != null) {
            listAdapter.setList(kanaTuple.notLearnList)
            showCount(listAdapter.itemCount)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)
        val layoutContent: RelativeLayout = binding.layoutContent
        loadsir = registerLoadService(layoutContent, {

        })
        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(12))
        binding.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )
        // 1dp divider spacing
        binding.recycler.addItemDecoration(
            SpaceItemDecoration(
                (1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                true
            )
        )
        val adapter = listAdapter
        adapter.setOnItemClickListener(ViewEventDispatcher(this, 12))
        // child views whose clicks are delivered to the child click listener
        adapter.addChildClickViewIds(R.id.item_collect, R.id.item_speaker_iv, R.id.item_easy_layout)
        // Only the three ids registered above reach this listener, matching its when branches.
        adapter.setOnItemChildClickListener(KanaNotLearnItemChildClickListener(this))
    }

    override fun refresh() {
        refreshEmptyState()
    }

    fun refreshEmptyState(){
        // An empty adapter switches the load service to its empty callback; otherwise the list
        // content is shown.
        if (listAdapter.itemCount == 0){
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    fun showCount(count:Int){
        // A zero or negative count clears the label instead of showing 0.
        if (count<=0){
            binding.textNum.text = ""
        }else{
            binding.textNum.text = "五十音数：$count"
        }
    }

}
