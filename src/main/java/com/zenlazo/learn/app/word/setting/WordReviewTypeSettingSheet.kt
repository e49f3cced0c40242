/*
 * Nine switches each control one bit (8 up to 2048) of a single int stored under
 * key_word_review_type. On create the int is read and each switch is set from its bit, and only
 * then are the listeners attached. Each toggle passes the current value through updateReviewType,
 * which sets or clears that bit, saves the result and returns it. The returned value becomes the
 * new shared current value.
 */
package com.zenlazo.learn.app.word.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetWordReviewTypeSettingBinding

import kotlin.jvm.internal.Ref

import app.utils.AppUtils

class WordReviewTypeSettingSheet(context: Context) : BottomSheetDialog(context) {

  lateinit var binding: SheetWordReviewTypeSettingBinding

  companion object {
    const val defaultIndex = 0
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SheetWordReviewTypeSettingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.apply {
      // 复习题型以位标志保存
      val ref = Ref.IntRef()
      // The default 152 is 8 + 16 + 128, so on first use only switchEnglishXuanyi,
      // switchChineseXuanci and switchVoiceXuanyi start checked.
      ref.element = sp("shared_file_config_all_2").getInt("key_word_review_type", 152)

      // The switch states are set while no listener exists, so restoring them writes nothing to
      // preferences.
      binding.switchEnglishXuanyi.isChecked =
        AppUtils.hasFlag(ref.element, 8)
      binding.switchChineseXuanci.isChecked =
        AppUtils.hasFlag(ref.element, 16)
      binding.switchReserveOne.isChecked =
        AppUtils.hasFlag(ref.element, 32)
      binding.switchReserveTwo.isChecked =
        AppUtils.hasFlag(ref.element, 64)
      binding.switchVoiceXuanyi.isChecked =
        AppUtils.hasFlag(ref.element, 128)
      binding.switchWordCombine.isChecked =
        AppUtils.hasFlag(ref.element, 256)
      binding.switchWordSpell.isChecked =
        AppUtils.hasFlag(ref.element, 512)
      binding.switchBlankSpell.isChecked =
        AppUtils.hasFlag(ref.element, 1024)
      binding.switchBlankRead.isChecked =
        AppUtils.hasFlag(ref.element, 2048)

      binding.switchEnglishXuanyi.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 8, isChecked)
      }
      binding.switchChineseXuanci.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 16, isChecked)
      }
      binding.switchReserveOne.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 32, isChecked)
      }
      binding.switchReserveTwo.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 64, isChecked)
      }
      binding.switchVoiceXuanyi.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 128, isChecked)
      }
      binding.switchWordCombine.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 256, isChecked)
      }
      binding.switchWordSpell.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 512, isChecked)
      }
      binding.switchBlankSpell.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 1024, isChecked)
      }
      binding.switchBlankRead.setOnCheckedChangeListener { _, isChecked ->
        ref.element = updateReviewType(ref.element, 2048, isChecked)
      }
    }
  }

  /**
   * Sets the bit when mount is true and clears it otherwise, then persists and returns the new
   * value. For example, flags 152 with flag 8 cleared gives 144, and setting 8 again gives 152.
   * Setting a bit that is already set leaves the value unchanged but still writes it.
   */
  fun updateReviewType(flags: Int, reviewTypeFlag: Int, mount: Boolean): Int {
    val newFlags = if (mount) {
      flags or reviewTypeFlag // 添加
    } else {
      flags and (reviewTypeFlag.inv()) // 撤出
    }
    sp("shared_file_config_all_2").putInt("key_word_review_type", newFlags)
    return newFlags
  }
}
