/*
 * Lets the user pick question types, exam levels, a question count and a practice mode for a
 * random test, then requests matching questions and opens the answer screen. The type and level
 * choices live in lists on the ViewModel, which the buttons change in place through
 * RandomTestClickListener. The mode and the count are kept in shared preferences. Pressing start
 * joins the selections into request parameters, and the result arrives through
 * questionListLiveData, whose observer loads the questions into the activity-scoped
 * ExamStartViewModel before navigating.
 */
package com.zenlazo.learn.app.exam.paper.random

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.plan.book.category.CallbackObserver
import com.zenlazo.learn.app.common.ext.navToExamAnswer
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.custom.SwitchView2
import com.zenlazo.learn.app.common.weight.hwr.tflite.SortComparator
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamPaperRandomTestBinding
import viewext.setOnClick
import viewext.afterTextChanged
import navigation.nav

class ExamPaperRandomTestFragment : BannerFragment<ExamPaperRandomTestViewModel, FragmentExamPaperRandomTestBinding>() {

    /**
     * Shared with the other fragments of the same activity, so the questions loaded here outlive
     * this fragment.
     */
    private val activityViewModel: ExamStartViewModel by activityViewModels()

    /**
     * The observer reads this when the response arrives, so a mode switched while the request is
     * loading is the one that gets used.
     */
    private var mode = ExamPaperMode.EXERCISE

