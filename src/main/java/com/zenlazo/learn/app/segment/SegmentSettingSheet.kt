/*
 * Shows dictionary display preferences read from a shared-preferences file and turns the sheet's
 * current choices into a DictDisplaySettings on the app view model. onCreate inflates the binding,
 * seeds the switches and radio group, then attaches listeners that each receive the binding, the
 * sheet and a number. saveSettings reads that binding, so it must only run after onCreate.
 */
package com.zenlazo.learn.app.segment

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.app.kana.quick.SettingRadioListener
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import settings.DictDisplaySettings

class SegmentSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Read once at construction, so later switch changes do not alter it; saveSettings passes it
     * as the second setting.
     */
    val showRomaja = sp("shared_file_config_all_2").getBoolean("key_dict_show_romaja", true)
    lateinit var binding: SheetSegmentSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetSegmentSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            switchPos.isChecked = sp("shared_file_config_all_2").getBoolean("key_dict_show_pos", true)
            // Seeded from the same key as showRomaja.
            switchKanji.isChecked = sp("shared_file_config_all_2").getBoolean("key_dict_show_romaja", true)
            switchSegment.isChecked = sp("shared_file_config_all_2").getBoolean("key_dict_show_segment", true)

            // 汉字标注方式：0 假名汉字，1 假名，2 汉字
            groupType.check(
                when (sp("shared_file_config_all_2").getInt("key_dict_kanji_mark_type", 0)) {
                    // Stored 1 maps to radio_kata, 0 and unknown values to radio_hira, 2 to
                    // radio_romaji; saveSettings maps back the same way.
                    1 -> R.id.radio_kata
                    0 -> R.id.radio_hira
                    2 -> R.id.radio_romaji
                    else -> R.id.radio_hira
                }
            )
            switchKanji.setOnCheckedChangeListener(SubjectCheckListener(binding, 3, this@SegmentSettingSheet))
            switchPos.setOnCheckedChangeListener(SheetSwitchListener(binding, this@SegmentSettingSheet, 2))
            switchSegment.setOnCheckedChangeListener(SettingSwitchListener(binding, this@SegmentSettingSheet, 1))
            groupType.setOnCheckedChangeListener(SettingRadioListener(binding, 2, this@SegmentSettingSheet))

        }
    }

    fun saveSettings() {
        val sheetBinding = binding
        // Only sets the LiveData value, which needs the main thread; nothing is written back to
        // preferences here.
        appViewModel.dictSettings.value = DictDisplaySettings(
            when (sheetBinding.groupType.checkedRadioButtonId) {
                R.id.radio_hira -> 0
                R.id.radio_kata -> 1
                R.id.radio_romaji -> 2
                else -> 0
            },
            showRomaja,
            sheetBinding.switchKanji.isChecked,
            sheetBinding.switchSegment.isChecked,
            sheetBinding.switchPos.isChecked,
        )
    }
}
