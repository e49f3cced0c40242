/*
 * Shows the saved review ratio as a checked radio button and lets the user pick a new one.
 * Choosing a button saves its ratio to shared preferences and closes the sheet. The stored values
 * 100 and 2 to 7 each have their own button, and every other value is shown as radio_ratio_1.
 */
package com.zenlazo.learn.app.word.setting

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReviewRatioSettingBinding

class ReviewRatioSettingSheet(context: Context) : BottomSheetDialog(context) {

  lateinit var binding: SheetReviewRatioSettingBinding

  companion object {
    const val defaultIndex = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SheetReviewRatioSettingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.apply {
      val groupType = groupType
      // A missing key reads as 100, so radio_ratio_100 is checked the first time the sheet opens.
      val defaultValue = sp("shared_file_config_all_2").getInt("key_review_ratio", 100)
      val checkedId = when (defaultValue) {
        100 -> R.id.radio_ratio_100
        2 -> R.id.radio_ratio_2
        3 -> R.id.radio_ratio_3
        4 -> R.id.radio_ratio_4
        5 -> R.id.radio_ratio_5
        6 -> R.id.radio_ratio_6
        7 -> R.id.radio_ratio_7
        else -> R.id.radio_ratio_1
      }
      // The button is checked before the listener is attached, so restoring the saved choice does
      // not save again or close the sheet.
      groupType.check(checkedId)
      // 保存选中的复习比例
      groupType.setOnCheckedChangeListener { _, id ->
        val ratio = when (id) {
          R.id.radio_ratio_100 -> 100
          R.id.radio_ratio_2 -> 2
          R.id.radio_ratio_3 -> 3
          R.id.radio_ratio_4 -> 4
          R.id.radio_ratio_5 -> 5
          R.id.radio_ratio_6 -> 6
          R.id.radio_ratio_7 -> 7
          else -> 1
        }
        // Every new pick is written at once, and the dismiss that follows means one opening
        // records one choice.
        sp("shared_file_config_all_2").putInt("key_review_ratio", ratio)
        dismiss()
      }
    }
  }
}
