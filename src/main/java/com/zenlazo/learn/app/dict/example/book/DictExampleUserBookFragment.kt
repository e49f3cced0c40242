/*
 * Shows the user's example-sentence collection books in a refreshable list, loading them through
 * the view model and switching a load-state view between loading, empty, error and content. The
 * list observer fills the adapter. Tapping a row opens that book's detail, and the row's more icon
 * opens a balloon popup whose edit and delete handlers are small nested classes that reach back
 * into the fragment. The shared editBalloon field lets those handlers dismiss the popup that was
 * shown last. A collect event from the app-wide view model only marks the list stale, and the
 * reload happens in onResume.
 */
package com.zenlazo.learn.app.dict.example.book

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToDictExampleUserBookDetail
import com.zenlazo.learn.app.common.ext.navToDictExampleUserBookSheet
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupSwipeRefresh
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import viewext.setOnClick
import viewext.show
import navigation.nav

class DictExampleUserBookFragment : BannerFragment<DictExampleUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Set by the app-wide collect event and cleared in onResume, so changes made on other screens
     * cause one reload when this screen returns to the foreground.
     */
    private var needsRefresh = false

    /**
     * Assigned in initView; any showLoading, showEmpty or showError call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Holds the popup shown most recently so the edit and delete handlers can dismiss it; each tap
     * on a more icon replaces it.
     */
    private var editBalloon: Balloon? = null
    val listAdapter by lazy { DictExampleUserBookAdapter(arrayListOf(), R.layout.item_dict_user_book) }
    private val planViewModel by viewModels<RecitePlanViewModel>()

    override fun createObserver() {
        // On success the add button is revealed and the adapter is marked loaded even when the
        // result is empty; an empty result switches to the empty view without calling setList, so
        // items from an earlier load stay in the adapter.
        viewModel.userBookList.observe(viewLifecycleOwner) {
            LogUtil.info("bookDataState 收到值")
            // Stops the swipe spinner on every outcome, whether the load came from
            // pull-to-refresh, the retry callback, refresh() or onResume.
            binding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                binding.textEdit.show()
                listAdapter.loaded = true
                if (it.isEmpty) {
                    loadsir.showEmpty()
                } else {
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(it.errMessage)
            }
        }

        // The delete below reports its outcome here; on failure only a toast is shown and the list
        // is left as it was.
        viewModel.bookActionResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                onSuccess = { book ->
                    // 通知其他页面
                    appViewModel.exampleUserBookUpdated.value = book
                },
                onError = { error ->
                    showFragmentToast(error.errorMsg)
                }
            )
        }

        userBookDataObserver(viewLifecycleOwner, listAdapter)

        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            LogUtil.info("收藏本列表需要刷新")
            needsRefresh = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        observeModels(planViewModel)

        binding.toolbar.setupToolbar("例句收藏", clickAction = {
            nav().navigateUp()
        })

        // The retry callback switches to the full loading view before reloading, while the swipe
        // refresh below reloads behind the visible content.
        loadsir = registerLoadService(binding.swipeRefresh) {
            loadsir.showLoading()
            viewModel.getUserBookData()
        }
        binding.swipeRefresh.setupSwipeRefresh {
            viewModel.getUserBookData()
        }
        // The spacing below converts 8dp to pixels with rounding: at density 2.75, 8 × 2.75 + 0.5
        // = 22.5, which truncates to 22 px.
        binding.recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
        // 8dp spacing between items
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )

        // The cast requires every adapter row to be a DExampleUserBook.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            navToDictExampleUserBookDetail(adapter.data[position] as DExampleUserBook)
        }

        // Only the more icon is registered for child clicks; taps elsewhere in the row go to the
        // item click above.
        listAdapter.addChildClickViewIds(R.id.icon_more)
        listAdapter.setOnItemChildClickListener(EditPopupClickListener(this))

        binding.textEdit.text = "增加"
        binding.textEdit.setOnClick {
            // Logged-in users open the sheet with no book, unlike the edit handler, which passes
            // the selected one; other users go through the login and VIP gate with an empty
            // action.
            if (AccountHelper.isLoggedIn()) {
                navToDictExampleUserBookSheet(null)
            } else {
                nav().runIfLoggedInAndVip { }
            }
        }
    }

    /**
     * Shows the full loading view only when the list is still empty; otherwise it reloads behind
     * the current items.
     */
    override fun refresh() {
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Cleared before the request, so a later resume reloads again only after another
            // collect event.
            needsRefresh = false
            viewModel.getUserBookData()
        }
    }

    /**
     * Each tap builds a new Balloon with a top arrow centred on it and anchors it under the tapped
     * icon, shifted 50 px right. Its edit and delete entries get handlers that capture the tapped
     * book.
     */
    private class EditPopupClickListener(
        private val fragment: DictExampleUserBookFragment
    ) : OnItemChildClickListener {
        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.data[position] as DExampleUserBook
            val balloon = Balloon.Builder(fragment.requireContext())
                .setLayout(R.layout.layout_balloon_edit)
                .setHeight(BalloonSizeSpec.WRAP)
                .setWidth(BalloonSizeSpec.WRAP)
                .setBackgroundColorResource(R.color.colorWhite)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setCornerRadius(4f)
                .setArrowSize(6)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPosition(0.5f)
                .build()
            balloon.getContentView()
                .findViewById<TextView>(R.id.item_edit)
                .setOnClickListener(DictExampleUserBookFragment.EditItemClick(fragment, item))
            balloon.getContentView()
                .findViewById<TextView>(R.id.item_delete)
                .setOnClickListener(DictExampleUserBookFragment.DeleteItemClick(fragment, item))
            fragment.editBalloon = balloon
            balloon.showAsDropDown(view, 50, 0)
        }
    }

    /**
     * Dismisses the current popup, then opens the book sheet with the captured book so it can be
     * edited.
     */
    private class EditItemClick(
        private val fragment: DictExampleUserBookFragment,
        private val book: DExampleUserBook
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            fragment.editBalloon?.dismiss()
            fragment.navToDictExampleUserBookSheet(book)
        }
    }

    /**
     * Dismisses the popup and refuses with a toast when the book is the default one (def == 1).
     * Otherwise it asks for confirmation, and only the positive button sends the delete request,
     * with the book's objectId passed as bookId.
     */
    private class DeleteItemClick(
        private val fragment: DictExampleUserBookFragment,
        private val book: DExampleUserBook
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            fragment.editBalloon?.dismiss()
            if (book.def == 1) {
                fragment.showFragmentToast("不能删除默认收藏本")
                return
            }
            fragment.showMessage(
                "是否删除该收藏本？",
                positiveAction = {
                    fragment.viewModel.deleteUserBook(book, hashMapOf("bookId" to book.objectId))
                },
                negativeButtonText = "取消"
            )
        }
    }
}
