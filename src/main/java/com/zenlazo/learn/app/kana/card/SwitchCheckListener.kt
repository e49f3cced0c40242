/*
 * Shared switch listener that, by type, casts its loosely typed binding and owner, stores
 * isChecked under that type's preference key and then updates the owner. owner is typed as
 * View.OnCreateContextMenuListener, which both Dialog and Fragment implement, so one class serves
 * bottom sheets and fragments alike. Types 0 to 3 have their own branches and every other value
 * falls to the word-list branch; a type that does not match the objects passed makes a cast throw
 * ClassCastException when the switch is toggled.
 */
package com.zenlazo.learn.app.kana.card

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding

class SwitchCheckListener(
    private val binding: Any,
    private val owner: View.OnCreateContextMenuListener,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // Posting false keeps disorder false in the published CardSettings when autoplay
            // changes.
            0 -> {
                binding as SheetKanaCardSettingBinding
                owner as KanaCardSettingSheet
                binding.sp().putBoolean("key_kana_card_auto_play", isChecked)
                owner.postSettings(false)
            }
            // Here the binding is the SwitchCompat itself, sp() is called on that view, and the
            // fragment's loopEnabled is assigned directly instead of calling a refresh method.
            1 -> {
                binding as SwitchCompat
                owner as WordQuickVoiceFragment
                binding.sp().putBoolean("key_word_quick_loop", isChecked)
                owner.loopEnabled = isChecked
            }
            2 -> {
                binding as SheetDictSettingBinding
                owner as DictSettingSheet
                binding.sp().putBoolean("key_dict_show_romaja", isChecked)
                owner.saveSettings()
            }
            3 -> {
                binding as SheetListeningSettingBinding
                owner as ListeningSettingSheet
                binding.sp().putBoolean("key_listening_show_pos", isChecked)
                owner.saveSettings()
            }
            else -> {
                binding as SheetWordListSettingBinding
                owner as WordListSettingSheet
                binding.sp().putBoolean("key_word_list_show_collect", isChecked)
                owner.applySettings()
            }
        }
    }
}
