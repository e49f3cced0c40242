package lyrics

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding

// Stores the kanji mark type the radio group shows (the inverse of the sheet's restore mapping).
class GroupTypeListener(
    val binding: SheetLyricsSettingBinding,
    val sheet: LyricsSettingSheet
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val type = when (checkedId) {
            R.id.radio_subscript -> 1
            R.id.radio_short_subscript -> 2
            else -> 0
        }
        binding.sp().putInt("key_lyrics_kanji_mark_type", type)
        sheet.applySettings()
    }
}
