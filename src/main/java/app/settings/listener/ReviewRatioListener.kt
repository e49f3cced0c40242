/*
 * Each time the checked radio button changes, saves the chosen review ratio to shared preferences
 * under key_review_ratio.
 */
package app.settings.listener

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReviewRatioSettingBinding

/**
 * 复习比例选择监听，保存所选比例
 */
class ReviewRatioListener(val binding: SheetReviewRatioSettingBinding, sheet: ReviewRatioSettingSheet):
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val preferences = binding.sp()
        // Each known button maps to a fixed number, e.g. rbRatio13 gives 3 and rbRatioAll gives
        // 100. Any other id stores 1, including -1 when the selection is cleared.
        val ratio = when (checkedId) {
            R.id.rbRatio12 -> 2
            R.id.rbRatio13 -> 3
            R.id.rbRatio14 -> 4
            R.id.rbRatio15 -> 5
            R.id.rbRatio16 -> 6
            R.id.rbRatio17 -> 7
            R.id.rbRatioAll -> 100
            else -> 1
        }
        preferences.putInt("key_review_ratio", ratio)
    }

}
