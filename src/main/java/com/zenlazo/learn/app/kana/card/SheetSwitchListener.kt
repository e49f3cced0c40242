/*
 * One switch listener shared by several settings sheets, where type picks the binding and owner
 * classes to cast to, the preference key that stores isChecked, and the owner call that follows.
 * The caller must pass a type whose branch matches the binding and owner it hands in; a mismatch
 * makes an as cast throw ClassCastException on the first toggle, not at construction. Types 0 to 6
 * each have a branch and every other value falls to the reading branch. Preferences are always
 * written before the owner is notified, so an owner reading them back sees the new value.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetKanaSettingBinding
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetReadingSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import review.ReviewScopeEvent

/**
 * binding serves only for sp() and for casting; owner receives the refresh call after the write.
 */
class SheetSwitchListener(
    private val binding: ViewBinding,
    private val owner: BottomSheetDialog,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // A bare as cast smart-casts binding for the rest of this branch, letting owner
                // calls use the subtype.
                binding as SheetKanaCardSettingBinding
                owner as KanaCardSettingSheet
                binding.sp().putBoolean(
                    "key_kana_card_disorder", isChecked
                )
                // Passing true means the posted CardSettings has disorder = true whether the
                // switch was turned on or off.
                owner.postSettings(true)
            }
            // This branch pairs a SheetKanaCardSettingBinding with a KanaQuickSettingSheet owner,
            // so it fits only where that sheet installs the listener with such a binding.
            1 -> {
                binding as SheetKanaCardSettingBinding
                owner as KanaQuickSettingSheet
                binding.sp().putBoolean(
                    "key_kana_quick_show_romaji", isChecked
                )
                owner.applySettings(false)
            }
            2 -> {
                binding as SheetSegmentSettingBinding
                owner as SegmentSettingSheet
                binding.sp().putBoolean("key_dict_show_pos", isChecked)
                owner.saveSettings()
            }
            3 -> {
                binding as SheetDictSettingBinding
                owner as DictSettingSheet
                binding.sp().putBoolean(
                    "key_dict_show_segment", isChecked
                )
                owner.saveSettings()
            }
            // Instead of refreshing the owner, this branch emits a new ReviewScopeEvent on
            // appViewModel.reviewScopeUpdate after storing the flag, so observers react to the
            // event.
            4 -> {
                binding as SheetKanaSettingBinding
                owner as KanaSettingSheet
                binding.sp().putBoolean(
                    "key_kana_plan_review_all", isChecked
                )
                owner.binding.switchReviewScope.isChecked
                appViewModel.reviewScopeUpdate.value = ReviewScopeEvent()
            }
            5 -> {
                binding as SheetListeningSettingBinding
                owner as ListeningSettingSheet
                binding.sp().putBoolean("key_listening_show_translate", isChecked)
                owner.saveSettings()
            }
            6 -> {
                binding as SheetLyricsSettingBinding
                owner as LyricsSettingSheet
                binding.sp().putBoolean("key_lyrics_show_kanji", isChecked)
                owner.applySettings()
            }
            else -> {
                binding as SheetReadingSettingBinding
                owner as ReadingSettingSheet
                binding.sp().putBoolean("key_reading_show_translate", isChecked)
                owner.saveSettings()
            }
        }
    }
}
