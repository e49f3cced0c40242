/*
 * Shows a bottom sheet that lets the user pick which user books a passed DWord is collected in,
 * then saves the choice. onViewModelReady reads the word from arguments, and onShown either closes
 * the sheet or asks the view model for the word's collect state per book. The userBookState
 * observer fills the list and keeps originCollects as a snapshot of the starting states. Saving
 * sends the word, the edited list and that snapshot to the view model, and userBookCollectUiState
 * then closes the sheet or restores the button. A book created elsewhere arrives through
 * appViewModel.updateBook and is put at the top of both the list and the snapshot.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import ui.base.BaseBottomSheetFragment
import com.kingja.loadsir.core.LoadService
import viewext.gone
import viewext.setOnClick
import viewext.visible

/**
 * 词典单词收藏至用户本对话框
 *
 */
class DictWordCollectSheetFragment : BaseBottomSheetFragment<DictWordDetailViewModel, FragmentDictWordCollectBinding>() {

    /** 创建LoadService */
    lateinit var loadsir: LoadService<Any>

    /** 传递来的单词 */
    var word: DWord? = null

    /** 原始收藏状态 */
    lateinit var originCollects: BooleanArray

    /** 列表适配器 */
    private val listAdapter: DictUserBookAdapter by lazy {
        // Starts empty and is filled only by setList once userBookState succeeds, so an empty list
        // means loading has not finished.
        DictUserBookAdapter(mutableListOf(), R.layout.item_dict_userbook)
    }

    override fun onViewModelReady() {
        arguments?.let {
            word = it.getSerializable("bundle_key_id") as DWord?
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            toolbar.setNavigationClickListener {
                findNavController().navigateUp()
            }
            // The retry callback repeats the same collect-state request that onShown makes.
            loadsir = registerLoadService(scrollContent) {
                loadsir.showLoading()
                mViewModel.dictWordCollectIsToUserbook(word?.objectId ?: "")
            }
            recycler.apply {
                setupRecyclerView(LinearLayoutManager(this@DictWordCollectSheetFragment.context), listAdapter)
                // Converts 1dp to pixels with rounding, e.g. density 2.75 gives 3.25, which
                // becomes 3 px of spacing.
                addItemDecoration(SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
            }
            textAdd.setOnClick {
                // Adding a book is allowed only after the list has loaded, so the updateBook
                // observer never runs before originCollects is assigned.
                if (listAdapter.data.isNotEmpty()) {
                    if (AccountHelper.isLoggedIn()) {
                        // 添加生词本
                        navToDictUserBookUpdateDialog(null)
                    } else {
                        showFragmentToast("添加收藏本是会员功能哦")
                    }
                } else showFragmentToast("正在加载中")
            }
            checkboxDefault.apply {
                // The checkbox state is persisted immediately on every toggle, so it survives
                // reopening the sheet without a save.
                isChecked = mBinding.sp("shared_file_config_all_2").getBoolean("key_collect_to_default", false)
                setOnCheckedChangeListener { _, checked ->
                    mBinding.sp("shared_file_config_all_2").edit().putBoolean("key_collect_to_default", checked).apply()
                }
            }
            btnSave.setOnClick {
                if (listAdapter.data.isNotEmpty()) {
                    // 停止按钮
                    btnSave.apply {
                        // Blanking and disabling the button while the progress bar shows blocks
                        // repeat submissions until userBookCollectUiState reports back.
                        isClickable = false
                        text = ""
                    }
                    progressBar.visible()
                    // The request is sent only when a word is set.
                    word?.apply {
                        mViewModel.dictWordCollectToUserbook(this, listAdapter.data, originCollects)
                    }
                } else showFragmentToast("正在加载中")
            }
        }
    }

    override fun onShown() {
        // Without a word there is nothing to query, so the sheet closes at once.
        if (word == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            mViewModel.dictWordCollectIsToUserbook(word?.objectId ?: "")
        }
    }

    override fun createObserver() {
        mViewModel.let {
            it.userBookState.observe(viewLifecycleOwner) { resultState ->
                LogUtil.info("DictWordCollectSheetFragment 收到值")
                // parseState runs the first lambda on success and the second on failure; the !!
                // throws if a null state is posted.
                parseState(resultState!!, { list ->
                    originCollects = BooleanArray(list.size)
                    var hasCollect = false
                    list.forEachIndexed { index, dUserBook ->
                        if (dUserBook.collect) {
                            hasCollect = true
                        }
                        originCollects[index] = dUserBook.collect
                    }
                    // 设置默认
                    if (!hasCollect && list.isNotEmpty()) {
                        list[0].collect = true
                    }
                    listAdapter.setList(list)
                    loadsir.showSuccess()
                }, {
                    //请求异常
                    loadsir.showError(it.errorMsg)
                })
            }

            appViewModel.updateBook.observe(viewLifecycleOwner) { newBook ->
                LogUtil.info("DictWordCollect收到新增收藏本")
                // 新增收藏本 交换默认
                if (newBook.def == 1) {
                    listAdapter.data.forEach {
                        it.def = 0
                    }
                }
                listAdapter.apply {
                    data.add(0, newBook)
                    notifyDataSetChanged()
                }
                // 把这次新增加入没勾选的列表里
                originCollects.toMutableList().apply {
                    add(0, false)
                    originCollects = toBooleanArray()
                }
            }
            it.userBookCollectUiState.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    // A positive collect count means the word was collected; zero or less means
                    // every collection was removed.
                    if (it.collect > 0) {
                        showFragmentToast("收藏成功")
                    } else {
                        showFragmentToast("取消收藏成功")
                    }
                    // Posting on the app-wide view model lets other screens react to the change
                    // after this sheet closes.
                    appViewModel.collectEvent.value = it
                    // 关闭框
                    findNavController().navigateUp()
                } else {
                    showFragmentToast(it.errorMsg)
                    // 恢复按钮
                    mBinding.apply {
                        progressBar.gone()
                        // 恢复按钮
                        btnSave.apply {
                            text = "确定"
                            isClickable = true
                        }
                        // 提示
                        showFragmentToast(it.errorMsg)
                    }
                }
            }
        }
    }

}
