/*
 * Shows the words of one wordbook as a paged list with pull-to-refresh and load-more. initView
 * reads the Wordbook from the arguments and gives its objectId to the view model. It also wires
 * the toolbar, the load-state wrapper, the recycler and the refresh layout. Every request goes
 * through viewModel.getListData. Each listDataState emission is passed to handleListState, which
 * updates the adapter, the load-state view and the refresh views. loadsir is lateinit and only
 * assigned in initView, so an emission handled before initView runs would throw.
 */
package com.zenlazo.learn.app.word.plan.wordbook.word

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.handleListState
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.dict.search.SearchResultAdapter
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport
import navigation.nav

class WordbookWordListFragment : BannerFragment<WordbookViewModel, FragmentListBinding>() {

    /**
     * Wraps the swipe-refresh layout so loading, empty and error pages can replace the list.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Stays null when the arguments hold no Wordbook; refresh then leaves the screen instead of
     * loading.
     */
    private var wordbook: Wordbook? = null

    val listAdapter: SearchResultAdapter by lazy { SearchResultAdapter(arrayListOf(), R.layout.item_search) }

    override fun createObserver() {
        viewModel.listDataState.observe(viewLifecycleOwner) { state ->
            LogUtil.debug("wordbook word listDataState 收到值")
            handleListState(state, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initView(bundle: Bundle?) {
        // A missing key or a value of another type leaves both wordbook and viewModel.wordbookId
        // unset.
        val cacheData = arguments?.getSerializable("bundle_key_wordbook")
        if (cacheData is Wordbook) {
            this.wordbook = cacheData
            viewModel.wordbookId = wordbook?.objectId
        }
        // Newlines in the name become spaces so the title fits one toolbar line; a null name gives
        // an empty title.
        binding.toolbar.setupToolbar(wordbook?.name?.replace("\n", " ") ?: "") {
            nav().navigateUp()
        }
        // The retry lambda reads loadsir only when it runs, which is after this assignment has
        // completed.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getListData(isRefresh = true)
        }
        // The transport makes no change to the empty page's view.
        loadsir.setCallBack(EmptyCallback::class.java, Transport { _, _ -> })
        binding.recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
        binding.recycler.apply {
            // Converts 8 dp to pixels with half-up rounding, using the system display metrics: at
            // density 2.75, 8 × 2.75 + 0.5 = 22.5, truncated to 22.
            addItemDecoration(SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            addLoadMoreView("暂时没有数据") {
                // isRefresh false asks for the next page, not the first.
                viewModel.getListData(false)
            }
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getListData(isRefresh = true)
        }
        // A tap opens the word's detail page (CollectEventListener's default branch).
        listAdapter.setOnItemClickListener(CollectEventListener(this, 20))
    }

    override fun refresh() {
        wordbook?.run {
            // The loading page appears only when the list is empty, so existing rows stay visible
            // while a refresh runs.
            if (listAdapter.data.isEmpty()) {
                loadsir.showLoading()
            }
            viewModel.getListData(isRefresh = true)
        } ?: run {
            // With no wordbook there is nothing to load, so the screen is closed.
            findNavController().navigateUp()
        }
    }
}
