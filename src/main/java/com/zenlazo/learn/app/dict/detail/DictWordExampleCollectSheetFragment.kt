/*
 * Bottom sheet that lists the user's collection books for one example sentence and lets the user
 * change which books hold it. The example id is read from the arguments first, and the view is set
 * up next. onShown then asks the view model for the books. initData's observers fill the list and
 * keep originCollects index-aligned with the adapter data. On save, both are passed to the view
 * model, and the sheet closes when the save reports success.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBottomSheetFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToDictExampleUserBookSheet
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CheckChangeListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.gone
import viewext.setOnClick
import viewext.visible

class DictWordExampleCollectSheetFragment : BaseBottomSheetFragment<DictWordDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Assigned in initView. Its retry callback reloads the books for the same exampleId.
     */
    private lateinit var loadsir: LoadService<Any>

    private val listAdapter by lazy {
        DictExampleUserAdapter(arrayListOf(), R.layout.dict_example_user_checked_item)
    }

    /**
     * Stays empty when no "bundle_key_id" argument exists, and onShown then closes the sheet.
     */
    private var exampleId = ""
    //初始的收藏状态
    private lateinit var originCollects: BooleanArray

    override fun onViewModelReady() {
        arguments?.let {
            exampleId = it.getString("bundle_key_id", "")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationClickListener { nav().navigateUp() }
        loadsir = registerLoadService(mBinding.scrollContent) {
            loadsir.showLoading()
            mViewModel.exampleCollectIsToUserbook(exampleId)
        }

        mBinding.recycler.setupRecyclerView(
            LinearLayoutManager(context),
            listAdapter
        )
        mBinding.recycler.addItemDecoration(
            SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )

        //添加收藏本
        mBinding.textAdd.setOnClick {
            // Empty adapter data means the book list has not loaded yet.
            if (listAdapter.data.isEmpty()) {
                showFragmentToast("正在加载中")
            } else if (AccountHelper.isVip()){
                navToDictExampleUserBookSheet(null)
            }else{
                showFragmentToast("添加收藏本是会员功能哦")
            }
        }

        //默认收藏本
        mBinding.checkboxDefault.gone()
        mBinding.textDefault.text = "如果该例句未收藏到任何收藏本，则自动勾选默认收藏本"
        // The checkbox is hidden, but its state is still restored from preferences and defaults to
        // false.
        mBinding.checkboxDefault.isChecked = mBinding.sp("shared_file_config_all_2")
            .getBoolean("key_example_collect_to_default", false)
        mBinding.checkboxDefault.setOnCheckedChangeListener(CheckChangeListener(mBinding, 1))

        //确认保存按钮
        mBinding.btnSave.text = "确定"
        mBinding.btnSave.setOnClick {
            if (listAdapter.data.isNotEmpty()) {
                // Blocks repeated taps while the request runs. The failure branch of
                // exampleUserBookCollectUiState makes the button clickable again.
                mBinding.btnSave.isClickable = false
                mBinding.btnSave.text = ""
                mBinding.progressBar.visible()
                // Sends the edited flags with the original ones so the view model can compare each
                // book's state before and after.
                mViewModel.exampleCollectToUserbook(exampleId,listAdapter.data,originCollects)
            }else{
                showFragmentToast("正在加载中")
            }
        }
    }

    override fun onShown() {
        if (exampleId.isEmpty()) {
            //无数据返回
            findNavController().navigateUp()
            return
        }
        loadsir.showLoading()
        mViewModel.exampleCollectIsToUserbook(exampleId)
    }

    override fun initData() {
        //加载所有例句收藏本,包括含该例句/未含该例句的收藏本
        mViewModel.exampleUserBookState.observe(viewLifecycleOwner){
            LogUtil.d("ExampleCollectSheetFragment 收到值")
            it.parseState(
                {list->
                    var hasFind = false
                    // Snapshot taken before list[0] is forced to true below. A forced check
                    // therefore differs from its original false and counts as a change on save.
                    originCollects = BooleanArray(list.size)
                    for ((index, book) in list.withIndex()) {
                        if (book.collect) {
                            hasFind = true
                        }
                        originCollects[index] = book.collect
                    }
                    //未收藏到任何收藏本时默认勾选第一本
                    if (!hasFind) {
                        // E.g. flags [false, false] stay [false, false] in originCollects, while
                        // the list shows [true, false].
                        list[0].collect = true
                    }
                    listAdapter.setList(list)
                    loadsir.showSuccess()
                },
                { exception ->
                    loadsir.showError(exception.errorMsg)
                })
        }

        appViewModel.exampleUserBookUpdated.observe(viewLifecycleOwner){
            LogUtil.d("ExampleCollectSheet收到新增收藏本")
            // A new default book clears the def flag on every book already listed, so at most one
            // is marked default.
            if (it.def==1){
                //设置了默认
                for (book in listAdapter.data) {
                    book.def = 0
                }
            }
            // The new book goes first, so originCollects must shift by one to stay aligned.
            listAdapter.data.add(0,it)
            listAdapter.notifyDataSetChanged()
            //因新增未收藏 需要记录状态
            originCollects = originCollects.copyOf(originCollects.size + 1).apply {
                for (i in originCollects.indices) this[i + 1] = originCollects[i]
                this[0] = false
            }
        }

        //收藏
        mViewModel.exampleUserBookCollectUiState.observe(viewLifecycleOwner){
            if (it.isSuccess){
                // A positive collect picks the collected message, otherwise the uncollected one.
                // Either way the sheet closes.
                if(it.collect>0){
                    showFragmentToast("收藏成功")
                }else{
                    showFragmentToast("取消收藏成功")
                }
                nav().navigateUp()
            } else {
                mBinding.apply {
                    progressBar.gone()
                    btnSave.text = "确定"
                    btnSave.isClickable = true
                    showFragmentToast(it.errorMsg)
                }
            }
        }
    }

}
