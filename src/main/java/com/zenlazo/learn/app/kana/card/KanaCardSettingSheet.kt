/*
 * Bottom sheet for kana card options that restores autoplay, romaji, disorder and show type from
 * sp() preferences into its widgets, then attaches listeners that store each change and call
 * postSettings. postSettings reads the widgets again and publishes a CardSettings snapshot on
 * appViewModel.cardSettingsUpdate for whoever observes it. Initial values are set before the
 * listeners are attached, so restoring state neither writes preferences nor posts settings.
 */
package com.zenlazo.learn.app.kana.card

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SubjectCheckListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

class KanaCardSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaCardSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults used when no value is stored: autoplay on, romaji on, disorder off, show type
        // 0.
        binding.switchAutoPlay.isChecked = binding.sp().getBoolean(
            "key_kana_card_auto_play", true
        )
        binding.switchRomaji.isChecked = binding.sp().getBoolean(
            "key_kana_card_show_romaji", true
        )
        binding.switchDisorder.isChecked = binding.sp().getBoolean(
            "key_kana_card_disorder", false
        )
        // Maps the stored code to a radio button; codes other than 1 or 2 check the
        // hiragana/katakana pair.
        binding.groupType.check(
            when (binding.sp().getInt("key_kana_card_show_type", 0)) {
                0 -> R.id.radio_hira_kata
                1 -> R.id.radio_hira
                2 -> R.id.radio_kata
                else -> R.id.radio_hira_kata
            }
        )

        // Each listener receives this sheet so it can call postSettings after persisting; the
        // listeners take the binding as their first argument, and the autoplay and disorder
        // listeners pass type 0.
        binding.switchAutoPlay.setOnCheckedChangeListener(SwitchCheckListener(binding, this, 0))
        binding.switchRomaji.setOnCheckedChangeListener(SubjectCheckListener(binding, 1, this))
        binding.switchDisorder.setOnCheckedChangeListener(SheetSwitchListener(binding, this, 0))
        binding.groupType.setOnCheckedChangeListener(ShowTypeChangeListener(binding, this))
    }

    /**
     * The snapshot is built from widget state, not preferences, while disorder carries isReset:
     * the disorder switch passes true, the autoplay switch and show-type radio group pass false.
     */
    fun postSettings(isReset: Boolean) {
        // the disorder switch is read but not posted with the settings
        binding.switchDisorder.isChecked
        appViewModel.cardSettingsUpdate.value = CardSettings(
            autoPlay = binding.switchAutoPlay.isChecked,
            showRomaji = binding.switchRomaji.isChecked,
            showType =
            when (binding.groupType.checkedRadioButtonId) {
                R.id.radio_hira -> 1
                R.id.radio_kata -> 2
                else -> 0
            },
            disorder = isReset
        )
    }
}
