/*
 * Edits one stored recite plan: it shows the plan's cover, name, recited progress and daily quota,
 * and lets the user change the daily word count, reset the plan, learn all new words at once,
 * replace the cover or add words through a popup. initView loads the plan from RecitePlanStore
 * into the lateinit recitePlan, which every observer in createObserver reads. User actions call
 * RecitePlanViewModel or WordViewModel, and their result states come back through those observers.
 * The observers then either leave the screen, refresh the plan, reload the cover or show the error
 * message as a toast. Name edits arrive through an app-wide event and apply only to the plan with
 * the same id.
 */
package com.zenlazo.learn.app.word.plan.edit

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictPlanCreate
import com.zenlazo.learn.app.common.ext.navToRecitePlanNameEdit
import com.zenlazo.learn.app.common.ext.navToWordbookCategory
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupWordPlanWheel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentRecitePlanEditBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import java.io.File
import listener.PermissionCallback
import navigation.nav
import app.utils.AppUtils
import app.util2.CommonUtils
import viewext.setOnClick
import viewext.visible
import com.skydoves.balloon.showAlignLeft
import viewext.themeColor

class RecitePlanEditFragment : BannerFragment<RecitePlanViewModel, FragmentRecitePlanEditBinding>() {

    /**
     * Scoped to the activity, so the learn-all result it emits can be observed here after the
     * request is sent from the confirmation dialog.
     */
    private val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Mutated in place when the name, cover or daily count changes, so later requests and views
     * use the edited values.
     */
    private lateinit var recitePlan: RecitePlan
    /**
     * Holds the last count picked on the wheel. It stays 0 until the wheel reports a choice, and
     * the confirm button treats 0 as "not modified".
     */
    private var selectedDailyWordNum: Int = 0

    override fun createObserver() {
        // Result of updatePlan; on success the screen closes.
        viewModel.planState.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                nav().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }

