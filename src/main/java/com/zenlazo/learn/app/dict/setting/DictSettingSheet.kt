/*
 * Bottom-sheet dialog with four dictionary display switches. In onCreate, each switch is restored
 * from the shared preference file and given its own listener, which receives the binding and this
 * sheet. saveSettings reads the switch states back and publishes them as one DictDisplaySettings
 * value on appViewModel.dictSettings, so it can only run after onCreate has set binding.
 */
package com.zenlazo.learn.app.dict.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.app.kana.card.SwitchCheckListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import settings.DictDisplaySettings
import settings.RomajaSwitchListener

class DictSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Assigned in onCreate; reading it earlier, including through saveSettings, throws because it
     * is lateinit.
     */
    lateinit var binding: SheetDictSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SheetDictSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 状态恢复
        binding.switchTranslate.isChecked =
            binding.sp("shared_file_config_all_2")
                .getBoolean("key_dict_show_translate", true)

        binding.switchTranslate.setOnCheckedChangeListener(
            RomajaSwitchListener(
                binding = binding,
                sheet = this,
                0
            )
        )

        // Each switch gets its stored state before its own listener is attached, so restoring does
        // not fire that listener; a missing key means shown (true).
        binding.switchPos.isChecked =
            binding.sp("shared_file_config_all_2")
                .getBoolean("key_dict_show_pos", true)

        // switchKanji is backed by key_dict_show_romaja and feeds showRomaja in saveSettings.
        binding.switchKanji.isChecked =
            binding.sp("shared_file_config_all_2")
                .getBoolean("key_dict_show_romaja", true)

        binding.switchSegment.isChecked =
            binding.sp("shared_file_config_all_2")
                .getBoolean("key_dict_show_segment", true)

        binding.switchKanji.setOnCheckedChangeListener(
            SwitchCheckListener(
                binding,
                this,
                2
            )
        )

        binding.switchPos.setOnCheckedChangeListener(
            SubjectCheckListener(
                binding,
                4,
                this
            )
        )

        binding.switchSegment.setOnCheckedChangeListener(
            SheetSwitchListener(
                binding,
                this,
                3
            )
        )
    }

    /**
     * Reads the live switch states rather than the preferences, so it includes changes made while
     * the sheet is open.
     */
    fun saveSettings() {
        // 将开关状态更新到ViewModel
        appViewModel.dictSettings.value = DictDisplaySettings(
            0,
            showTranslate = binding.switchTranslate.isChecked,
            showRomaja = binding.switchKanji.isChecked,
            showSegment = binding.switchSegment.isChecked,
            showPos = binding.switchPos.isChecked
        )
    }
}
