/*
 * A bottom sheet that lets the user choose which user books the passed exam question is collected
 * into. The question comes in through the arguments in onViewModelReady. onShown and the
 * load-retry callback both ask the view model for the book list. When the list arrives, the
 * observer records each book's original collect flag in originCollects, fills the adapter and
 * shows the content. Save sends the adapter's books, originCollects and the question to the view
 * model, and userBookCollectState then either closes the sheet or re-enables the button. Books
 * created elsewhere arrive through appViewModel.userBookSaved and are inserted at the front.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.info.CheckChangeHandler
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.CollectEventListener
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BaseBottomSheetFragment
import viewext.gone
import viewext.setOnClick
import viewext.visible
import navigation.nav

/**
 * 收藏本选择
 */
class ExamQuestionCollectSheetFragment:
    BaseBottomSheetFragment<ExamQuestionDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Wraps scrollContent; its retry callback shows loading and requests the book list again.
     */
    lateinit var loadsir: LoadService<Any>

    //当前题目
    var examQuestion: ExamQuestion? = null
    //原始的收藏信息
    lateinit var originCollects: BooleanArray

    override fun onViewModelReady() {
        arguments?.let {
            // If the argument is missing, examQuestion stays null and onShown closes the sheet.
            examQuestion = it.getSerializable("bundle_key_id") as ExamQuestion?
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setupToolbar("选择收藏本") {
                this@ExamQuestionCollectSheetFragment.nav().navigateUp()
            }
            loadsir = registerLoadService(scrollContent) {
                loadsir.showLoading()
                getViewModel().examQuestionCollectIsToUserbook(examQuestion?.objectId ?: "")
            }

            recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
            // Converts 1dp to pixels and rounds to nearest, e.g. density 2.75 gives 2.75 + 0.5 =
            // 3.25, truncated to 3.
            val space = (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            recycler.addItemDecoration(SpaceItemDecoration(space, true))
            listAdapter.setOnItemClickListener(CollectEventListener(this@ExamQuestionCollectSheetFragment, 6))

            textAdd.text = "添加收藏本"
            textAdd.setOnClick {
                // An empty adapter means the list has not loaded yet, so creating a book is
                // refused until it has; after that it is VIP-only.
                if (listAdapter.data.isNotEmpty()) {
                    if (AccountHelper.isVip()) {
                        this@ExamQuestionCollectSheetFragment.navToExamQuestionUserBookUpdateDialog(null)
                    } else {
                        showFragmentToast("添加收藏本是会员功能哦")
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }

            // The default-book row is hidden, but its checkbox is still set from the stored
            // preference and given a change handler.
            layoutDefault.gone()
            textDefault.text = "收藏至默认收藏本后不再提示更换收藏本"
            checkboxDefault.isChecked = sp("shared_file_config_all_2")
                .getBoolean("key_exam_question_collect_show_change_book", false)
            checkboxDefault.setOnCheckedChangeListener(CheckChangeHandler(this, 4))

            //收藏并保存
            btnSave.setOnClick {
                if (listAdapter.data.isNotEmpty()) {
                    // Disables the button and swaps its text for a spinner so repeated taps cannot
                    // submit twice while the request runs.
                    btnSave.isClickable = false
                    binding.btnSave.text = ""
                    binding.progressBar.visible()
                    examQuestion?.let {
                        getViewModel().examQuestionCollectToUserbook(
                            listAdapter.data,
                            originCollects,
                            it
                        )
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }
        }
    }

    override fun onShown() {
        // Without a question there is nothing to load, so the sheet closes at once.
        if (examQuestion == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            getViewModel().examQuestionCollectIsToUserbook(examQuestion?.objectId ?: "")
        }
    }

    override fun createObserver() {
        getViewModel().userBookList.observe(viewLifecycleOwner) {
            LogUtil.log("ExamQuestionCollectSheetFragment 收到值")
            parseState(it,
                onSuccess = { list ->
                    originCollects = BooleanArray(list.size)
                    list.forEachIndexed { index, examQuestionUserBook ->
                        originCollects[index] = examQuestionUserBook.collect
                    }
                    listAdapter.setList(list)
                    loadsir.showSuccess()
                },
                onError = { ex -> loadsir.showError(ex.errorMsg) }
            )
        }
        //新增收藏夹
        appViewModel.userBookSaved.observe(viewLifecycleOwner) {
            LogUtil.log("Collect Sheet收到新增收藏本")
            // A new book with def 1 becomes the only default, so the flag is cleared on every
            // existing book first.
            if (it.def == 1) {
                //取消其它的收藏夹
                listAdapter.data.forEach { item ->
                    item.def = 0
                }
            }
            listAdapter.data.add(0, it)
            listAdapter.notifyDataSetChanged()
            //新增的收藏本排在首位，原始收藏状态后移一位
            val re = BooleanArray(originCollects.size + 1)
            for (i in originCollects.indices) {
                re[i+1] = originCollects[i]
            }
            re[0] = false
            originCollects = re
        }

        getViewModel().userBookCollectState.observe(viewLifecycleOwner) {
            if(it.isSuccess) {
                // The toast appears only when collect is positive, but any success publishes the
                // state to collectEvent and closes the sheet.
                if (it.collect > 0) {
                    showFragmentToast("收藏成功")
                }
                appViewModel.collectEvent.value = it
                nav().navigateUp()
            } else {
                // On failure the button is restored so the user can retry.
                binding.progressBar.gone()
                binding.btnSave.text = "确定"
                binding.btnSave.isClickable = true
                showFragmentToast(it.errorMsg)
            }
        }
    }

    /**
     * Created lazily on first use in initView and shared by the click handlers and all three
     * observers.
     */
    val listAdapter by lazy {
        ExamQuestionBookAdapter(arrayListOf(), R.layout.item_choose_exam_question_userbook)
    }
}
