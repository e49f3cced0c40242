/*
 * Lists the books of one second-level category and opens a chosen book's kanji list. initData
 * reads the category, then wires the load service, swipe refresh and list. Both refresh and retry
 * call loadBookList with the category's objectId. initView observes bookListState, marks the saved
 * current book, copies the category cover onto each book, and replaces the adapter's data. A row
 * tap passes the book under "bundle_key_wordbook", the key KanjiBookKanjiListFragment reads.
 */
package com.zenlazo.learn.app.kanji.plan.book.list

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BannerFragment
import navigation.nav

class KanjiBookFragment : BannerFragment<KanjiBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Null when the argument is missing or of another type; loads then send "" as the id, and
     * refresh navigates up.
     */
    private var category: KanjiBookCategorySecond? = null

    private lateinit var loadsir: LoadService<Any>

    val listAdapter: BookListAdapter by lazy { BookListAdapter(arrayListOf(), R.layout.item_fragment_dict_user_book) }

    override fun initView() {
        viewModel.bookListState.observe(viewLifecycleOwner) {
            // 收到值更新
            binding.swipeRefresh.isRefreshing = false
            parseState(
                it,
                {
                    val localBook = KanjiBookStore.loadBook()
                    // map is used only for its side effects: it changes the books in place and its
                    // result is dropped. learning is only ever set to true here, so a book that
                    // does not match keeps the value it arrived with.
                    it.map {
                        if (it.objectId == localBook.objectId) {
                            it.learning = true
                        }
                        // Every book gets the category's cover, or "" when there is no category.
                        it.cover = category?.cover ?: ""
                    }
                    // The whole list is replaced on each load; this screen does no paging.
                    listAdapter.setNewInstance(it)
                    loadsir.showSuccess()
                },
                {
                    loadsir.showError(it.errorMsg)
                }
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getSerializable("bundle_key_category")?.let {
            if (it is KanjiBookCategorySecond) {
                category = it
            }
        }

        binding.toolbar.setupToolbar(category?.name ?: ""){
            nav().navigateUp()
        }

        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.loadBookList(category?.objectId ?: "")
        }

        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.loadBookList(category?.objectId ?: "")
        }

        binding.recycler.setupRecyclerView(
                LinearLayoutManager(context),
                listAdapter,
            )
        binding.recycler.addItemDecoration(
                SpaceItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )


        // position indexes the adapter's current data. The key must match the one read in
        // KanjiBookKanjiListFragment.initData, or that screen gets a null book and navigates up.
        listAdapter.setOnItemClickListener { _, _, position ->
            nav().navigate(
                R.id.action_to_kanjiBookKanjiListFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", listAdapter.data[position]) }
            )
        }
    }

    override fun refresh() {
        if (category == null){
            findNavController().navigateUp()
        }else{

            // The loading page is used only when there is nothing to show; otherwise the rows stay
            // on screen while the list reloads.
            if (listAdapter.data.isEmpty()){
                loadsir.showLoading()
            }
            viewModel.loadBookList(category?.objectId ?: "")
        }
    }
}
