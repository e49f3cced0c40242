/*
 * Shows the user's grammar collection books as a list that can be refreshed and edited. initView
 * builds the toolbar, load-state service, swipe refresh, list and add button. createObserver maps
 * the view model's list state onto the loading, empty, error and success views, and publishes save
 * results through appViewModel. Reloads all go through mViewModel.getUserBookData, triggered by
 * the retry callback, swipe, refresh(), or onResume once collectEvent has set needRefresh. The
 * uiState callback uses loadsir, which only initView assigns, so a state delivered before initView
 * would throw UninitializedPropertyAccessException.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.info.FunctionObserver
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.explore.CallbackObserver
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import viewext.setOnClick
import viewext.visible
import androidx.navigation.fragment.findNavController

class GrammarUserBookFragment : BannerFragment<GrammarUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Starts with an empty list. The recycler, the uiState observer, observeUserBookData and
     * refresh() all share this one instance.
     */
    val listAdapter by lazy {
        GrammarUserBookAdapter(ArrayList(), R.layout.item_userbook)
    }

    /**
     * Set by collectEvent and consumed in onResume. It is cleared before the fetch, so a burst of
     * events causes only one reload.
     */
    private var needRefresh = false

    /**
     * Both popup actions dismiss it through a safe call, so they still run when it is null.
     */
    var balloon: Balloon? = null

    override fun createObserver() {
        mViewModel.uiState.observe(viewLifecycleOwner, CallbackObserver({
            LogUtil.log("bookDataState 收到值")
            // The spinner is stopped for every result, both success and failure.
            mBinding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                // On success, edit mode and the add text are enabled before the empty check, so
                // they apply to an empty list as well.
                mBinding.textEdit.visible()
                listAdapter.isEditMode = true
                if (it.isEmpty) {
                    loadsir.showEmpty()
                    return@CallbackObserver
                }
                listAdapter.setList(it.listData)
                loadsir.showSuccess()
            } else {
                loadsir.showError(it.errMessage)
            }
        }, 23))

        mViewModel.saveResult.observe(viewLifecycleOwner, FunctionObserver({
            // parseState sends a success to the first lambda and a failure to the second, which
            // shows the error message in a toast.
            parseState(it, {
                // A successful save is published app-wide through grammarUserBookUpdateEvent.
                appViewModel.grammarUserBookUpdateEvent.value = it
            }, {
                showFragmentToast(it.errorMsg)
            })
        }, 20))

        viewLifecycleOwner.observeUserBookData(listAdapter, null)

        // The event only sets a flag. The reload waits until the fragment resumes.
        appViewModel.collectEvent.observe(viewLifecycleOwner,
            CallbackObserver({ _ ->
                LogUtil.log("语法书列表需要刷新")
                needRefresh = true
            }, 2)
        )
    }

    private lateinit var loadsir: LoadService<Any>
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setupToolbar("语法收藏") {
            findNavController().navigateUp()
        }

        // The retry callback shows the loading page first, then requests the data again.
        loadsir = registerLoadService(mBinding.swipeRefresh) {
            loadsir.showLoading()
            mViewModel.getUserBookData()
        }

        // No loading page is shown here, because the swipe spinner already signals progress.
        mBinding.swipeRefresh.setupSwipeRefresh {
            mViewModel.getUserBookData()
        }

        mBinding.recycler.apply {
            setupRecyclerView(LinearLayoutManager(this@GrammarUserBookFragment.context), listAdapter)
            addItemDecoration(
                SpaceItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )

            listAdapter.setOnItemClickListener(CollectEventListener(this@GrammarUserBookFragment, 10))
            // Only taps on R.id.tv_setting inside an item reach the child click listener.
            listAdapter.addChildClickViewIds(R.id.tv_setting)
            listAdapter.setOnItemChildClickListener(GrammarUserBookChildClickListener(this@GrammarUserBookFragment))
        }

        mBinding.textEdit.setText("增加")
        mBinding.textEdit.setOnClick {
            if (AccountHelper.isLoggedIn()) {
                // Passes null rather than an existing book, unlike the edit action in
                // showItemEditPopup.
                navToGrammarUserBookUpdateDialog(null)
            } else {
                findNavController().runIfLoggedInAndVip {
                }
            }
        }
    }

    override fun refresh() {
        // The loading page covers only an empty list. Otherwise the current items stay visible
        // while new data loads.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        mViewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            mViewModel.getUserBookData()
        }
    }

    // Wires the edit and delete actions of the item popup held in [balloon].
    fun showItemEditPopup(editView: View, deleteView: View, userBook: GrammarUserBook) {
        editView.setOnClick {
            balloon?.dismiss()
            navToGrammarUserBookUpdateDialog(userBook)
        }
        deleteView.setOnClick {
            balloon?.dismiss()
            deleteUserBook(userBook)
        }
    }

    private fun deleteUserBook(userBook: GrammarUserBook) {
        // The default collection book cannot be deleted
        if (userBook.def == 1) {
            showFragmentToast("不能删除默认收藏本")
            return
        }
        // The view model delete runs only from the dialog's positive action. Choosing the negative
        // button does nothing.
        showMessage(
            "是否删除该收藏本？",
            positiveAction = {
                mViewModel.deleteUserBook(userBook)
            },
            negativeButtonText = "取消"
        )
    }
}
