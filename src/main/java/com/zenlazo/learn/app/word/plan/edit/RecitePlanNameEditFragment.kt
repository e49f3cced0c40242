/*
 * Edits the name of the plan loaded from RecitePlanStore. If that plan has an empty objectId, the
 * screen navigates back at once and sets nothing up. Saving checks the text: not empty, changed,
 * allowed characters, then 1–20 characters. It then writes the name onto the loaded plan and asks
 * the view model to update it. The result comes back through planState: on success a
 * RecitePlanChangeEvent with the returned id and name is posted and the screen closes, and on
 * failure the error message is shown as a toast.
 */
package com.zenlazo.learn.app.word.plan.edit

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentNicknameEditBinding
import java.util.regex.Pattern
import navigation.nav
import viewext.afterTextChanged
import viewext.setOnClick
import viewext.hide
import viewext.show
import viewext.textString

/**
 * 学习计划名称修改
 */
class RecitePlanNameEditFragment : BannerFragment<RecitePlanViewModel, FragmentNicknameEditBinding>() {

    override fun createObserver() {
        // The observer is bound to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.planState.observe(viewLifecycleOwner,FunctionObserver({ resultState ->
            LogUtil.info("RecitePlanNameEditFragment 收到消息")
            parseState(resultState, {
                // The id and name come from the returned plan, not from the text field.
                appViewModel.recitePlanChangeEvent.setValue(RecitePlanChangeEvent(it.objectId,it.name))
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.run {
            val recitePlan = RecitePlanStore.loadPlan()
            if (recitePlan.objectId.isEmpty()){
                this@RecitePlanNameEditFragment.nav().navigateUp()
                // Returning from run skips the toolbar and all listeners, so the screen only
                // navigates away.
                return@run
            }
            toolbar.setupToolbar("学习计划名修改"){
                nav().navigateUp()
            }
            val originalName = recitePlan.name
            btnSave.setOnClick {
                val newName = editNickname.textString()
                if (newName.isEmpty()) {
                    showFragmentToast("请输入新计划名")
                    return@setOnClick
                }
                // The comparison is exact and case-sensitive, so "Plan" differs from "plan".
                if (newName == originalName){
                    showFragmentToast("计划名未修改")
                    return@setOnClick
                }
                if (!Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+$", newName)) {
                    showFragmentToast("计划名仅支持中文、英文和数字")
                    return@setOnClick
                }
                val nameLength = newName.length
                if (nameLength < 1 || nameLength > 20) {
                    showFragmentToast("计划名限1-20个字")
                    return@setOnClick
                }
                activity.hideKeyboard()
                // The loaded plan is changed in place; a later tap on this screen still compares
                // against the name loaded when the screen opened.
                recitePlan.name = newName
                // Nothing here closes the screen. Navigation waits for a successful planState
                // result in createObserver.
                viewModel.updatePlan(recitePlan)
            }
            editNickname.hint = "请输入新计划名"
            textTips.text = "限1-20个字，仅支持中文、英文和数字"
            editNickname.afterTextChanged {
                if (it.isEmpty()) {
                    imageClear.hide()
                } else {
                    imageClear.show()
                }
            }
            editNickname.setText(recitePlan.name)
            imageClear.setOnClick { editNickname.setText("") }
        }
    }
}
