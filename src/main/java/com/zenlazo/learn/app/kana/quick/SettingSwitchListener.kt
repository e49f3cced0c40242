/*
 * Persists a switch's checked state under a preference key picked by selector, then tells the
 * owning sheet to refresh. 0 stores the kana disorder flag and calls applySettings(true). 1 and 2
 * store segment-display flags and call saveSettings. 3 stores the lyrics translation flag, and
 * every other value stores the word-list flag; both of these call applySettings. Each branch
 * writes isChecked unchanged and always before the refresh call. binding and sheet are cast to
 * concrete types, so a pair that does not match the selector throws ClassCastException on the
 * first toggle.
 */
package com.zenlazo.learn.app.kana.quick

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding

// Stores a settings switch; selector picks which sheet the switch belongs to.
class SettingSwitchListener(
    val binding: ViewBinding,
    val sheet: BottomSheetDialog,
    val selector: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (selector) {
            0 -> {
                with(KanaQuickSettingSheet.Companion) {
                    val theBinding = binding as SheetKanaCardSettingBinding
                    val theSheet = sheet as KanaQuickSettingSheet
                    // Here the flag is stored and the sheet refreshed with true, unlike the radio
                    // listener's kana branch, which passes false.
                    theBinding.sp().putBoolean("key_kana_quick_disorder", isChecked)
                    theSheet.applySettings(true)
                }
            }

            1 -> {
                run {
                    val theBinding = binding as SheetSegmentSettingBinding
                    val theSheet = sheet as SegmentSettingSheet
                    theBinding.sp().putBoolean("key_dict_show_segment", isChecked)
                    theSheet.saveSettings()
                }
            }

            2 -> {
                run {
                    val theBinding = binding as SheetListeningSettingBinding
                    val theSheet = sheet as ListeningSettingSheet
                    theBinding.sp().putBoolean("key_listening_show_segment", isChecked)
                    theSheet.saveSettings()
                }
            }

            3 -> {
                run {
                    val theBinding = binding as SheetLyricsSettingBinding
                    val theSheet = sheet as LyricsSettingSheet
                    theBinding.sp().putBoolean("key_lyrics_show_translate", isChecked)
                    theSheet.applySettings()
                }
            }

            else -> {
                // Reached for selector 4 and also for any negative or larger value, so an
                // out-of-range selector casts to the word-list types.
                with(WordListSettingSheet.Companion) {
                    val theBinding = binding as SheetWordListSettingBinding
                    val theSheet = sheet as WordListSettingSheet
                    theBinding.sp().putBoolean("key_word_list_word", isChecked)
                    theSheet.applySettings()
                }
            }
        }
    }
}
