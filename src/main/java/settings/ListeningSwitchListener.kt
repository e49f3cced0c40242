/*
 * Each switch change is written straight to shared preferences under one of two keys, and then the
 * sheet's saveSettings is called, so the stored value is in place before the sheet saves.
 */
package settings

import android.widget.CompoundButton
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetListeningSettingBinding

// Stores a listening switch: kind 0 the source line, 1 auto scroll.
class ListeningSwitchListener(
    val binding: SheetListeningSettingBinding,
    val sheet: ListeningSettingSheet,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only kind 0 picks the show-source key; any other kind, not just 1, writes the
        // auto-scroll key.
        binding.sp().putBoolean(if (kind == 0) "key_listening_show_source" else "key_listening_auto_scroll", isChecked)
        sheet.saveSettings()
    }
}
