/*
 * Shows the kana from the shared view model's tuple easyList in a list, and keeps that list in
 * step with three live-data streams from the activity-scoped KanaViewModel. onViewReady seeds the
 * adapter from tupleLiveData, or navigates up when that value is null. createObserver then patches
 * single rows as collect flags, easy values and review results arrive. insertSorted, updateCount
 * and updateLoadState are the shared helpers the update paths call, so the count label and the
 * empty or success state follow the adapter's rows. loadsir is assigned in initData and is read by
 * updateLoadState.
 */
package com.zenlazo.learn.app.kana.list.easy

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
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
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService

class KanaEasyListFragment : BannerFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {
    lateinit var loadsir: LoadService<Any>
    /**
     * activityViewModels shares this instance with the host activity, so events posted there from
     * other screens reach this list.
     */
    override val viewModel: KanaViewModel by activityViewModels()
    /**
     * Starts empty; onViewReady fills it, and every later row change goes through its data list.
     */
    val listAdapter: KanaListAdapter by lazy { KanaListAdapter(arrayListOf(), R.layout.item_kana_easy) }
    /**
     * Registered as a lifecycle observer in initData and plays the kana of a tapped row.
     */
    val player: PhonicsVoicePlayer by lazy { PhonicsVoicePlayer() }

    override fun createObserver() {
        // Only the first row with a matching objectId gets the new collect flag and is redrawn; no
        // match leaves the list unchanged.
        viewModel.collectEvent.observe(viewLifecycleOwner) { (ok, data, msg) ->
            if (ok) {
                for (i in 0 until listAdapter.data.size) {
                    if (listAdapter.data[i].objectId == data.objectId) {
                        listAdapter.data[i].collect = data.collect
                        listAdapter.notifyItemChanged(i)
                        break
                    }
                }
            } else {
                showFragmentToast(msg)
            }
        }
        viewModel.kanaLiveData.observe(viewLifecycleOwner) { (ok, data, msg) ->
            if (ok) {
                // When easy is 0 the matching row is removed; any other value inserts
                // the kana in order unless a row with the same objectId is already present.
                if (data.easy == 0) {
                    for (i in 0 until listAdapter.data.size) {
                        if (listAdapter.data[i].objectId == data.objectId) {
                            listAdapter.removeAt(i)
                            break
                        }
                    }
                } else if (listAdapter.data.none { it.objectId == data.objectId }) {
                    insertSorted(data)
                }
                // Runs after either branch, even when nothing changed, so removing the last row
                // switches to the empty view.
                updateCount(listAdapter.itemCount)
                updateLoadState()
            } else {
                showFragmentToast(msg)
            }
        }
        // Review results only ever add rows: a kana whose easy is 0 is not removed here, and
        // failures are dropped without a toast.
        viewModel.reviewEasyLiveData.observe(viewLifecycleOwner) { (ok, data) ->
            if (ok) {
                val kana = data.kana
                if (kana.easy != 0) {
                    // Already in the list: nothing to add
                    for (i in 0 until listAdapter.data.size) {
                        if (listAdapter.data[i].objectId == kana.objectId) {
                            // Leaves only this lambda, so count and load state are not touched for
                            // a duplicate.
                            return@observe
                        }
                    }
                    insertSorted(kana)
                    updateCount(listAdapter.itemCount)
                    updateLoadState()
                }
            }
        }
    }

    override fun onViewReady() {
        // Read once; later changes to tupleLiveData are not observed here.
        val kanaTuple = viewModel.tupleLiveData.value
        if (kanaTuple != null) {
            listAdapter.setList(kanaTuple.easyList)
            updateCount(listAdapter.itemCount)
            return
        }
        // Without a tuple there is nothing to list, so the fragment pops itself off the navigation
        // stack.
        findNavController().navigateUp()
    }

    override fun initData(bundle: Bundle?) {
        lifecycle.addObserver(player)
        // No reload action on retry
        loadsir = registerLoadService(binding.layoutContent) {}
        loadsir.setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            val textEmpty = view.findViewById<TextView>(R.id.text_empty)
            textEmpty.setText(R.string.text_empty_hint)
        }
        binding.recycler.apply {
            setupRecyclerView(LinearLayoutManager(this@KanaEasyListFragment.context), listAdapter)
            addItemDecoration(
                SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
            listAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    player.requireKana(data[position])
                }
                addChildClickViewIds(R.id.image_star, R.id.text_en, R.id.image_play)
                setOnItemChildClickListener { _, view, position ->
                    val kana = data[position]
                    // image_play plays the sound; image_star and text_en both open the edit path.
                    when (view.id) {
                        R.id.image_play -> player.requireKana(kana)
                        else -> viewModel.newEdit(kana)
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Only re-evaluates empty versus success from the current rows; no data is reloaded.
        updateLoadState()
    }

    // Inserts the kana after every item with a smaller number
    fun insertSorted(kana: Kana) {
        var insertPosition = 0
        for (i in 0 until listAdapter.data.size) {
            val item = listAdapter.data[i]
            // Equal numbers are not counted, so the new kana lands before existing ones with the
            // same no. With nos 1, 3, 5 and a new 4, two rows are smaller, so it goes in at index
            // 2.
            if (kana.no > item.no) {
                insertPosition++
            }
        }
        listAdapter.addData(insertPosition, kana)
    }

    fun updateLoadState() {
        if (listAdapter.itemCount == 0) {
            loadsir.showEmpty()
            return
        }
        loadsir.showSuccess()
    }

    fun updateCount(size: Int) {
        // A zero or negative size clears the label rather than showing 0.
        if (size <= 0) {
            binding.textNum.text = ""
        } else {
            binding.textNum.text = "五十音数：$size"
        }
    }

}
