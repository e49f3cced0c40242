/*
 * A bottom sheet with two reading-display switches, one for translation and one for kanji.
 * onCreate must run first, because it sets the lateinit binding, restores both switches from
 * stored preferences and then attaches their change listeners. saveSettings publishes the current
 * switch states to the app-wide reading config.
 */
package com.zenlazo.learn.app.reading.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReadingSettingBinding
import config.ReadingDisplayConfig

class ReadingSettingSheet(context: Context) : BottomSheetDialog(context) {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: SheetReadingSettingBinding

    /**
     * Translation goes first and kanji second. Calling this before onCreate throws, because
     * binding is not yet set.
     */
    fun saveSettings() {
        appViewModel.readingConfig.value = ReadingDisplayConfig(
            binding.switchTranslate.isChecked,
            binding.switchKanji.isChecked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetReadingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //初始化配置
        binding.switchTranslate.isChecked = binding.sp("shared_file_config_all_2").getBoolean("key_reading_show_translate", true)
        // Both switches default to on when no preference has been stored.
        binding.switchKanji.isChecked = binding.sp("shared_file_config_all_2").getBoolean("key_reading_show_kanji", true)
        // Listeners are attached only after the stored states are restored, so restoring does not
        // trigger them.
        binding.switchKanji.setOnCheckedChangeListener(SubjectCheckListener(binding, 6, this))
        binding.switchTranslate.setOnCheckedChangeListener(SheetSwitchListener(binding, this, 7))
    }
}
