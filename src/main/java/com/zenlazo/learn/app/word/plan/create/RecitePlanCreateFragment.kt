/*
 * Sets up a recitation plan for a wordbook passed in the arguments. It shows the book's cover,
 * name and word count, lets a picker wheel choose the daily word count, and submits the plan
 * through the view model. If no wordbook arrives, initView navigates up and does nothing else. The
 * name-change event and the cover upload both write into the wordbook field, and updatePlanText
 * keeps dailyCount in step with the wheel. Confirm then sends both to one of two create calls,
 * chosen by isUserBook, and success on either pops back to the plan screen.
 */
package com.zenlazo.learn.app.word.plan.create

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import viewext.onSingleClick
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToRecitePlanCreateNameEdit
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.setupWordPlanWheel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentRecitePlanCreateBinding
import navigation.nav
import navigation.navigateAction
import app.util2.CommonUtils

class RecitePlanCreateFragment :
    BannerFragment<RecitePlanViewModel, FragmentRecitePlanCreateBinding>() {

    private var wordbook: Wordbook? = null
    private var isUserBook = false
    /**
     * initView always overwrites this through updatePlanText, so the 5 only holds until the view
     * is set up.
     */
    private var dailyCount = 5

    override fun createObserver() {
        mViewModel.createPlanResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // With inclusive set to false, recitePlanFragment stays on the stack, and this
                // screen and anything above it are removed.
                nav().popBackStack(R.id.recitePlanFragment, false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        mViewModel.coverUploadResult.observe(viewLifecycleOwner) {
            // The result is stored as the wordbook's cover path and the image is reloaded from it.
            // If the wordbook is null, both steps do nothing.
            parseState(it, { data ->
                wordbook?.cover = data
                wordbook?.let {
                    loadCover(it)
                }
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // Only events with an empty id are applied. The new name goes into the wordbook, so a
        // later confirm sends the edited name rather than the original.
        appViewModel.recitePlanChangeEvent.observe(viewLifecycleOwner) { event ->
            if (event.id.isEmpty()) {
                wordbook?.let { wb ->
                    wb.name = event.name
                    mBinding.textName.text = wb.name
                }
            }
        }

        mViewModel.createUserBookPlanResult.observe(viewLifecycleOwner) {
            parseState(it, {
                nav().popBackStack(R.id.recitePlanFragment, false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When the arguments are missing, wordbook stays null and isUserBook stays false, which
        // leads to the early exit below.
        arguments?.let { args ->
            (args.getSerializable("bundle_key_wordbook") as? Wordbook)?.let {
                wordbook = it
            }
            isUserBook = args.getBoolean("bundle_key_is_userbook")
        }

        val wb = wordbook
        if (wb == null) {
            // The return keeps the rest of the setup from running without a book.
            findNavController().navigateUp()
            return
        }

        mBinding.toolbar.setupToolbar("制定计划") { nav().navigateUp() }

        mBinding.buttonPreview.onSingleClick {
            // User books open their preview in userBookFragment as a DUserBook built from this
            // wordbook's name, word count and objectId, with editing turned off. Other books pass
            // the wordbook itself.
            if (isUserBook) {
                wordbook?.let { wb ->
                    val userBook = DUserBook(
                        wb.name,
                        wb.wordNum,
                        0,
                        false,
                        false
                    ).apply {
                        this.objectId = wb.objectId
                    }
                    findNavController().navigateAction(
                        R.id.userBookFragment,
                        Bundle().apply {
                            putSerializable("bundle_key_book", userBook)
                            putBoolean("bundle_key_editable", false)
                        }
                    )
                }
            } else {
                findNavController().navigateAction(
                    R.id.wordbookFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", wordbook)
                    }
                )
            }
        }

        // load image
        loadCover(wb)

        // book info
        mBinding.textName.text = wb.name.replace("\n", " ")
        mBinding.textWordNum.text = "${wb.wordNum}词"
        // The plan's name is edited on its own screen, which sends it back as a change event.
        mBinding.textName.onSingleClick { navToRecitePlanCreateNameEdit(wordbook?.name) }

        // Books of 100 words or more start at 25 words a day, smaller ones at 5. For example, 300
        // words gives 25 and 80 gives 5, so a zero word count never becomes the divisor.
        val initialNum2Learn = if (wb.wordNum >= 100) 25 else 5

        // picker wheel
        mBinding.wheelPlan.setupWordPlanWheel(wb.wordNum, 0, initialNum2Learn) { newWordNum, newPlanDays ->
            updatePlanText(newWordNum, newPlanDays)
        }

        mBinding.buttonConfirm.onSingleClick {
            wordbook?.let { wb ->
                if (isUserBook) {
                    mViewModel.createUserBookPlan(
                        wb.objectId,
                        wb.name,
                        wb.cover,
                        dailyCount
                    )
                } else {
                    mViewModel.createPlan(
                        wb.objectId,
                        wb.name,
                        wb.cover,
                        dailyCount
                    )
                }
            }
        }

        // Fills in the daily and end-date texts before the wheel reports any change. For example,
        // 300 words at 25 a day gives 12 days.
        updatePlanText(initialNum2Learn, CommonUtils.divideRoundUp(wb.wordNum, initialNum2Learn))

        // config recite shuffled
        mBinding.checkboxReciteShuffled.isChecked =
            mBinding.sp("shared_file_config_all_2")
                .getBoolean("key_recite_shuffled", false)

        // The box is toggled first and its new state is then saved, so the checkbox and the stored
        // flag always match.
        mBinding.layoutReciteShuffled.onSingleClick {
            mBinding.checkboxReciteShuffled.toggle()
            mBinding.sp("shared_file_config_all_2").putBoolean(
                "key_recite_shuffled",
                mBinding.checkboxReciteShuffled.isChecked
            )
        }
    }

    private fun loadCover(wordbook: Wordbook) {
        val context = mBinding.imageCover.context
        // The cover is a path appended to a fixed host, so a cover replaced by an upload is loaded
        // the same way.
        val url = "https://media-files.example" + wordbook.cover
        val loader = context.imageLoader
        val builder = ImageRequest.Builder(context)
            .data(url)
            .target(mBinding.imageCover)
        builder.crossfade(true)
        // 3dp corner radius, rounded to whole pixels
        val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        val request = builder
            .transformations(RoundedCornersTransformation(radius))
            .build()
        // The request runs asynchronously and the image appears in imageCover when it finishes.
        loader.enqueue(request)
    }

    private fun updatePlanText(newWordNum: Int, newPlanDays: Int) {
        // Confirm reads this value, so the submitted daily count is always the last one shown on
        // screen.
        dailyCount = newWordNum
        mBinding.textDaily.text = "每日${newWordNum}词，剩余${newPlanDays}天"
        // The end date is counted from today by the number of plan days.
        mBinding.textEndDay.text = "完成日期：${CommonUtils.dateAfterDays(newPlanDays)}"
    }
}
