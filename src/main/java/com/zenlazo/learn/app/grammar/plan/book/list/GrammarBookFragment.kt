/*
 * Lists the grammar books of one second-level category received in the arguments. initView reads
 * the category and sets up the toolbar, load-state view, swipe refresh and list. Refresh, retry
 * and swipe each call loadGrammarBooks with the category's objectId. The observer marks the book
 * matching the one in GrammarBookStorage as learning, gives every book the category's cover, and
 * shows either the list or an error message. Tapping a book opens GrammarBookGrammarListFragment
 * with that book.
 */
package com.zenlazo.learn.app.grammar.plan.book.list

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav

class GrammarBookFragment : BannerFragment<GrammarBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Assigned in initView. The observer calls showSuccess or showError on it, so it must be set
     * before the first state arrives.
     */
    lateinit var loadsir: LoadService<Any>

    var category: GrammarBookCategorySecond? = null

    val listAdapter: GrammarBookAdapter by lazy {
        GrammarBookAdapter(arrayListOf(), R.layout.item_book)
    }

    override fun createObserver() {
        mViewModel.grammarBooksLiveData.observe(viewLifecycleOwner) { state ->
            mBinding.swipeRefresh.isRefreshing = false
            parseState(state, onSuccess = {
                val user = GrammarBookStorage.load()
                it.forEach { book ->
                    if (book.objectId == user.objectId) {
                        // Only ever set to true here, so a book with a different objectId keeps
                        // the learning value it arrived with. GrammarBookAdapter turns this flag
                        // into the check icon.
                        book.learning = true
                    }
                    // A null category gives every book an empty cover.
                    book.cover = category?.cover ?: ""
                }
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, onError = {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply{
            getSerializable("bundle_key_category").let {
                if (it is GrammarBookCategorySecond) {
                    //二级分类
                    category = it
                }
            }
        }
        mBinding.apply {
            toolbar.setupToolbar(category?.name ?: "") { nav().navigateUp() }
            loadsir = registerLoadService(swipeRefresh) {
                loadsir.showLoading()
                // The "" fallback applies only when category is null, a case refresh handles by
                // navigating up instead of loading.
                mViewModel.loadGrammarBooks(category?.objectId ?: "")
            }
            swipeRefresh.setupSwipeRefresh { mViewModel.loadGrammarBooks(category?.objectId ?: "") }
            recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
            // 8dp converted to pixels
            recycler.addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
        }
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val book = adapter.data[position] as GrammarBook
            // Uses the same key that GrammarBookGrammarListFragment reads in its initView.
            nav().navigate(R.id.grammarBookGrammarListFragment, bundleOf("bundle_key_wordbook" to book))
        }
    }

    override fun refresh() {
        if (category == null) {
            findNavController().navigateUp()
            return
        }

        // Loading shows only when no books are displayed yet, so existing rows stay visible during
        // a reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        mViewModel.loadGrammarBooks(category?.objectId ?: "")
    }


}
