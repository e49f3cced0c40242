/*
 * Routes one checked-state listener to one of several screens, with kind choosing the target and
 * the type that target is cast to. Kinds 0 and 1 show or hide the password field of a binding.
 * Kind 2 checks or unchecks every item in a word list. Kind 3 sets a book's collect flag. Kind 4
 * saves a preference and publishes it to the shared view model. Any other kind toggles titles in a
 * translation list. The caller must pair kind with a target of the matching type, or the cast
 * fails when the box is toggled.
 */
package com.zenlazo.learn.app.account.info

import android.widget.CompoundButton
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.collect.add.WordPatchAddFragment
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.exam.detail.ExamQuestionTranslationFragment
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.zenlazo.learn.databinding.FragmentEmailUpdateBinding
import com.zenlazo.learn.databinding.FragmentPwdLoginBinding
import viewext.setPasswordVisible

// 多处复用的选中状态监听，kind 决定处理哪个目标
class CheckChangeHandler(
  @JvmField val target:Any,
  @JvmField val kind:Int
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when(kind){
      0 -> {
        (target as FragmentEmailUpdateBinding).editPassword.setPasswordVisible(isChecked)
      }
      1 -> {
        (target as FragmentPwdLoginBinding).editPassword.setPasswordVisible(isChecked)
      }
      2 -> {
        val current=isChecked
        val b = target as WordPatchAddFragment
        // The label names the next action: when checked it offers "取消" (cancel), and when
        // unchecked it offers "全选" (select all).
        val checkAll = if (current) "取消" else "全选"
        b.binding.chkAll.text=checkAll

        for (wordSearch in b.listAdapter.data) {
          wordSearch.selected = current
        }
        // Every row's selected flag may have changed, so the whole list is redrawn rather than
        // single items.
        b.listAdapter.notifyDataSetChanged()
      }
      3 -> {
        val b = target as DUserBook
        b.collect = isChecked
      }
      4 -> {
        val binding = target as FragmentDictWordCollectBinding
        LogUtil.log("isCheck $isChecked")
        // The choice is written to the preference file before the live value is set, so both hold
        // the same flag.
        binding.sp("shared_file_config_all_2").putBoolean("key_exam_question_collect_show_change_book", isChecked)
        appViewModel.collectShowChangeBook.setValue(isChecked)
      }
      else -> {
        // Every kind outside 0 to 4, including negative values, lands here.
        val binding = target as ExamQuestionTranslationFragment
        binding.translationAdapter.showTitle = isChecked
        binding.translationAdapter.notifyDataSetChanged()
      }
    }
  }
}
