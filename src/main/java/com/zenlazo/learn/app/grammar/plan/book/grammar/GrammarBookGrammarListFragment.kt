/*
 * Shows the grammar entries of one grammar book passed in the fragment arguments, with paging,
 * pull-to-refresh and an add-plan button. initView reads the book, hands its objectId to the view
 * model and wires the list, load-state view and buttons. refresh and the swipe, retry and
 * load-more hooks ask the view model for data. createObserver passes each list state from
 * grammarListLiveData to handleListState.
 */
package com.zenlazo.learn.app.grammar.plan.book.grammar

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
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
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.search.GrammarSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarBookGrammarListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.gone
import viewext.setOnClick
import viewext.visible

class GrammarBookGrammarListFragment :
    BannerFragment<GrammarBookViewModel, FragmentGrammarBookGrammarListBinding>() {

    /**
     * Assigned in initView and used in the observer's handleListState call, so it must be set
     * before the first list state arrives.
     */
    lateinit var loadsir: LoadService<Any>

    var grammarBook: GrammarBook? = null

    val listAdapter: GrammarSearchAdapter by lazy {
        GrammarSearchAdapter(arrayListOf(), R.layout.item_grammar_book_grammar)
    }

    override fun createObserver() {
        mViewModel.grammarListLiveData.observe(viewLifecycleOwner) { listDataState ->
            LogUtil.log("grammar book grammar listDataState 收到值")

            // 是否显示add plan按钮
            grammarBook?.apply {
                val user = GrammarBookStorage.load()
                // The add-plan button shows unless this book is already the one in
                // GrammarBookStorage, and it is re-checked on every list state.
                if (this.objectId == user.objectId) {
                    mBinding.layoutAddPlan.gone()
                } else {
                    mBinding.layoutAddPlan.visible()
                }
            }

            handleListState(listDataState, listAdapter, loadsir, mBinding.recycler, mBinding.swipeRefresh)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            // Any value other than a GrammarBook under this key, including none, leaves
            // grammarBook null, and refresh then navigates back up. GrammarBookFragment uses the
            // same key when it opens this screen.
            getSerializable("bundle_key_wordbook").let {
                if (it is GrammarBook) {
                    grammarBook = it
                    mViewModel.grammarBookId = grammarBook?.objectId
                }
            }
        }
        mBinding.apply {
            // Newlines in the book name become spaces, and a null book gives an empty title.
            toolbar.setupToolbar(grammarBook?.name?.replace("\n", " ") ?: "") { nav().navigateUp() }
            // Shows the loading view and then requests a refreshed list, the same request the
            // swipe gesture makes.
            loadsir = registerLoadService(swipeRefresh) {
                loadsir.showLoading()
                mViewModel.loadGrammarList(isRefresh = true)
            }
            loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
            recycler.setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
            // 8dp converted to pixels
            recycler.addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            // Load-more passes isRefresh as false, while swipe, retry and refresh all pass true.
            recycler.addLoadMoreView("暂时没有数据") {
                mViewModel.loadGrammarList(false)
            }
            swipeRefresh.setupSwipeRefresh{
                mViewModel.loadGrammarList(isRefresh = true)
            }
            // Does nothing when grammarBook is null. Otherwise it stores the book and pops back to
            // mainFragment, which stays on the stack because inclusive is false.
            buttonAddPlan.setOnClick {
                grammarBook?.apply {
                    GrammarBookStorage.save(this)
                    nav().popBackStack(R.id.mainFragment, false)
                }
            }
        }
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val grammar = adapter.data[position] as GrammarSearch
            // Each row is a GrammarSearch and is sent on to the detail screen under
            // "bundle_key_search".
            nav().navigate(R.id.grammarDetailFragment, bundleOf("bundle_key_search" to grammar))
        }
    }

    override fun refresh() {
        if (grammarBook == null) {
            findNavController().navigateUp()
            return
        }

        // The loading view appears only when the list is empty, so rows already shown stay visible
        // while the refresh runs.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        mViewModel.loadGrammarList(isRefresh = true)
    }


}
