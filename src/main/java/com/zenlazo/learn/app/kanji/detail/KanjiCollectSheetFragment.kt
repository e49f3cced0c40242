/*
 * Shows a bottom sheet where the user picks which of their user books hold the current kanji, and
 * saves that choice. The kanji comes from the arguments in onViewModelReady. onShown then closes
 * the sheet if there is no kanji, or else requests the book list. The userBooksState observer
 * records each book's original collect flag in originCollects and fills the adapter. Save sends
 * both the edited list and that snapshot to the view model. The result either publishes
 * collectEvent and closes the sheet, or re-enables the save button.
 */
package com.zenlazo.learn.app.kanji.detail

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import ui.base.BaseBottomSheetFragment
import viewext.gone
import viewext.setOnClick
import viewext.visible
import navigation.nav

class KanjiCollectSheetFragment :
    BaseBottomSheetFragment<KanjiDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * The adapter's data list holds the selection the user is editing and is what gets saved. Its
     * being non-empty is how the add and save buttons tell that loading has finished.
     */
    private val listAdapter by lazy { KanjiUserBookAdapter(arrayListOf(), R.layout.item_kanji_userbook) }

    /**
     * Holds each book's collect flag as loaded, index-aligned with listAdapter.data. Every
     * insertion at the front of the data must be mirrored here.
     */
    private lateinit var originCollects: BooleanArray

    private var kanji: Kanji? = null

    override fun onViewModelReady() {
        arguments?.run {
            // If the key holds no Kanji, kanji stays null and onShown closes the sheet.
            kanji = getSerializable("bundle_key_id") as Kanji?
        }
    }

    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setupToolbar(
                titleStr = "选择收藏本",
                clickAction = {
                    this@KanjiCollectSheetFragment.nav().navigateUp()
                },
            )
            // The retry callback repeats the same loading request that onShown makes.
            loadsir = registerLoadService(scrollContent) {
                loadsir.showLoading()
                viewModel.kanjiCollectIsToUserbook(kanji?.objectId ?: "")
            }

            recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
            //1dp 间距
            recycler.addItemDecoration(
                SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
            textAdd.text = "添加收藏本"
            textAdd.setOnClick {
                // Only when the list has loaded may a logged-in user open the dialog for creating
                // a new book.
                if (listAdapter.data.isNotEmpty()) {
                    if (AccountHelper.isLoggedIn()) {
                        this@KanjiCollectSheetFragment.navToKanjiUserBookUpdateDialog(null)
                    } else {
                        showFragmentToast("添加收藏本是会员功能哦")
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }

            layoutDefault.gone()
            btnSave.text = "确定"
            btnSave.setOnClick {
                if (listAdapter.data.isNotEmpty()) {
                    // Disabling the button and showing progress blocks duplicate submits. Only the
                    // failure branch of userbookCollectState restores it.
                    btnSave.isClickable = false
                    btnSave.text = ""
                    progressBar.visible()
                    kanji?.run {
                        // Passing originCollects along with the current flags lets the view model
                        // compare each book's new state with its loaded state.
                        viewModel.kanjiCollectToUserbook(this, listAdapter.data, originCollects)
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }
        }
    }

    override fun createObserver() {

        //收藏本列表
        viewModel.userBooksState.observe(viewLifecycleOwner) {
            LogUtil.info("KanjiCollectSheetFragment 收到值")
            parseState(it, { arrayList ->
                originCollects = BooleanArray(arrayList.size)
                var collect = false
                arrayList.forEachIndexed { index, userBook ->
                    if (userBook.collect) {
                        collect = true
                    }
                    originCollects[index] = userBook.collect
                }
                // When the kanji is in no book, the first book is preselected. For example, loaded
                // flags [false, false] give originCollects [false, false] while the list shows
                // [true, false].
                if (!collect) {
                    arrayList[0].collect = true
                }
                listAdapter.setList(arrayList)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }

        //新增收藏本通知
        appViewModel.kanjiUserBookChanged.observe(viewLifecycleOwner) { userbook ->
            LogUtil.info("KanjiCollect收到新增汉字本")
            // A new default book (def == 1) clears the default flag on all existing books, so only
            // one stays default.
            if (userbook.def == 1) {
                listAdapter.data.forEach { it.def = 0 }
            }
            listAdapter.data.add(0, userbook)
            listAdapter.notifyDataSetChanged()

            // Prepends false so the new book at index 0 keeps alignment and counts as not
            // originally collected.
            originCollects = originCollects.toMutableList().run {
                add(0, false)
                toBooleanArray()
            }
        }

        //收藏或取消收藏结果通知
        viewModel.userbookCollectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The toast appears only when collect > 0. Every success still publishes
                // collectEvent and closes the sheet.
                if (it.collect > 0) {
                    showFragmentToast("收藏成功")
                }
                appViewModel.collectEvent.value = it
                nav().navigateUp()
            } else {
                // On failure the save button is restored to its clickable state so the user can
                // retry.
                binding.progressBar.gone()
                binding.btnSave.text = "确定"
                binding.btnSave.isClickable = true
                showFragmentToast(it.errorMsg)
            }
        }
    }

    override fun onShown() {
        // Without a kanji there is nothing to load, so the sheet navigates up.
        if (kanji == null) {
            findNavController().navigateUp()
            return
        }
        loadsir.showLoading()
        viewModel.kanjiCollectIsToUserbook(kanji?.objectId ?: "")
    }
}
