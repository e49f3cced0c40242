/*
 * Shows the user's word collection books in a refreshable list and draws each loading, empty,
 * error or success state through a load service wrapped around the swipe layout. initData reads
 * the plan arguments, registers the load service, and sets up the list, the per-item action popup
 * and the add button. initView subscribes to book results, save results, app-wide change events
 * and plan results. Change events only set a flag, which onResume consumes to reload once. Saves,
 * deletes and plan creation go through view models, and failures show as toasts.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import app.device.ClipboardUtil
import viewext.setOnClick
import viewext.show
import navigation.nav

class DictUserBookFragment : BannerFragment<DictUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Starts with an empty list. setList in the userBooks observer replaces its rows, and refresh
     * checks its data to decide whether to show the loading page.
     */
    val listAdapter by lazy { UserBookAdapter(ArrayList()) }

    val recitePlanViewModel by viewModels<RecitePlanViewModel>()

    /**
     * Assigned in initData by registerLoadService. Every showLoading, showEmpty, showError and
     * showSuccess call here reads it, so it must be set before any of them runs.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * App-wide collect or word-collect events set this while the screen may be hidden. Several
     * events before a resume still cause only one reload.
     */
    private var needsRefresh = false
    /**
     * Read from arguments in initData. The add button and per-item action buttons are shown only
     * when planId is empty and isCreatePlan is false.
     */
    var planId = ""
    var isCreatePlan = false
    /**
     * Keeps the open popup so a new item click, or any popup action, can dismiss the previous one
     * first.
     */
    var itemEditPopup: Balloon? = null

    override fun initView() {
        mBinding.apply {
            viewModel.userBooks.observe(viewLifecycleOwner, Observer {
                LogUtil.info("bookDataState 收到值")
                // Stops the pull-to-refresh spinner on both success and error.
                swipeRefresh.isRefreshing = false
                if (it.isSuccess) {
                    if (planId.isEmpty() && !isCreatePlan) {
                        textEdit.show()
                        listAdapter.showActionButton = true
                    }
                    // Returns before setList, so an empty result leaves the previous rows in the
                    // adapter data behind the empty page, and refresh's emptiness check still sees
                    // them.
                    if (it.isEmpty) {
                        loadsir.showEmpty()
                        return@Observer
                    }
                    // The learning tag is shown only in plan-creation mode.
                    listAdapter.showLearningTag = isCreatePlan
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                } else {
                    loadsir.showError(it.errMessage)
                }
            })
            // A saved book is forwarded through the app-wide updateBook channel; failures
            // only show a toast.
            viewModel.saveResult.observe(viewLifecycleOwner) {
                parseState(it, onSuccess = { res ->
                    appViewModel.updateBook.setValue(res)
                }, onError = { error ->
                    showFragmentToast(error.errorMsg)
                })
            }
            viewLifecycleOwner.userBookDataObserver(listAdapter, null)
            appViewModel.apply {
                collectEvent.observe(viewLifecycleOwner) {
                    LogUtil.info("收藏本列表需要刷新")
                    needsRefresh = true
                }
                wordCollectChanged.observe(viewLifecycleOwner) {
                    needsRefresh = true
                }
            }

            // When a plan is created, the back stack pops to generalListFragment and keeps that
            // destination because inclusive is false.
            recitePlanViewModel.planResult.observe(viewLifecycleOwner) {
                parseState(it, onSuccess = {
                    this@DictUserBookFragment.nav().popBackStack(R.id.generalListFragment, false)
                }, onError = { error ->
                    showFragmentToast(error.errorMsg)
                })
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // Missing arguments fall back to an empty planId and false, which is plain browsing mode.
        planId = arguments?.getString("bundle_key_plan_id", "").orEmpty()
        isCreatePlan = arguments?.getBoolean("bundle_key_is_create_plan", false) ?: false
        observeModels(recitePlanViewModel)
        mBinding.apply {
            //初始化toolbar
            toolbar.setNavigationClickListener { this@DictUserBookFragment.nav().navigateUp() }
            // This callback is used for retry from the load page. It shows loading again before it
            // requests the books.
            loadsir = registerLoadService(swipeRefresh) {
                loadsir.showLoading()
                viewModel.getUserBookData()
            }
            // Pull-to-refresh reloads without the loading page. The userBooks observer turns the
            // spinner off.
            swipeRefresh.setupSwipeRefresh {
                viewModel.getUserBookData()
            }
            recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
            recycler.addItemDecoration(
                SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            listAdapter.apply {
                setOnItemClickListener(UserBookClickListener(this@DictUserBookFragment))
                addChildClickViewIds(2131297090)
                setOnItemChildClickListener { _, view, position ->
                    val userBook = listAdapter.data[position]
                    // 编辑单词收藏本
                    itemEditPopup?.dismiss()
                    itemEditPopup = ListEditActionsPopupView(
                        activity = requireActivity(),
                        showLearningItem = false,
                        onUpdateClick = {
                            itemEditPopup?.dismiss()
                            navToDictUserBookUpdateDialog(userBook)
                        },
                        onShareClick = {
                            itemEditPopup?.dismiss()
                            val text = "词书ID：\t${userBook.objectId}\n词书名：\t${userBook.name}\n单词数：\t${userBook.wordNum}词"
                            ClipboardUtil.copy(text)
                            showFragmentToast("词书信息已复制到剪切板")
                            val intent = Intent()
                            intent.action = "android.intent.action.SEND"
                            intent.putExtra("android.intent.extra.TEXT", text)
                            intent.type = "text/plain"
                            requireActivity().startActivity(Intent.createChooser(intent, "分享单词收藏本"))
                        },
                        onDeleteClick = {
                            itemEditPopup?.dismiss()
                            if (userBook.def == 1) {
                                showFragmentToast("不能删除默认收藏本")
                            } else {
                                showMessage(
                                    message = "是否删除该收藏本？",
                                    negativeButtonText = "取消",
                                    positiveAction = {
                                        viewModel.deleteUserBook(userBook)
                                    },
                                )
                            }
                        }
                    ).also {
                        // Anchors the popup below the clicked row's action icon.
                        it.showAsDropDown(view.findViewById<View>(R.id.iv_action))
                    }
                }
            }
            textEdit.text = "增加"
            textEdit.setOnClick {
                if (AccountHelper.isLoggedIn()) {
                    // A null book opens the update dialog to create a new book.
                    navToDictUserBookUpdateDialog(null)
                } else {
                    // Users who are not logged in go to runIfLoggedInAndVip with an empty action,
                    // so nothing else runs here afterward.
                    this@DictUserBookFragment.nav().runIfLoggedInAndVip {}
                }
            }
        }
    }

    override fun refresh() {
        // 列表为空时显示loading状态
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // The flag is cleared before the request, so an event that arrives during loading sets
            // it again for the next resume.
            needsRefresh = false
            viewModel.getUserBookData()
        }
    }
}
