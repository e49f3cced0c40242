/*
 * Lists the user's recite plans and turns view-model results into UI changes. initView builds the
 * load-state wrapper around the recycler, the spacing, the add-plan balloon menu and the row click
 * handlers. createObserver does several things from results: list state picks the empty, error or
 * list view; a successful switch navigates up; a successful delete drops the row; upload and
 * download results show a toast. loadsir is assigned only in initView, and both the list observer
 * and refresh use it, so initView must have run before either does.
 */
package com.zenlazo.learn.app.word.plan

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictPlanCreate
import com.zenlazo.learn.app.common.ext.navToWordbookCategory
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentRecitePlanBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import viewext.setOnClick
import viewext.visible
import com.skydoves.balloon.showAlignTop
import viewext.themeColor
import navigation.nav

/**
 * 复习计划
 */
class RecitePlanFragment : BannerFragment<RecitePlanViewModel, FragmentRecitePlanBinding>() {

    /**
     * Wraps the recycler; reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Scoped to the activity, so its upload and download results can outlive this fragment's view.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Created empty on first use and filled only by successful listDataState values.
     */
    val listAdapter: RecitePlanAdapter by lazy {
        RecitePlanAdapter(arrayListOf(), R.layout.item_recite_plan)
    }

    override fun createObserver() {
        viewModel.listDataState.observe(viewLifecycleOwner) { state ->
            LogUtil.debug("plan listDataState 收到值")
            // A successful load shows the add-plan layout even when the list is empty; a failure
            // shows errMessage on the error page instead.
            if (state.isSuccess) {
                binding.layoutAddPlan.visible()
                if (state.isEmpty) {
                    loadsir.showEmpty()
                } else {
                    // setList replaces all rows, so a reload never leaves stale plans behind.
                    listAdapter.setList(state.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError(state.errMessage)
            }
        }

        viewModel.switchPlanResult.observe(viewLifecycleOwner) {
            parseState(it, {
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        viewModel.deletePlanResult.observe(viewLifecycleOwner) {
            parseState(it, { recitePlan ->
                // Remove the deleted plan from the list
                val data = listAdapter.data
                // The range is fixed at the starting size, so break matters: after removeAt the
                // list is one shorter, and going on would index past its end. With ids [a, b, c]
                // and b deleted, removeAt(1) runs. If no id matches, nothing changes.
                for (i in 0 until data.size) {
                    if (data[i].objectId == recitePlan.objectId) {
                        listAdapter.removeAt(i)
                        break
                    }
                }
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // One-shot results: a result set before this view was (re)created doesn't toast again.
        wordViewModel.uploadLearnRecordsResult.observeEvent(viewLifecycleOwner) {
            parseState(it, {
                showFragmentToast("学习记录已全部上传")
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        wordViewModel.downloadLearnRecordsResult.observeEvent(viewLifecycleOwner) {
            parseState(it, {
                showFragmentToast("学习记录已下载成功")
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        observeModels(wordViewModel)

        binding.toolbar.setupToolbar("更换词书") {
            nav().navigateUp()
        }

        binding.recycler.let {
            // This callback shows the loading state and reloads plans through the load service.
            loadsir = registerLoadService(it) {
                loadsir.showLoading()
                viewModel.loadRecitePlans()
            }
            it.setupRecyclerView(
                LinearLayoutManager(context),
                listAdapter
            )
            // Converts 16dp to pixels with rounding: at density 2.75, 16 × 2.75 + 0.5 = 44.5,
            // which truncates to 44.
            it.addItemDecoration(
                SpaceItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
        }

        binding.buttonAddPlan.setOnClick {
            // A new balloon is built on each tap and tied to the view's lifecycle. It closes on an
            // outside touch or when shown again.
            val builder = Balloon.Builder(requireContext())
            builder.setLayout(R.layout.layout_balloon_plan_add)
            builder.setIsVisibleArrow(true)
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            builder.setArrowPosition(0.5f)
            builder.setTextColor(context!!.getColor(R.color.md_theme_light_onSurface))
            builder.setDismissWhenTouchOutside(true)
            builder.setFocusable(true)
            builder.setDismissWhenShowAgain(true)
            builder.setBackgroundColor(context!!.themeColor(android.R.attr.windowBackground))
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            builder.setLifecycleOwner(viewLifecycleOwner)
            val balloon = builder.build()

            val view = balloon.getContentView()
            val layoutPlusCategory =
                view.findViewById<ColorButton>(R.id.layout_plus_category)
            val layoutPlusCreate =
                view.findViewById<ColorButton>(R.id.layout_plus_create)
            val layoutPlusShare = view.findViewById<ColorButton>(R.id.layout_plus_share)

            // Each menu entry dismisses the balloon before navigating, so it is not left open over
            // the next screen.
            layoutPlusCategory.setOnClick {
                balloon.dismiss()
                navToWordbookCategory()
            }

            layoutPlusCreate.setOnClick {
                balloon.dismiss()
                navToDictPlanCreate()
            }

            layoutPlusShare.setOnClick {
                balloon.dismiss()
                navToBookShare()
            }

            binding.buttonAddPlan.showAlignTop(balloon)
        }

        listAdapter.setOnItemClickListener(RecitePlanItemClickListener(this))
        // Only the delete and sync buttons are registered as child views, so only their taps reach
        // RecitePlanItemChildClickListener.
        listAdapter.addChildClickViewIds(R.id.button_delete, R.id.button_sync)
        listAdapter.setOnItemChildClickListener(RecitePlanItemChildClickListener(this))
    }

    override fun refresh() {
        // The loading page is shown only when there are no rows, so existing plans stay visible
        // while they reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.loadRecitePlans()
    }

}
