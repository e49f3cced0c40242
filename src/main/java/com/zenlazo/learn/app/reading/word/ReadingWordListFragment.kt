/*
 * Shows the word list for one article and lets the user collect the selected words. initView reads
 * the article id and mode from the arguments, then wires up the load service, paging,
 * pull-to-refresh, selection and the add button. It must run before refresh and the list observer,
 * because both use loadService. refresh loads the first batch, or closes the screen when there is
 * no id. createObserver renders list states and closes the screen once the collect request
 * succeeds.
 */
package com.zenlazo.learn.app.reading.word

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DWordCollectViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentReadingWordListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import org.json.JSONArray
import viewext.setOnClick
import viewext.visible

class ReadingWordListFragment : BannerFragment<ReadingWordListViewModel, FragmentReadingWordListBinding>() {

    /**
     * Assigned in initView. refresh and the list-state observer both depend on it.
     */
    lateinit var loadService: LoadService<Any>

    //创建一个 Adapter 的实例 listAdapter，并初始化它
    //用于管理和显示单词列表
    val listAdapter: ReadingWordListAdapter by lazy { ReadingWordListAdapter(arrayListOf(), R.layout.item_reading_word_list) }

    /**
     * 创建一个 ViewModel 的实例 collectViewModel
     * 用于管理与UI相关的数据和逻辑
     * 实现数据的收集和管理
     */
    private val collectViewModel: DWordCollectViewModel by viewModels()

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            LogUtil.debug("wordListDataState 收到值")
            // The select-all box and the add button become visible as soon as any list state
            // arrives, success or not.
            binding.chkAll.visible()
            binding.buttonAdd.visible()
            handleListState(it, listAdapter, loadService, binding.recycler, binding.swipeRefresh)
        }
        // On success the screen closes; on failure the error text is shown and the screen stays
        // open.
        collectViewModel.addResult.observe(viewLifecycleOwner) { uiState ->
            parseState(uiState, onSuccess = {
                showFragmentToast("添加成功")
                nav().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // 获取传递的参数并设置给 viewModel 的相应属性
            viewModel.articleId = it.getString("bundle_key_id", "")
            viewModel.mode = it.getInt("bundle_key_type", 0)
        }

        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
// 注册 LoadService，当标记为刷新的空布局被点击后，显示加载
        loadService = registerLoadService(binding.swipeRefresh) {
            // Retrying from the state layout shows loading and passes true, like pull-to-refresh;
            // load-more passes false.
            loadService.showLoading()
            viewModel.getWordListData(true)
        }

        // 设置 RecyclerView 的布局管理器和适配器
        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        // Converts 8 dp to pixels with rounding, using system metrics: at density 2.0 this gives
        // 8*2+0.5=16.5, so 16 px; at 2.75 it gives 22.5, so 22 px.
        binding.recycler.addItemDecoration(SpaceItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
        binding.recycler.addLoadMoreView("暂时没有数据") {
            viewModel.getWordListData(false)
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getWordListData(true)
        }

        // 设置 listAdapter 的回调
        listAdapter.setOnItemClickListener(ReadingWordListCallback(this, 0))

        // 设置 checkbox 的点击监听器
        binding.chkAll.setOnCheckedChangeListener(ReadingWordCheckListener(this, 0))

        // 设置添加按钮（button_add）的点击监听器
        binding.buttonAdd.setOnClick { // 遍历 listAdapter.data 中的每个 search 对象
            // Counts every selected item with a non-empty objectId, duplicates included. The set
            // keeps each id once, in first-seen order. A null id is skipped, since isEmpty treats
            // it as empty.
            var procCount = 0
            // 创建一个 LinkedHashSet，用于保存选中单词的 objectId
            val objIds: LinkedHashSet<String?> = LinkedHashSet<String?>()
            for (search in listAdapter.data) {
                if (search.selected && !TextUtils.isEmpty(search.objectId)) {
                    procCount++
                    objIds.add(search.objectId)
                }
            }

            //根据选中的单词数量进行判断
            if (procCount <= 0) {
                // Nothing is sent when no selected item has a usable id.
                showFragmentToast("请先选择要添加的单词～")
                return@setOnClick
            }
            //创建一个 JSONArray 对象 array，将选中的单词的 objectId 添加到数组中
            val array = JSONArray()
            for (objId in objIds) {
                array.put(objId)
            }
            // Sends the ids as a JSON array string such as ["a","b"], with an empty second
            // argument. The outcome arrives through addResult in createObserver.
            collectViewModel.patchCollect(array.toString(), "")

        }
    }

    override fun refresh() {
        // Without an article id there is nothing to load, so the screen is left.
        if(viewModel.articleId.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // The full-page loading state appears only for an empty list. Otherwise the existing rows
        // stay visible while they reload.
        if (listAdapter.data.isEmpty()) {
            loadService.showLoading()
        }
        viewModel.getWordListData(true)
    }


}