        viewModel.createPlanResult.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                nav().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }

        // The id check ignores name changes made to other plans.
        appViewModel.recitePlanChangeEvent.observe(viewLifecycleOwner) { event ->
            if (recitePlan.objectId == event.id) {
                recitePlan.name = event.name
                binding.textName.text = recitePlan.name
            }
        }

        viewModel.coverEditResult.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                recitePlan.cover = it.cover
                loadCover()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }

        // Result of learnAllWords; on success the plan is refreshed to pick up the new counts. An
        // error whose errCode is -1 also refreshes and shows no toast; any other error is shown.
        wordViewModel.reciteAllState.observeEvent(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                viewModel.refreshPlan(recitePlan.objectId)
            }, onError = { err ->
                if (err.errCode == -1) {
                    viewModel.refreshPlan(recitePlan.objectId)
                    return@parseState
                }
                showFragmentToast(err.errorMsg)
            })
        }

        // Result of resetPlan; on success the screen closes, as it does after a plan update.
        viewModel.resetState.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                nav().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        observeModels(wordViewModel)
        binding.run {
            toolbar.setNavigationClickListener {
                nav().navigateUp()
            }
            buttonReset.visible()

            recitePlan = RecitePlanStore.loadPlan()
            // An empty objectId means there is no stored plan to edit, so the screen closes and
            // returns before any view is bound to the plan.
            if (recitePlan.objectId.isEmpty()) {
                findNavController().navigateUp()
                return
            }

            imageCover.setOnClick {
                val onSelected: (File) -> Unit = {
                    viewModel.updateCover(recitePlan, it)
                }
                // The picker opens directly only when the stored agreement flag is true. Otherwise
                // a dialog asks for album access first, and PlanCoverAction receives the same
                // onSelected callback.
                if (sp("shared_file_config_all_2")
                        .getBoolean("key_user_icon_select_agreement", false)) {
                    AppUtils.openImagePicker(this@RecitePlanEditFragment, false,
                        PermissionCallback(onSelected, 6))
                } else {
                    showMessage(
                        message = "修改学习计划封面功能需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？",
                        positiveButtonText = "同意授权",
                        negativeButtonText = "暂不修改",
                        positiveAction = PlanCoverAction(this@RecitePlanEditFragment, onSelected)
                    )
                }
            }
            // Newlines in the name are replaced with spaces for this label.
            textName.text = recitePlan.name.replace("\n", " ")
            textName.setOnClick {
                navToRecitePlanNameEdit()
            }
            // The percentage is truncated, not rounded: 37 of 120 recited gives 30.83, shown as
            // 30.
            progressBar.progress =
                (recitePlan.totalRecitedNum.toFloat() / recitePlan.totalWordNum * 100).toInt()
            textWordNum.text = "${recitePlan.totalRecitedNum}/${recitePlan.totalWordNum}"

            loadCover()

            // The wheel gets the totals and the current daily count. Each pick stores the count
            // and refreshes the daily text with the days value the wheel supplies.
            wheelPlan.setupWordPlanWheel(
                recitePlan.totalWordNum,
                recitePlan.totalRecitedNum,
                recitePlan.dailyWordNum,
            ) { wordNum, days ->
                selectedDailyWordNum = wordNum
                showDailyInfo(wordNum, days)
            }

            buttonConfirm.setOnClick {
                // This check runs before the completion check, so an unchanged or unpicked value
                // shows the "plan not modified" toast even when all words are done.
                if (selectedDailyWordNum <= 0 || selectedDailyWordNum == recitePlan.dailyWordNum) {
                    showFragmentToast("计划未修改")
                    return@setOnClick
                }
                // Once every new word is recited, the daily count can no longer be changed.
                if (recitePlan.totalRecitedNum == recitePlan.totalWordNum) {
                    showFragmentToast("全部新词已学完，可添加新词后再调整")
                    return@setOnClick
                }
                // The local plan is changed before it is sent; planState closes the screen on
                // success.
                recitePlan.dailyWordNum = selectedDailyWordNum
                viewModel.updatePlan(recitePlan)
            }

            // A confirmation dialog runs first because resetting erases all study records.
            buttonReset.setOnClick {
                showMessage(
                    message = "重置会清空所有学习记录且无法恢复，是否确定重置？",
                    title = "是否重置计划",
                    negativeButtonText = "取消",
                    positiveAction = {
                        viewModel.resetPlan(recitePlan.objectId)
                    }
                )
            }

            textPlanReciteAll.setOnClick {
                // Uses the same completion guard as the confirm button; only when new words remain
                // does the dialog offer to learn them all.
                if (recitePlan.totalWordNum == recitePlan.totalRecitedNum) {
                    showFragmentToast("全部新词已学完，可添加新词后再调整")
                    return@setOnClick
                }
                showMessage(
                    message = "一键学完会直接学完所有新词并进入复习阶段，是否确定？",
                    title = "是否学完新词",
                    negativeButtonText = "取消",
                    positiveAction = {
                        wordViewModel.learnAllWords(recitePlan.objectId)
                    }
                )
            }

            // The initial remaining days are the unrecited words divided by the daily count,
            // rounded up. For example, 120 total, 37 recited and 20 per day gives 83 / 20, which
            // rounds up to 5 days.
            showDailyInfo(recitePlan.dailyWordNum,
                CommonUtils.divideRoundUp(
                    recitePlan.totalWordNum - recitePlan.totalRecitedNum,
                    recitePlan.dailyWordNum
                ))

            buttonAddWord.setOnClick {
                // A new popup is built on each tap and tied to the view lifecycle. Each of its
                // three buttons dismisses the popup before navigating with the plan id.
                val builder = Balloon.Builder(requireContext())
                builder.setLayout(R.layout.popup_add_word)
                builder.setIsVisibleArrow(true)
                builder.setArrowOrientation(ArrowOrientation.RIGHT)
                builder.setArrowPosition(0.5f)
                builder.setTextColor(context!!.getColor(R.color.default_text))
                builder.setDismissWhenTouchOutside(true)
                builder.setFocusable(true)
                builder.setDismissWhenShowAgain(true)
                builder.setBackgroundColor(context!!.themeColor(android.R.attr.windowBackground))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                builder.setLifecycleOwner(viewLifecycleOwner)
                val balloon = builder.build()
                val view = balloon.getContentView()
                view.findViewById<ColorButton>(R.id.button_add_word).setOnClick {
                    balloon.dismiss()
                    navToWordbookCategory(recitePlan.objectId)
                }
                view.findViewById<ColorButton>(R.id.button_add_dict).setOnClick {
                    balloon.dismiss()
                    navToDictPlanCreate(recitePlan.objectId)
                }
                view.findViewById<ColorButton>(R.id.button_add_share).setOnClick {
                    balloon.dismiss()
                    navToBookShare(recitePlan.objectId)
                }
                // The popup is shown to the left of the button, which matches its right-pointing
                // arrow placed at the midpoint.
                binding.buttonAddWord.showAlignLeft(balloon)
            }
        }
    }

    private fun loadCover() {
        val imageCover = binding.imageCover
        // Corner radius of 3dp, converted to whole pixels
        val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        // The cover field is a path appended to a fixed host. This method runs again after a
        // successful cover edit so the new image is shown.
        imageCover.load("https://files.example${recitePlan.cover}") {
            crossfade(true)
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }
    }

    private fun showDailyInfo(daily: Int, days: Int) {
        // Shows the daily count and remaining days; the end date is the date that many days ahead,
        // from CommonUtils.dateAfterDays.
        binding.textDaily.text = "每日${daily}词，剩余${days}天"
        binding.textEndDay.text = "完成日期：${CommonUtils.dateAfterDays(days)}"
    }
}
