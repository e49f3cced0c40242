/*
 * Lets the user type a name for a plan being created, starting from the "bundleKeyPlanName"
 * argument. Tapping save checks the text in a fixed order: not empty, allowed characters only,
 * then 1–20 characters. The first failed check shows a toast and stops. If all checks pass, it
 * hides the keyboard and posts a RecitePlanChangeEvent with the new name to the app-wide view
 * model, then navigates back. The clear icon is shown only while the field has text.
 */
package com.zenlazo.learn.app.word.plan.create

import android.os.Bundle
import ui.base.BannerFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.plan.edit.RecitePlanChangeEvent
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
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
class RecitePlanCreateNameEditFragment : BannerFragment<BaseViewModel,FragmentNicknameEditBinding >(){
    var planName: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.run {
            val arguments = this@RecitePlanCreateNameEditFragment.arguments
            // If there are no arguments or the key is missing, the name falls back to an empty
            // string.
            planName = arguments?.getString("bundleKeyPlanName","")?:""

            toolbar.setupToolbar("学习计划名修改"){
                nav().navigateUp()
            }
            btnSave.setOnClick {
                val newName = editNickname.textString()
                if (newName.isEmpty()) {
                    showFragmentToast("请输入新计划名")
                    return@setOnClick
                }
                // The whole string must consist of characters in U+4E00–U+9FA5, ASCII letters or
                // digits. For example, "计划A1" passes, but "plan 1" fails because of the space.
                if (!Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+$", newName)) {
                    showFragmentToast("计划名仅支持中文、英文和数字")
                    return@setOnClick
                }
                val nameLength = newName.length
                // The pattern already requires at least one character, so only the upper bound can
                // fail here. A 21-letter name is rejected.
                if (nameLength < 1 || nameLength > 20) {
                    showFragmentToast("计划名限1-20个字")
                    return@setOnClick
                }
                activity.hideKeyboard()
                // The id is left empty, so only the name is carried to observers of the event.
                appViewModel.recitePlanChangeEvent.setValue(RecitePlanChangeEvent("", newName))
                nav().navigateUp()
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
            // The text is set after the listener is attached, so the listener can set the clear
            // icon for the prefilled name.
            editNickname.setText(planName)
            imageClear.setOnClick { editNickname.setText("") }
        }
    }
}
