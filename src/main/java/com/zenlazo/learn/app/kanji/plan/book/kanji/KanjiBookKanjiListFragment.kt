/*
 * Shows the kanji of a single book and lets the user make that book the current study book.
 * initData reads the book from the arguments, copies its objectId into the view model's bookId,
 * and wires up the load service, the paged list, swipe refresh and the add-plan button. initView
 * observes viewModel.listData and passes each state to handleListState, which fills the adapter
 * and drives loadsir and the refresh views. The observer reads loadsir, which is only assigned in
 * initData, so no state may be delivered before initData has run.
 */
package com.zenlazo.learn.app.kanji.plan.book.kanji

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.CallbackDispatcher
import loadsir.EmptyStateTransport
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
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.app.kanji.search.KanjiSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarBookGrammarListBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BannerFragment
import viewext.gone
import viewext.setOnClick
import viewext.visible
import navigation.nav

class KanjiBookKanjiListFragment : BannerFragment<KanjiBookViewModel, FragmentGrammarBookGrammarListBinding>() {

    private lateinit var loadsir: LoadService<Any>

    /**
     * Starts empty with the item_dict_word row layout; handleListState fills it, and refresh
     * checks its data to decide whether to show the loading page.
     */
    val listAdapter: KanjiSearchAdapter by lazy { KanjiSearchAdapter(arrayListOf(), R.layout.item_dict_word) }

    /**
     * Stays null when the argument is missing or is not a KanjiBook; refresh then leaves the
     * screen instead of loading.
     */
    private var book: KanjiBook? = null

    override fun initView() {

        viewModel.listData.observe(viewLifecycleOwner) { listDataState ->
            LogUtil.d("kanji book kanji listDataState 收到值")
            // 收到值更新
            book?.let { book ->
                if (book.objectId == KanjiBookStore.loadBook().objectId){
                    binding.layoutAddPlan.gone()
                }else{
                    binding.layoutAddPlan.visible()
                }
            }
            handleListState(
                listDataState,
                listAdapter,
                loadsir,
                binding.recycler,
                binding.swipeRefresh,
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getSerializable("bundle_key_wordbook")?.let {
            if (it is KanjiBook) {
                book = it
                // bookId is set before any loadList call, so every request, including the first,
                // targets this book.
                viewModel.bookId = book?.objectId
            }
        }

        // Newlines in the name become spaces to keep a one-line title, so "N5\n漢字" shows as "N5
        // 漢字". A missing book gives an empty title.
        binding.toolbar.setupToolbar(book?.name?.replace("\n", " ") ?: ""){
            nav().navigateUp()
        }

        // Retry callback from the load service: it shows the loading page and reloads from the
        // first page. It can name loadsir because it only runs after the assignment is done.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.loadList(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport.NO_MSG_CENTER)

        binding.recycler.setupSwipeRecyclerView(
                LinearLayoutManager(context),
                listAdapter,
            )
        binding.recycler.addItemDecoration(
                SpaceItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )
        // false asks for the next page, while true (used by refresh and retry) restarts from the
        // first page.
        binding.recycler.addLoadMoreView("暂时没有数据") {
            viewModel.loadList(false)
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.loadList(true)
        }

        // Saving makes this the current book, then pops back to the kanji home, keeping it
        // (inclusive false).
        binding.buttonAddPlan.setOnClick {
            book?.let {
                KanjiBookStore.saveBook(it)
                nav().popBackStack(
                    R.id.kanjiCategoryFragment,
                    false
                )
            }
        }

        // Row clicks open the kanji detail (CallbackDispatcher kind 15); collect and mark do nothing here.
        listAdapter.setOnItemClickListener(CallbackDispatcher(this, 15))
    }

    override fun refresh() {
        // Without a book there is nothing to load, so the screen navigates up.
        if (book == null){
            findNavController().navigateUp()
        }else{

            // The full loading page is shown only when the list is empty, so rows that are already
            // loaded stay visible while the list reloads.
            if (listAdapter.data.isEmpty()){
                loadsir.showLoading()
            }
            viewModel.loadList(true)
        }
    }
}