    override fun createObserver() {
        getViewModel().questionListLiveData.observe(viewLifecycleOwner, CallbackObserver({
            parseState(it, onSuccess = {
                if (it.isEmpty()) {
                    showFragmentToast("此筛选条件没有题目")
                } else {
                    // The paper object is built with empty and zero fields, and the questions are
                    // passed separately from the response list together with the current mode.
                    activityViewModel.loadPaper(ExamPaper("", 0L, "", 0, 0.0f, 0.0f, 0, 0, arrayListOf()), mode, it, 1)
                    navToExamAnswer()
                }
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }, 27))
    }


    override fun initView(bundle: Bundle?) = binding.run {

        toolbar.setNavigationClickListener { this@ExamPaperRandomTestFragment.nav().navigateUp() }

        // A stored 1 means exercise mode, and any other value, including the 2 written by the
        // right tab, means answer mode; 1 is the default when nothing is stored.
        val mode = binding.sp().getInt("key_exam_random_test_mode", 1)
        this@ExamPaperRandomTestFragment.mode = if (mode == 1) ExamPaperMode.EXERCISE else ExamPaperMode.ANSWER
        switchPaperMode.setLeftSelected(mode == 1)

        switchPaperMode.setOnTabClickListener(object : SwitchView2.OnTabClickListener {
            override fun onLeftTabClick() {
                binding.sp().putInt("key_exam_random_test_mode", 1)
                this@ExamPaperRandomTestFragment.mode = ExamPaperMode.EXERCISE
            }

            override fun onRightTabClick() {
                binding.sp().putInt("key_exam_random_test_mode", 2)
                this@ExamPaperRandomTestFragment.mode = ExamPaperMode.ANSWER
            }
        })

        // 获取ViewModel
        val vm = getViewModel()

        // 初始化并恢复题型选择状态
        vm.selectedTypes.let { types ->
            if (types.isEmpty()) {
                // The list is filled only while it is empty, so selections the ViewModel already
                // holds survive the view being rebuilt and keep their selected flags.
                LogUtil.debug("first type")
                arrayListOf(
                    ExamRandomTest(id = "0", title = "选择", selected = false, no = 0),
                    ExamRandomTest(id = "1", title = "阅读", selected = false, no = 1),
                    ExamRandomTest(id = "2", title = "听力", selected = false, no = 2),
                    ExamRandomTest(id = "3", title = "填空", selected = false, no = 3),
                    ExamRandomTest(id = "4", title = "写作", selected = false, no = 4)
                ).let {
                    types.addAll(it)
                }
            }
        }

        // 初始化并恢复级别选择状态
        vm.selectedLevels.let { levels ->
            if (levels.isEmpty()) {
                // The levels follow the same fill-once rule, and these ids are sent unchanged in
                // the level parameter.
                LogUtil.debug("first level")
                arrayListOf(
                    ExamRandomTest(id = "a2ca39a667", title = "TOPIK I", selected = false, no = 1),
                    ExamRandomTest(id = "e7be8dc288", title = "TOPIK II", selected = false, no = 2),
                ).let {
                    levels.addAll(it)
                }
            }
        }

        // 排序
        vm.selectedTypes.let {
            // Sorting must happen before any button is created, because each button's listener
            // finds its item by index; reordering the list later would make taps toggle the wrong
            // item.
            if(it.size > 1) it.sortWith(Comparator { o1, o2 -> o1.no.compareTo(o2.no) })
        }

        // 排序
        vm.selectedLevels.let {
            if(it.size > 1) it.sortWith(SortComparator(1))
        }


        Pair(vm.selectedTypes,vm.selectedLevels).let { (mutableSelectedTypes,mutableSelectedLevels) ->

            // 题型
            mutableSelectedTypes.forEachIndexed { index, test ->
                (LayoutInflater.from(context).inflate(
                    R.layout.item_button_button2,
                    flowType,
                    false
                ) as ColorButton).apply {
                    this.text = test.title
                    // The view id is the list index, so ids start at 0 in both flows and repeat
                    // between them.
                    this.id = index
                    this.isSelected = test.selected
                    // A tap flips the selected flag of the item at this index in the shared list,
                    // then re-checks whether start may be enabled.
                    setOnClickListener(RandomTestClickListener(mutableSelectedTypes, index) { updateStartButton() })
                    flowType.addView(this)
                }
            }

            // 等级
            mutableSelectedLevels.forEachIndexed { index, test ->
                (LayoutInflater.from(context).inflate(
                    R.layout.item_button_button2,
                    flowLevel,
                    false
                ) as ColorButton).apply {
                    this.text = test.title
                    this.id = index
                    this.isSelected = test.selected
                    setOnClickListener(RandomTestClickListener(mutableSelectedLevels, index) { updateStartButton() })
                    flowLevel.addView(this)
                }
            }

        }
        // 设置输入过滤器
        editNum.run {
            filters = arrayOf(NumberInputFilter())
            // The saved count defaults to 10 when nothing is stored.
            setText(sp().getInt("key_exam_random_test_num", 10).toString())
            afterTextChanged { s->
                try {
                    LogUtil.debug("after input num")
                    // Text that cannot be parsed, such as an empty field during editing, throws
                    // and is ignored, so the last saved count stays; start reads the count from
                    // preferences, not from the field.
                    val num = s.toString().toInt()
                    sp().putInt("key_exam_random_test_num", num)
                } catch (e: Exception) {
                }
            }
        }

        buttonStart.setOnClick {
            // 确定选择
            this@ExamPaperRandomTestFragment.nav().runIfLoggedInAndVip {
                getViewModel().run {
                    if (isConfigInvalid()) return@runIfLoggedInAndVip

                    val num = sp().getInt("key_exam_random_test_num", 10)
                    // A count outside 1 to 50, for example 0 or 60, stops the request.
                    if (num !in 1..50) return@runIfLoggedInAndVip

                    //   重组类型
                    val selectedTypesCache = StringBuilder()
                    // Builds a comma-separated id list: with types 0 and 3 selected it becomes
                    // "0,3," and the trailing comma is then removed.
                    selectedTypes.forEach {
                        if (it.selected) {
                            selectedTypesCache.append(it.id)
                            selectedTypesCache.append(",")
                        }
                    }
                    // This emptiness check must come before deleteCharAt, which would be called
                    // with index -1 on an empty builder.
                    if (selectedTypesCache.isEmpty()) return@runIfLoggedInAndVip
                    selectedTypesCache.deleteCharAt(selectedTypesCache.length - 1)

                    //   重组级别
                    val selectedLevelCache = StringBuilder()
                    selectedLevels.forEach { selectedLevelCache.append(if (it.selected) "${it.id}," else "") }
                    if (selectedLevelCache.isEmpty()) return@runIfLoggedInAndVip
                    selectedLevelCache.deleteCharAt(selectedLevelCache.length - 1)

                    val params = HashMap<String, String>()
                    params["type"] = selectedTypesCache.toString()
                    params["level"] = selectedLevelCache.toString()
                    params["num"] = num.toString()

                    // The response is posted to questionListLiveData and handled by the observer
                    // set up in createObserver.
                    launchRequest(getRandomExamQuestionList(params), questionListLiveData, loadingMessage = "正在加载试题，请稍后…")
                }
            }
        }

        // Runs once after the buttons exist, so the first enabled state matches the restored
        // selections.
        updateStartButton()

    }

    /**
     * Keeps a reference to the ViewModel's list itself, so toggling changes that state directly;
     * the index must stay valid and point at the same item for as long as the button exists.
     */
    private class RandomTestClickListener(private val items: ArrayList<ExamRandomTest>, private val index: Int, private val onUpdateCallback: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            items[index].selected = !items[index].selected
            v?.isSelected = items[index].selected
            onUpdateCallback()
        }
    }

    /**
     * Called at setup and after every button tap, so the start button's enabled state follows
     * isConfigInvalid.
     */
    fun updateStartButton() {
        val isConfigInvalid = getViewModel().isConfigInvalid()
        binding.buttonStart.isEnabled = !isConfigInvalid
    }
}
