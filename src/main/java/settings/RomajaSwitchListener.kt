/*
 * A checked-change listener shared by four settings sheets: kind picks the preference key the new
 * state is written to and the sheet class the dialog is cast to, and the write always comes before
 * that sheet's save or apply call.
 */
package settings

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

// Stores a settings switch; kind picks the sheet: 0 dict translation, 1 listening romaja,
// 2 lyrics segment, 3 word list interpretation.
class RomajaSwitchListener(
    val binding: ViewBinding,
    val sheet: BottomSheetDialog,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The dialog must be the class its kind names, or the cast throws ClassCastException. Any
        // kind outside 0 to 2 falls to the word list branch, so kind 5 also writes
        // key_word_list_show_inter.
        when (kind) {
            0 -> {
                binding.sp().putBoolean("key_dict_show_translate", isChecked)
                (sheet as DictSettingSheet).saveSettings()
            }
            1 -> {
                binding.sp().putBoolean("key_listening_show_romaja", isChecked)
                (sheet as ListeningSettingSheet).saveSettings()
            }
            // The lyrics and word list sheets are told to apply settings, while the dict and
            // listening sheets are told to save them.
            2 -> {
                binding.sp().putBoolean("key_lyrics_show_segment", isChecked)
                (sheet as LyricsSettingSheet).applySettings()
            }
            else -> {
                binding.sp().putBoolean("key_word_list_show_inter", isChecked)
                (sheet as WordListSettingSheet).applySettings()
            }
        }
    }
}
