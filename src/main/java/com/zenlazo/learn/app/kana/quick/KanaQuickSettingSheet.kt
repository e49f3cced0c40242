/*
 * Shows a bottom-sheet dialog of settings for quick kana practice, filling its switches and radio
 * group from saved preferences in onCreate and attaching a listener to each control. applySettings
 * reads the current control states, turns the checked radio button into a show-type number and
 * posts a KanaQuickSettings value to the shared kanaQuickSetting live data. binding is set only in
 * onCreate, so applySettings must run after the dialog has been created.
 */
package com.zenlazo.learn.app.kana.quick

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

class KanaQuickSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SheetKanaCardSettingBinding

    companion object {
        /**
         * Passed to SettingRadioListener as its integer argument.
         */
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.textAutoPlay.text = "循环播放"

        // All four values come from the same preference file; when nothing is stored, loop and
        // disorder default to off and romaji to on.
        binding.switchAutoPlay.isChecked = binding.sp("shared_file_config_all_2").getBoolean("key_kana_quick_loop", false)
        binding.switchRomaji.isChecked = binding.sp("shared_file_config_all_2").getBoolean("key_kana_quick_show_romaji", true)
        binding.switchDisorder.isChecked = binding.sp("shared_file_config_all_2").getBoolean("key_kana_quick_disorder", false)
        // A stored show type of 1 or 2 checks the second or third button; any other value,
        // including the default 0, checks the first.
        binding.groupType.check(
            when(binding.sp("shared_file_config_all_2").getInt("key_kana_quick_show_type", 0)){
                1 -> R.id.group_type_item_2
                2 -> R.id.group_type_item_3
                else -> R.id.group_type_item_1
            }
        )

        binding.switchAutoPlay.setOnCheckedChangeListener(SubjectCheckListener(binding, 2, this))
        binding.switchRomaji.setOnCheckedChangeListener(SheetSwitchListener(binding, this, 1))
        binding.switchDisorder.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 0))
        binding.groupType.setOnCheckedChangeListener(SettingRadioListener(binding, defaultValue, this))
    }

    fun applySettings(vibrator: Boolean) {
        val quickSettingLiveData = appViewModel.kanaQuickSetting
        val looping = binding.switchAutoPlay.isChecked
        val romajiVisibility = binding.switchRomaji.isChecked
        // Reverses the mapping in onCreate: the third button checked gives 2, and the first button
        // or no checked button gives 0.
        val show = when(binding.groupType.checkedRadioButtonId){
            R.id.group_type_item_2 -> 1
            R.id.group_type_item_3 -> 2
            else -> 0
        }
        binding.switchDisorder.isChecked
        // postValue can be called off the main thread; observers receive the value when the main
        // thread runs it, and if several posts happen first, only the last one is delivered.
        quickSettingLiveData.postValue(
            KanaQuickSettings(
                loop = looping,
                showRomaji = romajiVisibility,
                showType = show,
                disorder = vibrator
            )
        )
    }
}
