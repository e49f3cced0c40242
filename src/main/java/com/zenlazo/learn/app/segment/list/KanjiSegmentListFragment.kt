/*
 * Shows the token list of a Segment passed in the fragment arguments and lets the user add
 * selected words to a collection. initView reads the argument and wires the list, toolbar and
 * buttons. refresh fills the adapter, or navigates back when there is nothing to show. The add
 * button posts the selected word ids as a JSON array through collectViewModel, and createObserver
 * closes the screen once that succeeds.
 */
package com.zenlazo.learn.app.segment.list

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import app.listener.CallbackDispatcher
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DWordCollectViewModel
import com.zenlazo.learn.app.dict.detail.CheckChangeHandler
import com.zenlazo.learn.app.segment.Segment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentReadingWordListBinding
import navigation.nav
import org.json.JSONArray
import viewext.setOnClick
import viewext.show

/**
 * Desc 分词
 */
class KanjiSegmentListFragment : BannerFragment<BaseViewModel, FragmentReadingWordListBinding>() {

    // 分词信息
    var segment: Segment? = null

    /**
     * Starts empty; refresh later replaces its data with the segment's list.
     */
    val listAdapter by lazy { SegmentAdapter(ArrayList(), R.layout.item_reading_word_cloud) }

    val collectViewModel: DWordCollectViewModel by viewModels()

    override fun initView(bundle: Bundle?) {
        arguments?.let {
            // Any value that is not a Segment is ignored, leaving segment null, which makes
            // refresh navigate up.
            it.getSerializable("bundle_key_segment")?.let {
                if (it is Segment) {
                    segment = it
                }
            }
        }

        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        binding.recycler.run {
            setupSwipeRecyclerView(LinearLayoutManager(this@KanjiSegmentListFragment.context), listAdapter)
            // Converts 8 dp to pixels and rounds: at density 2.0, 8*2+0.5 = 16.5, which truncates
            // to 16.
            addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
        }

        // 下拉刷新
        binding.swipeRefresh.setupSwipeRefresh {
            // Pull-to-refresh only stops the spinner; nothing is reloaded.
            binding.swipeRefresh.isRefreshing = false
        }

        listAdapter.setOnItemClickListener(CallbackDispatcher(this, 19))
        binding.chkAll.setOnCheckedChangeListener(CheckChangeHandler(this, 4))

        binding.buttonAdd.setOnClick {
            val list = listAdapter.data
            var wordCount = 0
            // Held in a set, so a word id shared by several selected rows is sent once, while
            // wordCount still counts each row.
            val wordIds = mutableSetOf<String>()
            list.forEach {
                if (it.selected && !TextUtils.isEmpty(it.wordId)) {
                    wordCount++
                    wordIds.add(it.wordId)
                }
            }

            // No selected row has a non-empty id, so a hint is shown and no request is made.
            if (wordCount <= 0) {
                showFragmentToast("请先选择要添加的单词～")
                return@setOnClick
            }

            val jsonArray = JSONArray()
            wordIds.forEach {
                jsonArray.put(it)
            }

            // The ids go as a JSON array string such as ["a","b"], with an empty second argument.
            collectViewModel.patchCollect(jsonArray.toString(), "")
        }
    }

    override fun createObserver() {
        // dword collection
        collectViewModel.addResult.observe(viewLifecycleOwner) {
            parseState(it, {
                showFragmentToast("添加成功")
                // The screen closes right after the success toast.
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun refresh() {
        val seg = segment
        // A null segment, a null list or an empty list all lead back to the previous screen.
        if (null == seg || null == seg.list || seg.list?.isEmpty() == true) {
            findNavController().navigateUp()
        } else {
            binding.buttonAdd.show()
            binding.chkAll.show()

            listAdapter.setList(seg.list)
        }
    }
}
