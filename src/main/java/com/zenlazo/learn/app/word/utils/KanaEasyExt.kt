package com.zenlazo.learn.app.word.utils

import androidx.fragment.app.Fragment

import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

// 点击《简单》提示
fun Fragment.checkIfShowWordEasyTips(
    checkedAction: () -> Unit
) {
  // The tip is turned off before the dialog appears, so it shows only once even if cancelled. Only
  // positiveAction runs checkedAction.
  if (sp("shared_file_config_all_2").getBoolean("key_word_show_easy_tips", true)) {
    // 弹窗确认
    sp("shared_file_config_all_2").putBoolean("key_word_show_easy_tips", false)

    showMessage("将单词设为简单，今后将不再安排学习，可在首页进入单词列表后操作移出",
      positiveAction = {
        checkedAction()
      }, negativeButtonText = "取消")
  } else {
    checkedAction()
  }
}
