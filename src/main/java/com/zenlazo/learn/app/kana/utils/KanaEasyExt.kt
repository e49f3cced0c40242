/*
 * The first time, clears the tips flag and runs checkedAction only if the user confirms the
 * dialog; every later call runs checkedAction at once.
 */
package com.zenlazo.learn.app.kana.utils

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

fun Fragment.checkIfShowKanaEasyTips(checkedAction: () -> Unit){
    val sharedPreferences = sp("shared_file_config_all_2")
    if (sharedPreferences.getBoolean("key_kana_show_easy_tips", true)) {
        // The flag is cleared before the dialog appears, so cancelling still means the prompt is
        // never shown again.
        sharedPreferences.putBoolean("key_kana_show_easy_tips", false)
        showMessage(
                "将五十音设为简单，今后将不再安排学习，是否确认设为简单？",
                positiveAction = {
                    checkedAction()
                },
                negativeButtonText = "取消"
        )
    } else {
        checkedAction.invoke()
    }
}
