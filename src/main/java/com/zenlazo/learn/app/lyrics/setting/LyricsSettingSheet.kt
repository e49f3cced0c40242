/*
 * A bottom-sheet dialog for lyrics display options. On creation it loads four switches and a radio
 * group from the "shared_file_config_all_2" preferences and attaches a listener to each control.
 * Each listener receives the binding and the sheet itself. applySettings converts the current
 * control state into a LyricsSettings value and posts it to the app-wide view model. It relies on
 * binding, which is only set in onCreate.
 */
package com.zenlazo.learn.app.lyrics.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.SheetSwitchListener
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import settings.RomajaSwitchListener
import lyrics.GroupTypeListener

class LyricsSettingSheet(context: Context) : BottomSheetDialog(context) {

    lateinit var binding: SheetLyricsSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetLyricsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When a key has never been written, its switch defaults to on, so the source,
        // translation, kanji and segment switches all start checked.
        binding.switchSource.isChecked =
            binding.sp("shared_file_config_all_2").getBoolean("key_lyrics_show_source", true)
        binding.switchTranslate.isChecked =
            binding.sp("shared_file_config_all_2").getBoolean("key_lyrics_show_translate", true)
        binding.switchKanji.isChecked =
            binding.sp("shared_file_config_all_2").getBoolean("key_lyrics_show_kanji", true)
        binding.switchSegment.isChecked =
            binding.sp("shared_file_config_all_2").getBoolean("key_lyrics_show_segment", true)

        // The stored mark type is an int: 1 selects subscript, 2 short subscript, and 0 or any
        // other value the default button. applySettings maps the buttons back with the same
        // numbers, so the two tables must stay in step.
        binding.groupType.check(
            when (binding.sp("shared_file_config_all_2").getInt(
                "key_lyrics_kanji_mark_type",
                0
            )) {
                1 -> R.id.radio_subscript

                2 -> R.id.radio_short_subscript

                else -> R.id.radio_default
            }
        )

        // Each control gets its own listener type, built with the binding, this sheet and a small
        // integer; the sheet and integer arguments come in a different order for
        // SubjectCheckListener.
        binding.switchSource.setOnCheckedChangeListener(SubjectCheckListener(binding, 5, this))

        binding.switchKanji.setOnCheckedChangeListener(SheetSwitchListener(binding, this, 6))

        binding.switchTranslate.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 3))

        binding.switchSegment.setOnCheckedChangeListener(RomajaSwitchListener(binding, this, 2))

        binding.groupType.setOnCheckedChangeListener(GroupTypeListener(binding, this))
    }

    // Publishes the sheet's current state to the app-wide lyrics setting.
    fun applySettings() {
        // Arguments follow LyricsSettings' order: mark type first, then the source, translate,
        // kanji and segment flags. Swapping two of the booleans would still compile but would
        // mislabel the values.
        appViewModel.lyricsSetting.postValue(
            LyricsSettings(
                when (binding.groupType.checkedRadioButtonId) {
                    R.id.radio_subscript -> 1
                    R.id.radio_short_subscript -> 2
                    else -> 0
                },
                binding.switchSource.isChecked,
                binding.switchTranslate.isChecked,
                binding.switchKanji.isChecked,
                binding.switchSegment.isChecked
            )
        )
    }
}
